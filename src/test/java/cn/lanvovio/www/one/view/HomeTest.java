/*
 * Robolectric tests drive the home tab of MainActivity and check what each tap starts or shows.
 * start() builds the home screen through TestSupport and keeps it and its pager in main and pager,
 * so every test calls start() before touching either. Taps are followed by started(), which reads
 * the Intent the tap launched. List checks go through rows(), row() and toEnd(), and pull() fires
 * a refresh. pull, toEnd and rows are static and package-visible, so SearchActivityTest reuses
 * them.
 */
package cn.lanvovio.www.one.view;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.MainActivity;
import cn.lanvovio.www.one.view.diary.DiaryListActivity;
import cn.lanvovio.www.three.view.ClassActivity;
import cn.lanvovio.www.three.view.detail.DetailsActivity2;
import cn.lanvovio.www.utils.UrlUtils;

/** The home tab after the start: its feed page, its category pages and the update offer. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Both fields stay null until start(); tests call it themselves so that
     * aNewerVersionOnTheBackendIsOffered can change the backend's version first.
     */
    private MainActivity main;
    private ViewPager pager;

    @Before
    public void setUp() {
        // Runs before any test's start(), so the home screen is always built after
        // TestSupport.backend() has returned.
        TestSupport.backend();
    }

    private void start() {
        main = TestSupport.home();
        pager = TestSupport.homePager(main);
    }

    private Intent started() {
        // Idles first so the click's startActivity has run. getNextStartedActivity then takes the
        // Intent off Robolectric's queue, so each call returns the next launch and two taps need
        // two calls.
        idleFor(100);
        return shadowOf(main).getNextStartedActivity();
    }

    private View row(RecyclerView list, int position) {
        // A RecyclerView binds holders only near the visible range, so the position is scrolled to
        // and laid out first; otherwise findViewHolderForAdapterPosition returns null and itemView
        // throws.
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What a pull on the list does: the layout's refresh listener runs. */
    static void pull(SwipeRefreshLayout swipe) {
        try {
            // The refresh listener is held in SwipeRefreshLayout's private mListener, read by
            // reflection since no getter reaches it.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // The spinner is switched on before the listener runs, as a real pull does, so the
            // tests can see the page switch it off again once loading ends.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field turns into a failed test rather than a checked exception
            // every caller must declare.
            throw new AssertionError(e);
        }
    }

    /** Scrolls to the list's last row (the load-more row, when there is one). */
    static void toEnd(RecyclerView list) {
        // getItemCount counts the header and footers too, unlike rows(), so the last position
        // lands on the load-more footer and triggers the next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
    }

    /** The rows of a list's adapter, without its header and footers. */
    static int rows(RecyclerView list) {
        // getData holds only the data items. With a header at position 0, data item i sits at
        // adapter position i + 1: ten rows plus one loaded later put the eleventh at row(feed,
        // 11).
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void feedOpensStoriesCategoriesAndDiaryBooks() {
        start();
        assertNull(ShadowDialog.getLatestDialog());
        // The tab layout's first child is the strip holding one view per title: five titles, with
        // 眼部 at index 1.
        ViewGroup titles = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_tabLayout)).getChildAt(0);
        assertEquals(5, titles.getChildCount());
        assertEquals("眼部", ((TextView) titles.getChildAt(1)).getText().toString());

        // The pager's child 0 is the feed page's view; the feed's header sits at adapter position
        // 0 once data has arrived.
        View page = pager.getChildAt(0);
        RecyclerView feed = page.findViewById(R.id.recyclerView);
        waitFor(() -> rows(feed) > 0);
        View header = row(feed, 0);

        // The banner's first child holds its slides; tapping slide 0 opens StoryActivity with that
        // slide's page and title.
        ViewGroup slides = (ViewGroup) ((ViewGroup) header.findViewById(R.id.banner)).getChildAt(0);
        slides.getChildAt(0).performClick();
        Intent story = started();
        assertEquals(StoryActivity.class.getName(), story.getComponent().getClassName());
        // The expected URL is built on UrlUtils.BASE_URL, so it follows whatever base TestSupport
        // set.
        assertEquals(UrlUtils.BASE_URL + "page/banner/1.html", story.getStringExtra(UrlUtils.WEB_VIEW_URL));
        assertEquals("夏日变美季", story.getStringExtra("title"));

        header.findViewById(R.id.banner_04).performClick();
        story = started();
        assertEquals(UrlUtils.BASE_URL + "page/banner/6.html", story.getStringExtra(UrlUtils.WEB_VIEW_URL));
        assertEquals("微笑计划", story.getStringExtra("title"));

        assertEquals("开眼角", text(header, R.id.f_three_tv01));
        header.findViewById(R.id.f_three_ly01).performClick();
        Intent category = started();
        assertEquals(ClassActivity.class.getName(), category.getComponent().getClassName());
        // The category entry passes both its code and its name to ClassActivity.
        assertEquals("1-2", category.getStringExtra(UrlUtils.TAG_CODE));
        assertEquals("开眼角", category.getStringExtra(UrlUtils.TAG_NAME));

        // Position 2 is the second data row, since the header takes position 0. A default of 0 in
        // getIntExtra means a missing extra fails the check.
        row(feed, 2).performClick();
        Intent book = started();
        assertEquals(DiaryListActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(1, book.getIntExtra("use_id", 0));
        assertEquals(2, book.getIntExtra("book_id", 0));
    }

    @Test
    public void diaryTypesFilterRefreshAndLoadMore() {
        start();
        View page = pager.getChildAt(0);
        RecyclerView feed = page.findViewById(R.id.recyclerView);
        waitFor(() -> rows(feed) > 0);
        View header = row(feed, 0);
        ViewGroup tabs = header.findViewById(R.id.home_top_tab);
        assertEquals("鼻部", text(tabs.getChildAt(2), R.id.one_head_item_tv));

        // Tapping the third type tab reloads the feed with that type only, one diary, which shows
        // at row 1 below the header.
        tabs.getChildAt(2).performClick();
        waitFor(() -> rows(feed) == 1);
        assertEquals("硅胶隆鼻", text(row(feed, 1), R.id.one_item_add_layout));

        // The more button opens the filter view with its mask. Picking a type there closes the
        // mask, reloads the feed and marks the same type in the header's tabs in main_color, so
        // both controls stay in step.
        header.findViewById(R.id.f_one_child_home_more).performClick();
        idleFor(100);
        View filter = page.findViewById(R.id.home_filterView);
        RecyclerView types = filter.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, filter.findViewById(R.id.view_mask_bg).getVisibility());
        assertEquals("眼部", text(row(types, 1), R.id.home_filter_tv));
        row(types, 1).performClick();
        waitFor(() -> "内眼角开大".equals(text(row(feed, 1), R.id.one_item_add_layout)));
        assertEquals(1, rows(feed));
        assertEquals(View.GONE, filter.findViewById(R.id.view_mask_bg).getVisibility());
        TextView eyes = tabs.getChildAt(1).findViewById(R.id.one_head_item_tv);
        assertEquals(main.getResources().getColor(R.color.main_color), eyes.getCurrentTextColor());

        // A pull shows every type again, a page of ten; the eleventh comes at the end of the list.
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipeRf);
        pull(swipe);
        waitFor(() -> rows(feed) == 10);
        assertEquals(false, swipe.isRefreshing());
        toEnd(feed);
        waitFor(() -> rows(feed) == 11);
        assertEquals("第一次做眼周嫩肤，有点刺痛。", text(row(feed, 11), R.id.diary_content));
        assertEquals("小丽", text(row(feed, 11), R.id.diary_head_name));
    }

    @Test
    public void categoryPageOpensSubCategoriesAndFiltersGoods() {
        start();
        // Tapping title 1 switches the pager to the 眼部 page; pager.getChildAt(1) is taken to be
        // that page's view.
        ViewGroup titles = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_tabLayout)).getChildAt(0);
        titles.getChildAt(1).performClick();
        idleFor(100);
        View page = pager.getChildAt(1);
        RecyclerView goods = page.findViewById(R.id.recyclerView);
        waitFor(() -> rows(goods) == 10);
        View header = row(goods, 0);
        RecyclerView grid = header.findViewById(R.id.f_one_child_head_recycle);
        // The header's grid holds three sub-categories; the first passes code 1-1 and its name to
        // ClassActivity.
        assertEquals(3, grid.getAdapter().getItemCount());
        row(grid, 0).performClick();
        Intent category = started();
        assertEquals(ClassActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("1-1", category.getStringExtra(UrlUtils.TAG_CODE));
        assertEquals("双眼皮", category.getStringExtra(UrlUtils.TAG_NAME));

        // 眼部 in 北京 holds 12 goods: the second page comes on scrolling to the end.
        toEnd(goods);
        waitFor(() -> rows(goods) == 12);

        // The same two lists serve the screening, area and products bars, so a position means
        // whatever the bar opened just before filled in.
        ListView left = page.findViewById(R.id.lv_left);
        ListView right = page.findViewById(R.id.lv_right);
        // Back at the top, where the header's bar is on screen, so no further page loads meanwhile.
        goods.scrollToPosition(0);
        idleFor(100);
        header.findViewById(R.id.choose_screening).performClick();
        // The view is null, so only position and id, both 3, reach the list's item listener; here
        // position 3 picks 价格最高.
        left.performItemClick(null, 3, 3);
        waitFor(() -> "眼综合整形".equals(text(row(goods, 1), R.id.project_title)));
        assertEquals("价格最高", text(header, R.id.choose_screening_tv));

        header.findViewById(R.id.choose_area).performClick();
        // Area picks take two steps: a left row, then a right row; position 9 then 0 shows 上海市 and
        // leaves one good.
        left.performItemClick(null, 9, 9);
        right.performItemClick(null, 0, 0);
        waitFor(() -> rows(goods) == 1);
        assertEquals("上海市", text(header, R.id.choose_area_tv));
        assertEquals("埋线双眼皮", text(row(goods, 1), R.id.project_title));

        header.findViewById(R.id.choose_products).performClick();
        left.performItemClick(null, 2, 2);
        right.performItemClick(null, 1, 1);
        waitFor(() -> "硅胶隆鼻".equals(text(row(goods, 1), R.id.project_title)));
        assertEquals("隆鼻", text(header, R.id.choose_products_tv));
        // Row 1 is the first good below the header; its id 15 reaches DetailsActivity2 as
        // GOODS_DETAIL, and -1 marks a missing extra.
        row(goods, 1).performClick();
        Intent detail = started();
        assertEquals(DetailsActivity2.class.getName(), detail.getComponent().getClassName());
        assertEquals(15, detail.getIntExtra(UrlUtils.GOODS_DETAIL, -1));
    }

    @Test
    public void pagesWhoseViewsTheirPagerRebuiltStillLoadAndRefresh() {
        start();
        // What a pager that drops the views of far pages does to them, and then comes back.
        FragmentManager manager = main.getSupportFragmentManager().findFragmentByTag("fr01").getChildFragmentManager();
        java.util.List<Fragment> pages = manager.getFragments(); // 首页, then 眼部
        for (Fragment page : pages) {
            // commitNow makes each detach and attach finish at once, so the pages have new views
            // before getView() is read below.
            manager.beginTransaction().detach(page).commitNow();
            manager.beginTransaction().attach(page).commitNow();
        }
        // Views are read after the re-attach, since the ones held before it were dropped.
        RecyclerView feed = pages.get(0).getView().findViewById(R.id.recyclerView);
        SwipeRefreshLayout swipe = pages.get(0).getView().findViewById(R.id.swipeRf);
        waitFor(() -> rows(feed) == 10);
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());

        ViewGroup titles = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_tabLayout)).getChildAt(0);
        titles.getChildAt(1).performClick();
        RecyclerView goods = pages.get(1).getView().findViewById(R.id.recyclerView);
        SwipeRefreshLayout eyes = pages.get(1).getView().findViewById(R.id.swipeRf);
        waitFor(() -> rows(goods) == 10);
        pull(eyes);
        waitFor(() -> !eyes.isRefreshing());
        // After a refresh the page still holds ten goods: the first page replaces what was there
        // rather than adding to it.
        assertEquals(10, rows(goods));
    }

    @Test
    public void aCategoryPageWhoseRequestsFailStopsLoading() {
        start();
        // BASE_URL is a static field changed after start(), so only requests made after this line
        // go to the dead address: those of the 眼部 and 鼻部 pages.
        UrlUtils.BASE_URL = "http://127.0.0.1:1/"; // nothing answers there: the network is down
        ViewGroup titles = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_tabLayout)).getChildAt(0);
        titles.getChildAt(1).performClick();
        idleFor(100);
        titles.getChildAt(2).performClick();
        View nose = pager.getChildAt(2);
        // The failed requests must still hide the page's loading view and stop the spinner; the
        // wait ends only when the loading view is GONE.
        waitFor(() -> nose.findViewById(R.id.f_one_child_loading).getVisibility() == View.GONE);
        assertEquals(false, ((SwipeRefreshLayout) nose.findViewById(R.id.swipeRf)).isRefreshing());
    }

    @Test
    public void aNewerVersionOnTheBackendIsOffered() {
        // The version check runs as the home screen starts, so the backend's version is raised
        // before start().
        Backend.setVersionCode("2");
        start();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button hands the download to DownloadManager; request 0 is the first one
        // enqueued.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(100);
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(UrlUtils.BASE_URL + "app/lanvovio.apk",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }
}
