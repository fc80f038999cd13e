/*
 * Drives the review list for a goods id, which is passed to the screen as a string extra. open()
 * starts the screen and returns its list. row() scrolls a position into view and idles, so that
 * the holder exists and, at the last position, the next-page load fires. The tests cover the first
 * page with its load-more row, the second page, a failed second page that keeps the loaded reviews
 * and retries on a tap, and the empty view for goods with no reviews.
 */
package cn.lanvovio.www.three.view.detail;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.utils.UrlUtils;

/** The goods' reviews, opened as the detail's comments row opens them. */
@RunWith(RobolectricTestRunner.class)
public class AppraiseActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    private static RecyclerView open(int goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppraiseActivity.class);
        // The screen reads the id as a string, so the int is concatenated onto an empty string.
        intent.putExtra(UrlUtils.COMMENTS_BEAN, "" + goodsId);
        AppraiseActivity activity = Robolectric.buildActivity(AppraiseActivity.class, intent).setup().get();
        return activity.findViewById(R.id.appraise_recyclerView);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first is needed because only a laid-out row has a holder; idling lets the
        // layout and any loading started by binding run.
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void reviewsShowStarsAndRepliesAndTheNextPageLoadsAtTheEnd() {
        RecyclerView list = open(21);
        waitFor(() -> list.getAdapter().getItemCount() == 11); // 10 reviews and the load-more row

        View first = row(list, 0);
        assertEquals("小美", text(first, R.id.appraise_item_name));
        assertEquals("快结束了，很满意。", text(first, R.id.appraise_content));
        assertEquals("2024-06-11", text(first, R.id.appraise_time));
        // The rating is a float, so it is compared with a tolerance of 0.01.
        assertEquals(4.5f, ((RatingBar) first.findViewById(R.id.appraise_ratingbar)).getRating(), 0.01);
        assertEquals("商家回复：感谢支持，祝您早日完成矫正！", text(first, R.id.appraise_reply));
        assertEquals(View.VISIBLE, first.findViewById(R.id.appraise_reply).getVisibility());
        // A review without a merchant reply hides the reply view instead of showing it empty.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.appraise_reply).getVisibility());

        // Scrolling to the end asks for page 2, which holds the oldest review.
        row(list, 10);
        // Page 2 adds one review, so the count grows from 11 to 12 and the footer moves to
        // position 11 with the no-more text.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        View last = row(list, 10);
        assertEquals("牙套戴着不明显。", text(last, R.id.appraise_content));
        assertEquals(4.0f, ((RatingBar) last.findViewById(R.id.appraise_ratingbar)).getRating(), 0.01);
        assertEquals("没有更多了", ((TextView) row(list, 11)).getText().toString());
    }

    @Test
    public void aFailedNextPageKeepsTheReviewsAndATapLoadsItAgain() {
        RecyclerView list = open(21);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Only the next request to the reviews path fails; the first page is already loaded, and
        // the retry succeeds.
        Backend.failNext("mapi/review/getreview");
        row(list, 10);
        waitFor(() -> "加载失败，点击重试".equals(((TextView) row(list, 10)).getText().toString()));
        assertEquals("小美", text(row(list, 0), R.id.appraise_item_name));
        row(list, 10).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("牙套戴着不明显。", text(row(list, 10), R.id.appraise_content));
    }

    @Test
    public void goodsWithoutReviewsShowTheEmptyView() {
        RecyclerView list = open(2);
        // With no reviews, the list's only child is a FrameLayout holding a single TextView, the
        // empty view.
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0) instanceof FrameLayout
                && ((FrameLayout) list.getChildAt(0)).getChildCount() == 1);
        assertEquals("暂无数据", ((TextView) ((FrameLayout) list.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
