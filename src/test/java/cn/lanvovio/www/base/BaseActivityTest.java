/*
 * Sets up ProtocolActivity once and walks BaseActivity's shell in order: title and toolbar, the
 * loading overlay, then the error overlay replacing it, the error view's tap clearing it, and the
 * back button finishing the screen. Each step reads the overlay state the one before left.
 */
package cn.lanvovio.www.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.lanvovio.www.R;
import cn.lanvovio.www.three.view.detail.ProtocolActivity;

/** BaseActivity's shell, through the plainest screen: title, back, and the overlays. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void shellShowsTitleSwitchesOverlaysAndBackCloses() {
        ProtocolActivity activity = Robolectric.setupActivity(ProtocolActivity.class);
        // The title text is whatever ProtocolActivity sets, read through BaseActivity's
        // base_title.
        assertEquals("服务", ((TextView) activity.findViewById(R.id.base_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.base_toolbar).getVisibility());

        activity.showLoadingView();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadingView).getVisibility());
        activity.showErrorView();
        // showErrorView hides the loading view, so the two overlays are never shown together in
        // this sequence.
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.errorView).getVisibility());
        // The error view's retry goes through onNetworkViewRefresh back to the content.
        activity.findViewById(R.id.errorView).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.errorView).getVisibility());

        activity.findViewById(R.id.base_back).performClick();
        // Idling runs any work the back click posted before isFinishing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
