/*
 * Opens the paid but unvisited order LV10003 from the list into NotSpendingActivity and checks its
 * detail fields. It then opens RefundsDetailActivity from it and confirms a refund through the
 * BackDialog. Like the cancel test, it stops the list controller while the detail runs, so the
 * restart reloads from the backend and shows the new refund state.
 */
package cn.lanvovio.www.four.view.order;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static cn.lanvovio.www.four.view.order.Orders.row;
import static cn.lanvovio.www.four.view.order.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;

/** A paid order's detail, its refund detail, and asking a refund on the backend. */
@RunWith(RobolectricTestRunner.class)
public class NotSpendingActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        idleFor(1000);
    }

    @Test
    public void showsTheOrderAndItsRefundDetailAndAsksARefund() {
        ActivityController<OrderActivity> list = Orders.open();
        OrderActivity orders = list.get();
        row(orders, "LV10003", false).performClick();
        // Stopping the list here and restarting it at the end is what makes it fetch the changed
        // order state.
        list.pause().stop();
        NotSpendingActivity detail = TestSupport.next(orders, NotSpendingActivity.class);
        View screen = detail.getWindow().getDecorView();
        assertEquals("韩式三点双眼皮", text(screen, R.id.order_content_title));
        assertEquals("已选：三点定位", text(screen, R.id.order_content_subtitle));
        assertEquals("已付款，未到店", text(screen, R.id.state));
        assertEquals("预约手机：" + TestSupport.PHONE, text(screen, R.id.phone));
        // The three amounts agree: 520 deposit plus 4680.0 paid at the clinic makes the 5200
        // total.
        assertEquals("到院支付：¥4680.0", text(screen, R.id.balance_price));
        assertEquals("预约金合计：¥520", text(screen, R.id.mk_price));
        assertEquals("合计：¥5200", text(screen, R.id.all_price));
        // The expected time is the seed's arrival timestamp in milliseconds, formatted with the
        // default date-time format, so the check follows the test machine's locale and time zone.
        assertEquals("预约到店时间：" + SimpleDateFormat.getDateTimeInstance().format(1894672800000L),
                text(screen, R.id.time));

        screen.findViewById(R.id.refunds_detail).performClick();
        RefundsDetailActivity refund = TestSupport.next(detail, RefundsDetailActivity.class);
        // For this order the refund detail builds three child views into refunds_add.
        assertEquals(3, ((ViewGroup) refund.findViewById(R.id.refunds_add)).getChildCount());
        idleFor(1);

        // The refund button is on the detail screen, which is still shown after
        // RefundsDetailActivity was started.
        screen.findViewById(R.id.refunds).performClick();
        idleFor(1);
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("BackDialog");
        assertEquals("您确定要申请退款吗？", text(dialog.getView(), R.id.message));
        dialog.getView().findViewById(R.id.sure).performClick();
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // The detail closes only after the backend accepts the refund, which the awaited toast
        // marks.
        assertTrue(detail.isFinishing());

        list.restart().start().resume();
        // The row is looked up again inside the condition because the restarted list rebinds its
        // views; a view held from before would keep the old state.
        waitFor(() -> "退款处理中".equals(text(row(orders, "LV10003", true), R.id.order_state)));
    }
}
