/*
 * Stand-in replacement of BadgeView's Badge type (no registry serves the library in a form that fits
 * android.support). Written from this project's callers.
 */
package q.rorbin.badgeview;

import android.view.View;

/**
 * A number drawn in a coloured circle at the top right corner of a target view.
 */
public interface Badge {

    /** Shows the badge over target. */
    Badge bindTarget(View target);

    /** The number shown; 0 hides the badge. */
    Badge setBadgeNumber(int badgeNumber);

    int getBadgeNumber();

    /** Moves the badge in from the target's top right corner by offsetX and offsetY (dp if isDpValue, else px). */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge setBadgeBackgroundColor(int color);

    /** Space between the number and the circle's edge (dp if isDpValue, else px). */
    Badge setBadgePadding(float padding, boolean isDpValue);

    /** The number's size (sp if isSpValue, else px). */
    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setShowShadow(boolean showShadow);
}
