/*
 * Robolectric tests of SearchActivity, opened from the home fragment fr01 and from the shop
 * fragment fr03. search() types a query and presses the search button; open() taps a result and,
 * through opened(), returns the goods id the detail screen got. Opening goods writes them into the
 * search history that SpUtils keeps as one string, and a new SearchActivity lists that history as
 * tags in a TagFlowLayout. The list helpers come from HomeTest.
 */
package cn.lanvovio.www.one.view;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static cn.lanvovio.www.one.view.HomeTest.rows;
import static cn.lanvovio.www.one.view.HomeTest.toEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.MainActivity;
import cn.lanvovio.www.three.view.detail.DetailsActivity2;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;

/** Search, from the home tab and from the shop tab: results, their history and the empty query. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.backend();
        // Each test starts from a freshly built home screen after the backend is set up.
        main = TestSupport.home();
    }

    private static void search(SearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.search_edit)).setText(text);
        // Idles after the click so the request and any toast have been handled before the test
        // looks.
        search.findViewById(R.id.search).performClick();
        idleFor(100);
    }

    /** Taps a result and returns the goods id of the detail screen it opened. */
    private static int open(SearchActivity search, int position) {
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Scrolls first so the holder at that position is bound; an unbound one would be null.
        list.scrollToPosition(position);
        idleFor(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleFor(100);
        return opened(search);
    }

    private static int opened(SearchActivity search) {
        // Takes the search screen's next launch off the queue and checks it is DetailsActivity2;
        // -1 marks a missing GOODS_DETAIL.
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailsActivity2.class.getName(), intent.getComponent().getClassName());
        return intent.getIntExtra(UrlUtils.GOODS_DETAIL, -1);
    }

    private static String tag(TagFlowLayout tags, int position) {
        return ((TextView) tags.getChildAt(position)).getText().toString();
    }

    @Test
    public void resultsPageOpenGoodsAndEnterTheHistory() {
        main.getSupportFragmentManager().findFragmentByTag("fr01").getView().findViewById(R.id.search).performClick();
        // TestSupport.next gives the SearchActivity that the tap on the home fragment's search bar
        // started.
        SearchActivity search = TestSupport.next(main, SearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        search(search, "眼");
        // The first page holds ten results; scrolling to the end loads the eleventh.
        waitFor(() -> rows(list) == 10);
        toEnd(list);
        waitFor(() -> rows(list) == 11);

        // 埋线双眼皮 (19) first, then 全切双眼皮 (1): "19" holds "1", and both enter.
        assertEquals(19, open(search, 9));
        assertEquals(1, open(search, 0));

        // A new screen reads the history as it is built; it lists the goods in the order they were
        // opened, 19 first, then 1.
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        TagFlowLayout tags = search.findViewById(R.id.search_history);
        assertEquals(2, tags.getChildCount());
        assertEquals("埋线双眼皮", tag(tags, 0));
        assertEquals("全切双眼皮", tag(tags, 1));
        // A history tag opens its goods directly, without a new search.
        tags.getChildAt(1).performClick();
        assertEquals(1, opened(search));

        search.findViewById(R.id.search_history_clear).performClick();
        idleFor(100);
        // Clearing empties the tags on screen and the stored history, which reads back as null.
        assertEquals(0, tags.getChildCount());
        assertNull(SpUtils.getSearch());
    }

    @Test
    public void fromTheShopAnEmptyQueryIsRefusedAndTitlesMayHoldDashesAndCommas() {
        // As earlier visits of goods named "眼周-嫩肤" and "埋线-韩式,自然款" leave the history.
        SpUtils.setSearch("眼周-嫩肤-22,埋线-韩式,自然款-19,");
        // rb_like switches MainActivity to the shop fragment, tagged fr03.
        main.findViewById(R.id.rb_like).performClick();
        idleFor(100);
        Fragment shop = main.getSupportFragmentManager().findFragmentByTag("fr03");
        shop.getView().findViewById(R.id.search).performClick();
        SearchActivity search = TestSupport.next(main, SearchActivity.class);

        TagFlowLayout tags = search.findViewById(R.id.search_history);
        assertEquals("眼周-嫩肤", tag(tags, 0));
        tags.getChildAt(0).performClick();
        assertEquals(22, opened(search));
        assertEquals("埋线-韩式,自然款", tag(tags, 1));
        tags.getChildAt(1).performClick();
        assertEquals(19, opened(search));

        // A query of spaces counts as empty and is refused with a toast.
        search(search, "  ");
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }
}
