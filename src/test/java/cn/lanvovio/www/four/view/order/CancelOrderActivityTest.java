/*
 * Drives the unpaid order LV10001 from the order list into CancelOrderActivity. It checks the
 * screen's fields, the pay button's hand-off to PayActivity, and the cancel dialog's call to the
 * backend. The list activity is held in an ActivityController so it can be stopped while the child
 * screen runs and restarted afterwards. The restart makes the list reload, and the final row count
 * shows that the cancelled order left the first tab.
 */
package cn.lanvovio.www.four.view.order;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static cn.lanvovio.www.four.view.order.Orders.row;
import static cn.lanvovio.www.four.view.order.Orders.rows;
import static cn.lanvovio.www.four.view.order.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.three.view.PayActivity;
import cn.lanvovio.www.utils.UrlUtils;

/** An unpaid order's screen: paying it, or cancelling it on the backend. */
@RunWith(RobolectricTestRunner.class)
public class CancelOrderActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @After
    public void tearDown() {
        // The idle after each test gives outstanding callbacks and toasts time to settle before
        // the next test prepares its backend.
        idleFor(1000);
    }

    @Test
    public void paysOrCancelsTheUnpaidOrderOnTheBackend() {
        ActivityController<OrderActivity> list = Orders.open();
        OrderActivity orders = list.get();
        row(orders, "LV10001", false).performClick();
        // The list is paused and stopped as it would be behind the new screen, so the later
        // restart reloads it as a returning screen does.
        list.pause().stop();
        CancelOrderActivity cancel = TestSupport.next(orders, CancelOrderActivity.class);
        View screen = cancel.getWindow().getDecorView();
        assertEquals("全切双眼皮", text(screen, R.id.order_content_title));
        assertEquals("标准全切", text(screen, R.id.order_content_subtitle));
        assertEquals("x1", text(screen, R.id.order_content_number));
        assertEquals("¥680", text(screen, R.id.cancel_order_mk_price));
        // The phone is the seed user's, the same one TestSupport uses for login.
        assertEquals(TestSupport.PHONE, text(screen, R.id.cancel_order_phone));

        screen.findViewById(R.id.order_cancel_bottom).performClick();
        PayActivity pay = TestSupport.next(cancel, PayActivity.class);
        assertEquals("¥680", text(pay.getWindow().getDecorView(), R.id.pay_price));
        assertEquals("全切双眼皮 - 标准全切", text(pay.getWindow().getDecorView(), R.id.pay_title));
        assertEquals("LV10001", pay.getIntent().getStringExtra(UrlUtils.MAKE_PAY_SN));
        // A short idle lets the PayActivity start settle before the next click on the same cancel
        // screen.
        idleFor(1);

        screen.findViewById(R.id.order_cancel).performClick();
        idleFor(1);
        // The confirm dialog is a DialogFragment looked up by its tag; its message and sure button
        // are read from its view.
        DialogFragment dialog = (DialogFragment) cancel.getSupportFragmentManager().findFragmentByTag("BackDialog");
        assertEquals("您确定要取消该订单吗？", text(dialog.getView(), R.id.message));
        dialog.getView().findViewById(R.id.sure).performClick();
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // The screen finishes only after the backend confirms, which is why the toast is awaited
        // first.
        assertTrue(cancel.isFinishing());

        // Restarting the controller reloads the list from the backend, now without LV10001.
        list.restart().start().resume();
        // Fourteen rows are seven orders at two rows each, one order fewer than before. LV10002 is
        // now last because LV10001, the oldest, is gone.
        waitFor(() -> rows(orders).size() == 14);
        assertEquals("LV10002", rows(orders).get(rows(orders).size() - 1).getOrder_code());
    }
}
