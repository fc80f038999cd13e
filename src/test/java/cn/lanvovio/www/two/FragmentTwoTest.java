/*
 * Robolectric test of the replies tab of MainActivity and the two pages reached from it. The tab
 * is chosen with the R.id.rb_location button and its fragment found by the tag "fr02"; rows are
 * read through the row helper, which scrolls, idles and takes the view from the layout manager.
 * The test checks the tab's list and its refresh, then taps the reply into RevertActivity and the
 * footer's more button into RevertAllActivity, counting rows on each page.
 */
package cn.lanvovio.www.two;

import static cn.lanvovio.www.TestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.MainActivity;
import cn.lanvovio.www.two.view.RevertActivity;
import cn.lanvovio.www.two.view.RevertAllActivity;

/** The replies tab, a reply's detail and all replies. */
@RunWith(RobolectricTestRunner.class)
public class FragmentTwoTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /**
     * findViewByPosition returns null for a position not laid out, so the scroll and idle must
     * come first.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(100);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void repliesTabOpensAReplyAndAllReplies() {
        MainActivity main = TestSupport.home();
        // The tab's fragment is only added after this click, so it is looked up by tag afterwards.
        main.findViewById(R.id.rb_location).performClick();
        idleFor(100);
        Fragment replies = main.getSupportFragmentManager().findFragmentByTag("fr02");
        RecyclerView list = replies.getView().findViewById(R.id.recyclerView);
        // The header, then the one reply.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("收到的回复", ((TextView) ((ViewGroup) row(list, 0)).getChildAt(0)).getText().toString());
        assertEquals("标题", text(row(list, 1), R.id.f_two_title));
        SwipeRefreshLayout swipe = replies.getView().findViewById(R.id.swipeRf);
        // The spinner is set by hand and onRefresh called directly; the cast throws unless the
        // fragment itself is the refresh listener.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) replies).onRefresh();
        // No idling comes between, so onRefresh must clear the spinner before it returns.
        assertFalse(swipe.isRefreshing());

        row(list, 1).performClick();
        RevertActivity revert = TestSupport.next(main, RevertActivity.class);
        assertEquals("回复详情", text(revert, R.id.base_title));
        RecyclerView detail = revert.findViewById(R.id.recyclerView);
        // Header, twelve replies, footer.
        assertEquals(14, detail.getAdapter().getItemCount());
        assertEquals("标题", text(row(detail, 12), R.id.revert_content));
        View footer = row(detail, 13);
        // The footer holds three views in revert_add above its more button.
        assertEquals(3, ((ViewGroup) footer.findViewById(R.id.revert_add)).getChildCount());
        footer.findViewById(R.id.more).performClick();

        RevertAllActivity all = TestSupport.next(revert, RevertAllActivity.class);
        assertEquals("全部回复", text(all, R.id.base_title));
        RecyclerView allList = all.findViewById(R.id.recyclerView);
        assertEquals(12, allList.getAdapter().getItemCount());
        // All replies lists the twelve without header or footer, so 标题0 is at position 0 and 标题11
        // at 11.
        assertEquals("标题0", text(row(allList, 0), R.id.revert_content));
        assertEquals("标题11", text(row(allList, 11), R.id.revert_content));
    }

    /**
     * Overloads text(View, int); Java chooses this one when the argument's static type is an
     * Activity, as for revert and all.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
