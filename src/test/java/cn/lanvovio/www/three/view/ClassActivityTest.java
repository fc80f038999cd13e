/*
 * Covers a category's goods list in ClassActivity, opened from the first category icon on home's
 * feed. The first test checks the category's goods in the default city, then narrows them with the
 * region, sort and filter tabs. Each pick opens a tab's drop-down and taps rows of its left and
 * right lists, and every change reloads the list asynchronously, so the assertions wait on the
 * adapter's data. Goods are told apart by their backend ids.
 */
package cn.lanvovio.www.three.view;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.MainActivity;
import cn.lanvovio.www.three.adapter.FragmentThreeAdapter;

/** The goods of a category, from a home category icon, narrowed by region, sort and filter. */
@RunWith(RobolectricTestRunner.class)
public class ClassActivityTest {

    /**
     * Each test starts from the same backend data.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void categoryIconListsItsGoodsByRegionSortAndFilter() {
        MainActivity main = TestSupport.home();
        ViewPager pager = TestSupport.homePager(main);
        RecyclerView feed = pager.getChildAt(0).findViewById(R.id.recyclerView);
        // Waits until the feed holds more than its first item, so the category icons are bound.
        waitFor(() -> feed.getAdapter().getItemCount() > 1);
        feed.scrollToPosition(0);
        idleFor(100);
        TextView icon = feed.findViewById(R.id.f_three_tv00);
        assertEquals("双眼皮", icon.getText().toString());
        ((android.view.View) icon.getParent()).performClick();

        ClassActivity goods = TestSupport.next(main, ClassActivity.class);
        // The goods screen's title is the tapped category's name.
        assertEquals("双眼皮", ((TextView) goods.findViewById(R.id.base_title)).getText().toString());
        FragmentThreeAdapter adapter = (FragmentThreeAdapter) ((RecyclerView) goods.findViewById(R.id.recyclerView)).getAdapter();
        // The double-eyelid goods of Beijing.
        waitFor(() -> adapter.getData().size() == 7);

        // 全部地区 -> 上海市 / 上海市: one such goods there.
        pick(goods, R.id.ll_category, 9, 0);
        // Waits for the single Shanghai result, with backend id 19.
        waitFor(() -> adapter.getData().size() == 1 && adapter.getData().get(0).getId() == 19);
        // 排序 鼻部整形 / 全部, then 筛选 价格最低: the cheaper nose goods of Shanghai first.
        pick(goods, R.id.ll_sort, 2, 0);
        waitFor(() -> adapter.getData().size() == 2 && adapter.getData().get(0).getId() == 15);
        // A negative right index skips the right list, for tabs whose choice is made on the left
        // list alone.
        pick(goods, R.id.ll_filter, 2, -1);
        waitFor(() -> adapter.getData().get(0).getId() == 16);
    }

    /**
     * Opens a tab's drop-down, then taps the given rows of its left and right lists; the short
     * idles let each step's posted work run before the next.
     */
    private static void pick(ClassActivity goods, int tab, int left, int right) {
        goods.findViewById(tab).performClick();
        idleFor(1);
        shadowOf((ListView) goods.findViewById(R.id.lv_left)).performItemClick(left);
        if (right >= 0) {
            shadowOf((ListView) goods.findViewById(R.id.lv_right)).performItemClick(right);
        }
        idleFor(1);
    }
}
