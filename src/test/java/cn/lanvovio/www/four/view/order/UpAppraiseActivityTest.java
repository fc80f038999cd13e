/*
 * Opens the appraisal screen from the status button of the finished order LV10005. It checks that
 * empty text is refused, then fills in text, a 4.5 rating and two picked photos, and submits. It
 * reads the first review of goods 6 through the Api to confirm the content and score reached the
 * backend. Finally it restarts the stopped list to see the order marked as appraised.
 */
package cn.lanvovio.www.four.view.order;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static cn.lanvovio.www.four.view.order.Orders.row;
import static cn.lanvovio.www.four.view.order.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.three.model.AppraiseBean;
import cn.lanvovio.www.utils.HttpUtils;

/** Appraising a finished order: text, stars and photos; the review on the backend. */
@RunWith(RobolectricTestRunner.class)
public class UpAppraiseActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        idleFor(1000);
    }

    @Test
    public void appraisesAFinishedOrderWhichThenShowsAppraised() throws Exception {
        ActivityController<OrderActivity> list = Orders.open();
        OrderActivity orders = list.get();
        row(orders, "LV10005", true).findViewById(R.id.order_state).performClick();
        // The list is stopped while the appraisal runs so that the restart at the end reloads the
        // order's new state.
        list.pause().stop();
        UpAppraiseActivity up = TestSupport.next(orders, UpAppraiseActivity.class);

        // Submitting with no content only toasts and keeps the screen open; the same button is
        // pressed again once the fields are filled.
        up.findViewById(R.id.toolbar_up).performClick();
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        idleFor(1);

        ((EditText) up.findViewById(R.id.up_content)).setText("恢复得很好");
        ((RatingBar) up.findViewById(R.id.appraise_shop)).setRating(4.5f);
        up.findViewById(R.id.add_img).performClick();
        idleFor(1);
        // Two photos picked through the picker flow become two items in the grid.
        TestSupport.pickPhotos(up, 2);
        RecyclerView grid = up.findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());

        up.findViewById(R.id.toolbar_up).performClick();
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(up.isFinishing());
        AppraiseBean.ReviewBean review = HttpUtils.getRetrofit().create(Api.class)
                .getGoodsComment("6", 1).execute().body().data.getReview().get(0);
        assertEquals("恢复得很好", review.getContent());
        // The score comes back as the string 4.5, the rating set above.
        assertEquals("4.5", review.getReview_score());

        list.restart().start().resume();
        // The row is read again inside the condition, since the restarted list rebinds its views.
        waitFor(() -> "已评价".equals(text(row(orders, "LV10005", true), R.id.order_state)));
    }
}
