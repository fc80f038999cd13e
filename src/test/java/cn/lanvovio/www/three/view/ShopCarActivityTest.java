/*
 * Drives the cart screen over the seed user's two cart rows. setUp waits until the adapter holds
 * both rows, then idles so their view holders are bound and row() can find them. The first test
 * works the quantity buttons, the per-row and select-all checkboxes and the total, then settles
 * and checks the checked row handed to the confirmation screen. The other two tests delete rows
 * through each row's swipe-revealed delete button and check both the adapter and the backend's
 * copy of the cart. The last covers two deletes whose answers are handled together.
 */
package cn.lanvovio.www.three.view;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.three.model.UpOrderBean;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.UrlUtils;

/** The cart, with the seed user's two rows: 埋线双眼皮 (deposit 360) x1 and 水光针 (deposit 128) x2. */
@RunWith(RobolectricTestRunner.class)
public class ShopCarActivityTest {

    private String mUserId;
    private ShopCarActivity mActivity;
    private RecyclerView mList;

    @Before
    public void setUp() {
        TestSupport.backend();
        // The user id is kept so the cart can be read back from the backend after a delete.
        mUserId = TestSupport.login();
        mActivity = Robolectric.setupActivity(ShopCarActivity.class);
        mList = mActivity.findViewById(R.id.recyclerView);
        waitFor(() -> mList.getAdapter().getItemCount() == 2);
        idleFor(100);
    }

    private View row(int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // depend on setUp having idled with both rows on screen.
        return mList.findViewHolderForAdapterPosition(position).itemView;
    }

    private void click(int position, int id) {
        row(position).findViewById(id).performClick();
        // Idles so the click's toast or list update is shown before the caller checks.
        idleFor(1);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String total() {
        return text(mActivity.getWindow().getDecorView(), R.id.shop_car_all_price);
    }

    @Test
    public void quantitiesChecksAndTotalThenSettleHandsOnTheCheckedRows() {
        assertEquals("埋线双眼皮", text(row(0), R.id.shop_car_title));
        assertEquals("已选：三点埋线", text(row(0), R.id.shop_car_subtitle));
        assertEquals("¥360", text(row(0), R.id.shop_car_price));
        // Decrementing at a count of 1 is refused with a toast, and the count stays at 1.
        click(0, R.id.make_subtraction);
        assertEquals("数量不能小于1", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(row(0), R.id.make_num));
        click(0, R.id.make_addition);
        assertEquals("2", text(row(0), R.id.make_num));

        // Only checked rows are totalled: row 0 at 360 × 2 gives 720.0, checking all adds 128 × 2
        // for 976.0, and unchecking row 1 clears the select-all box and returns to 720.0.
        click(0, R.id.shop_car_cb);
        assertEquals("¥720.0", total());
        CheckBox all = mActivity.findViewById(R.id.shop_car_all_cb);
        all.performClick();
        idleFor(1);
        assertTrue(((CheckBox) row(1).findViewById(R.id.shop_car_cb)).isChecked());
        assertEquals("¥976.0", total());
        click(1, R.id.shop_car_cb);
        assertFalse(all.isChecked());
        assertEquals("¥720.0", total());

        // Settling hands on only the checked row, with its count of 2, under make type "2", and
        // then finishes the cart screen.
        mActivity.findViewById(R.id.make_app_settlement).performClick();
        idleFor(1);
        Intent next = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(MakeAppActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("make_type"));
        ArrayList<UpOrderBean> rows = next.getParcelableArrayListExtra(UrlUtils.MAKE_ORDER);
        assertEquals(1, rows.size());
        assertEquals(2, rows.get(0).getGoods_id());
        assertEquals(21, rows.get(0).getGoods_classify_id());
        assertEquals(2, rows.get(0).getNum());
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void aSwipedOpenRowIsDeletedOnTheBackendAndSettlingNothingIsRefused() throws Exception {
        View es = row(1).findViewById(R.id.es);
        // All the events share one down time, and the finger moves left from x 300 to x 100, so
        // the row's swipe layout scrolls open by exactly the delete button's width.
        long t = SystemClock.uptimeMillis();
        es.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 20, 0));
        es.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, 20, 0));
        es.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 20, 0));
        es.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 20, 0));
        View delete = row(1).findViewById(R.id.car_right);
        assertEquals(delete.getWidth(), es.getScrollX());

        // The delete goes to the backend, and the row leaves the adapter once the success toast
        // shows; the backend's cart for this user is then down to one row.
        delete.performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, mList.getAdapter().getItemCount());
        assertEquals(1, HttpUtils.getRetrofit().create(Api.class).getShopCar(mUserId).execute()
                .body().data.getList().size());

        // With no row checked, settling is refused with a toast instead of starting the
        // confirmation screen.
        mActivity.findViewById(R.id.make_app_settlement).performClick();
        idleFor(1);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bothRowsDeletedBeforeTheFirstAnswerShowsLeaveAnEmptyCart() throws Exception {
        Api api = HttpUtils.getRetrofit().create(Api.class);
        row(0).findViewById(R.id.car_right).performClick();
        // Polls the backend directly until the first delete has landed there, without idling the
        // main looper, so the answer to that delete stays queued.
        while (api.getShopCar(mUserId).execute().body().data.getList().size() != 1) {
            Thread.sleep(20);
        }
        Thread.sleep(100); // its answer waits on the main thread, unread
        // The second delete is sent before the first answer is handled; both answers are then
        // handled together, and the cart must end with no rows and a total of ¥0.0.
        row(1).findViewById(R.id.car_right).performClick();
        waitFor(() -> mList.getAdapter().getItemCount() == 0);
        idleFor(100);
        assertEquals(0, mList.getAdapter().getItemCount());
        assertEquals("¥0.0", total());
    }
}
