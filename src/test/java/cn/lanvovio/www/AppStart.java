/*
 * Starts the app, lets it run for a fixed time, then walks the window's view tree depth-first. It
 * prints the text of each shown, non-empty TextView under a header with the activity's class name
 * and the city property.
 */
package cn.lanvovio.www;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.lanvovio.www.base.MainActivity;

/**
 * The app's start (see README): runs it in Robolectric from its launcher activity against the
 * backend stand-in, with the location stand-in's city from -Damap.city, and prints the texts
 * visible on the screen it reaches. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        TestSupport.backend();
        MainActivity main = TestSupport.launchApp();
        // The location fix (or, after its delay, its failure), then the home tab's answers.
        TestSupport.idleFor(2000);
        long end = System.currentTimeMillis() + 3000;
        // end is wall-clock time, so the condition handed to waitFor turns true only after three
        // real seconds.
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        System.out.println("== " + main.getClass().getSimpleName() + " (city: "
                + System.getProperty("amap.city", "none") + ") ==");
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view returns before its children are visited, so nothing under it prints.
        // isShown is also false for any view with a hidden ancestor.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
