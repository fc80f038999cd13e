/*
 * Keeps a static list of activities in the order they were added. removeAllActivity finishes every
 * one not already finishing and then empties the list.
 */
package cn.lanvovio.www.utils.baseF;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, so that exit and logout can close them all.
 */
public class ActivityUtils {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void removeAllActivity() {
        // Looping over a copy lets the list change during the loop, for example through
        // removeActivity, without a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
