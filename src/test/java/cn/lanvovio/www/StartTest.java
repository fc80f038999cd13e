/*
 * Walks the app's start the way a user meets it, under Robolectric with a paused main looper.
 * Before each test, TestSupport.backend reseeds the server. The amap.city system property decides
 * whether locating yields a city, and tearDown clears it so one test's fix never reaches the next.
 * A fragment tagged "fr01" in MainActivity is the sign that a fix arrived and the home tab was
 * built; until then the tests read toasts and view visibility instead.
 */
package cn.lanvovio.www;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.lanvovio.www.base.MainActivity;
import cn.lanvovio.www.one.view.FragmentOne;
import cn.lanvovio.www.utils.SpUtils;

/** The start as a user meets it: the splash, the location fix, the home tab filled from the backend. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        // Cleared after every test, since a city left set would hand the next test a fix it never
        // asked for.
        System.clearProperty("amap.city");
    }

    @Test
    public void splashOpensTheHomeTabFilledFromTheBackend() {
        // Set before launching because locating starts when MainActivity starts and reads the city
        // then.
        System.setProperty("amap.city", "上海市");
        MainActivity main = TestSupport.launchApp();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("fr01") != null);
        // The city was set as 上海市 and is read back as 上海, so what SpUtils stores lacks the set
        // name's last character.
        assertEquals("上海", SpUtils.getCity(main));
        // The animation view hides once the fix builds the tabs; the failure test expects it still
        // visible.
        assertEquals(View.GONE, main.findViewById(R.id.animation_view).getVisibility());

        ViewPager pager = TestSupport.homePager(main);
        // Page titles come from the backend's categories, so indexes 0 and 4 rest on the order of
        // its seed data.
        assertEquals("首页", pager.getAdapter().getPageTitle(0));
        assertEquals("牙齿", pager.getAdapter().getPageTitle(4));

        RecyclerView feed = pager.getChildAt(0).findViewById(R.id.recyclerView);
        // More than one item is awaited because the first diary is read at position 1, not 0.
        waitFor(() -> feed.getAdapter().getItemCount() > 1);
        // Scrolling makes the layout manager bind position 1, and idleFor lets that layout run
        // before findViewByPosition, which returns null for rows not laid out.
        feed.scrollToPosition(1);
        idleFor(100);
        View firstDiary = feed.getLayoutManager().findViewByPosition(1);
        assertEquals("小美", ((TextView) firstDiary.findViewById(R.id.diary_head_name)).getText().toString());
        assertEquals("第二次做完，痘印淡了。", ((TextView) firstDiary.findViewById(R.id.diary_content)).getText().toString());
    }

    @Test
    public void withoutAFixTheTabsStayOffAndTheUserIsTold() {
        MainActivity main = TestSupport.launchApp();
        // No city is set, so locating fails; two seconds of looper time let the failure toast be
        // posted.
        idleFor(2000);
        assertEquals("定位失败，请检查网络！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, main.findViewById(R.id.animation_view).getVisibility());
        // A tab tap without a fix adds no fragment to sub_content.
        main.findViewById(R.id.rb_like).performClick();
        idleFor(100);
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.sub_content));
    }

    @Test
    public void leavingBeforeAFixAndComingBackLocatesAgain() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        idleFor(2000);
        assertEquals("定位失败，请检查网络！", ShadowToast.getTextOfLatestToast());
        // The user turns the network on in the system settings and comes back.
        screen.pause().stop();
        System.setProperty("amap.city", "上海市");
        // Five seconds of looper time pass while the screen is stopped; restart and resume must
        // start locating anew, and this time a city is set.
        idleFor(5000);
        screen.restart().resume();
        MainActivity main = screen.get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("fr01") != null);
        assertEquals("上海", SpUtils.getCity(main));
    }
}
