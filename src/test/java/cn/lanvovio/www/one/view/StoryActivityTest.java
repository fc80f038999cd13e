/*
 * Robolectric tests of StoryActivity as reached from a home banner slide and from the Me tab's
 * About entry. The banner case loads a page by URL under the slide's title; the About case loads a
 * page the screen builds itself as data. TestSupport.next returns the StoryActivity the tap
 * started.
 */
package cn.lanvovio.www.one.view;

import static cn.lanvovio.www.TestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.MainActivity;
import cn.lanvovio.www.utils.UrlUtils;

/** The web page, from a home banner slide and from the Me tab's About entry. */
@RunWith(RobolectricTestRunner.class)
public class StoryActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private static String title(StoryActivity story) {
        return ((TextView) story.findViewById(R.id.base_title)).getText().toString();
    }

    @Test
    public void bannerSlideOpensItsPageUnderItsTitle() {
        MainActivity main = TestSupport.home();
        ViewPager pager = TestSupport.homePager(main);
        RecyclerView feed = pager.getChildAt(0).findViewById(R.id.recyclerView);
        // Scrolls to the top so the header, and with it the banner, is bound and findViewById on
        // the feed can reach it.
        feed.scrollToPosition(0);
        idleFor(100);
        // The first slide of the banner's pager.
        ViewPager slides = (ViewPager) ((ViewGroup) feed.findViewById(R.id.banner)).getChildAt(0);
        slides.getChildAt(0).performClick();

        StoryActivity story = TestSupport.next(main, StoryActivity.class);
        assertEquals("夏日变美季", title(story));
        WebView web = story.findViewById(R.id.story_web);
        // The slide's page is loaded by URL, built on UrlUtils.BASE_URL.
        assertEquals(UrlUtils.BASE_URL + "page/banner/1.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aboutEntryOpensTheAboutPage() {
        // Logs in through TestSupport before the home screen is built, so the Me tab is shown in
        // the logged-in state.
        TestSupport.login();
        MainActivity main = TestSupport.home();
        main.findViewById(R.id.rb_me).performClick();
        idleFor(100);
        Fragment me = main.getSupportFragmentManager().findFragmentByTag("fr04");
        me.getView().findViewById(R.id.about_me).performClick();

        StoryActivity story = TestSupport.next(main, StoryActivity.class);
        assertEquals("关于我们", title(story));
        // The About page is loaded as data, not by URL, so getLastLoadData is read instead of
        // getLastLoadedUrl.
        String page = shadowOf((WebView) story.findViewById(R.id.story_web)).getLastLoadData().data;
        // The page must hold the app name and a version label; the page itself is the failure
        // message, so a failure shows what was loaded.
        assertTrue(page, page.contains(story.getString(R.string.app_name)) && page.contains("版本 "));
        idleFor(1);
    }
}
