/*
 * Exercises OrderActivity against the test backend. It covers the tabs and paging, the rows'
 * status texts and the screens a tap opens, the payment hand-off, a failed first load, and booking
 * an arrival hour. Extra orders are created through the Retrofit Api the way the shop submits
 * them, and Backend helpers adjust their state. Rows are then found by order code through Orders.
 * Each test opens the list through Orders.open, which logs in and waits for the first page, and
 * tearDown idles so late callbacks land before the next test.
 */
package cn.lanvovio.www.four.view.order;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static cn.lanvovio.www.four.view.order.Orders.row;
import static cn.lanvovio.www.four.view.order.Orders.rows;
import static cn.lanvovio.www.four.view.order.Orders.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import backend.Backend;
import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.three.model.SubmitOrderBean;
import cn.lanvovio.www.three.view.PayActivity;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.UrlUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** The order list: its tabs, pages and refresh; its rows' screens; paying; booking the arrival hour. */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    /**
     * Created in setUp after TestSupport.backend, from the same HttpUtils Retrofit that the
     * screens use.
     */
    private Api api;

    @Before
    public void setUp() {
        TestSupport.backend();
        api = HttpUtils.getRetrofit().create(Api.class);
    }

    @After
    public void tearDown() {
        idleFor(1000);
    }

    /** Books one unit of that goods' product for the seed user, as the shop does; returns the code. */
    private String book(String goodId, String productId) throws Exception {
        // Type 1 and client 1 with the seed phone and name make an order for the seed user; the
        // quantity is passed as the string 1.
        SubmitOrderBean order = new SubmitOrderBean();
        order.setType("1");
        order.setClient_id("1");
        order.setClient_phone(TestSupport.PHONE);
        order.setClient_name("张小美");
        order.setData(Arrays.asList(new SubmitOrderBean.DataBean(goodId, productId, "1")));
        // Retrofit's execute runs the call synchronously on the test thread, so the new order
        // exists before the list is opened. The result is the new order code.
        return api.UpOrder(order).execute().body().data.getResult();
    }

    @Test
    public void tabsListTheOrdersWithLinesAndSummariesAndRefreshAndLoadMore() throws Exception {
        // The three new orders follow the eight seed orders, so they become LV10009 to LV10011,
        // and LV10011 is the newest.
        book("1", "11");
        book("1", "11");
        book("1", "11");
        OrderActivity orders = Orders.open().get();
        // Page one: the ten newest of eleven orders, each its line then its summary.
        assertEquals(20, rows(orders).size());
        View line = row(orders, "LV10011", false);
        assertEquals("全切双眼皮", text(line, R.id.order_content_title));
        assertEquals("已选择：标准全切", text(line, R.id.order_content_subtitle));
        assertEquals("¥680", text(line, R.id.order_content_mk_price));
        assertEquals("x1", text(line, R.id.order_content_number));
        View head = row(orders, "LV10011", true);
        assertEquals("¥680", text(head, R.id.order_head_mk_price));
        // Worked numbers for LV10011: a 680 deposit plus 6120.0 at the clinic gives the 6800
        // total.
        assertEquals("到院支付：¥6120.0", text(head, R.id.order_head_balance_price));
        assertEquals("¥6800", text(head, R.id.order_head_all_price));
        assertEquals("去付款", text(head, R.id.order_state));
        // LV10002's header shows the time button; pickDay taps that button in the booking test.
        assertEquals(View.VISIBLE, row(orders, "LV10002", true).findViewById(R.id.order_time).getVisibility());
        head = row(orders, "LV10003", true);
        assertEquals("未到店", text(head, R.id.order_state));
        // Like the detail screen, the list formats the stored arrival time with the default
        // date-time format.
        assertEquals(SimpleDateFormat.getDateTimeInstance().format(1894672800000L), text(head, R.id.order_head_mk_time));
        assertEquals("评价", text(row(orders, "LV10005", true), R.id.order_state));
        assertEquals("已评价", text(row(orders, "LV10006", true), R.id.order_state));

        // Twenty-two rows are eleven orders at two rows each, so the second page with LV10001, the
        // oldest order, has loaded.
        scrollToEnd(orders, 22);
        assertEquals("去付款", text(row(orders, "LV10001", true), R.id.order_state));

        ((ViewGroup) orders.findViewById(R.id.order_tab)).getChildAt(4).performClick();
        waitFor(() -> rows(orders).size() == 4);
        assertEquals("已退款", text(row(orders, "LV10008", true), R.id.order_state));
        assertEquals("退款处理中", text(row(orders, "LV10007", true), R.id.order_state));
        assertEquals("x2", text(row(orders, "LV10007", false), R.id.order_content_number));

        ((ViewGroup) orders.findViewById(R.id.order_tab)).getChildAt(1).performClick();
        waitFor(() -> rows(orders).size() == 8);
        api.orderCancel("LV10011").execute();
        // onRefresh is called on the activity directly instead of through a swipe; it reloads the
        // current tab.
        orders.onRefresh();
        waitFor(() -> rows(orders).size() == 6);
    }

    @Test
    public void aRowOpensTheCancelScreenWhenUnpaidAndTheDetailOtherwise() {
        OrderActivity orders = Orders.open().get();
        // Which screen opens depends on the order's state: unpaid LV10001 opens the cancel screen,
        // while LV10004's header opens the detail screen, whose state says the balance is unpaid.
        row(orders, "LV10001", false).performClick();
        CancelOrderActivity cancel = TestSupport.next(orders, CancelOrderActivity.class);
        assertEquals("¥680", text(cancel.getWindow().getDecorView(), R.id.cancel_order_all_price));
        row(orders, "LV10004", true).performClick();
        NotSpendingActivity detail = TestSupport.next(orders, NotSpendingActivity.class);
        assertEquals("尾款未付", text(detail.getWindow().getDecorView(), R.id.state));
    }

    @Test
    public void theStatusButtonOfAnUnpaidOrderOpensItsPayment() {
        OrderActivity orders = Orders.open().get();
        // The status button of an unpaid order hands its price, title, quantity and code to
        // PayActivity.
        row(orders, "LV10001", true).findViewById(R.id.order_state).performClick();
        PayActivity pay = TestSupport.next(orders, PayActivity.class);
        View screen = pay.getWindow().getDecorView();
        assertEquals("¥680", text(screen, R.id.pay_price));
        assertEquals("全切双眼皮 - 标准全切", text(screen, R.id.pay_title));
        assertEquals("x1", text(screen, R.id.pay_num));
        assertEquals("LV10001", pay.getIntent().getStringExtra(UrlUtils.MAKE_PAY_SN));
    }

    @Test
    public void theRowsShownWhileATabLoadsStillOpenTheirPayment() {
        OrderActivity orders = Orders.open().get();
        // head is taken from the first tab before switching, so the click below lands on a row
        // still bound to LV10001 while tab 1 loads.
        View head = row(orders, "LV10001", true);
        ((ViewGroup) orders.findViewById(R.id.order_tab)).getChildAt(1).performClick();
        head.findViewById(R.id.order_state).performClick();
        PayActivity pay = TestSupport.next(orders, PayActivity.class);
        assertEquals("LV10001", pay.getIntent().getStringExtra(UrlUtils.MAKE_PAY_SN));
        // Once tab 1 finishes loading it holds one order, two rows.
        waitFor(() -> rows(orders).size() == 2);
    }

    @Test
    public void aFailedFirstLoadShowsTheErrorInsteadOfTheSpinner() {
        TestSupport.login();
        // BASE_URL is changed before the activity is set up, so its first request goes to a
        // loopback port that refuses connections and the first load fails.
        UrlUtils.BASE_URL = "http://127.0.0.1:1/";
        OrderActivity orders = Robolectric.setupActivity(OrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // The only child expected is the adapter's error view, and its first child holds the
        // message; the loading view must be hidden as well.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("加载失败，请稍后重试", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals(View.GONE, orders.findViewById(R.id.loadingView).getVisibility());
    }

    /** Scrolls to the end of the list, which loads the next page, until it holds that many rows. */
    private void scrollToEnd(OrderActivity orders, int size) {
        ((RecyclerView) orders.findViewById(R.id.recyclerView)).scrollToPosition(rows(orders).size());
        waitFor(() -> rows(orders).size() == size);
    }

    /** Picks that day in the date dialog the order's time button opens. */
    private void pickDay(OrderActivity orders, Calendar day) {
        // It is always LV10002's time button, the order the booking test schedules.
        row(orders, "LV10002", true).findViewById(R.id.order_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, as updateDate expects, so the values pass straight
        // through.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void bookingOffersTheFreeHoursOfThatStoreAndDayAndBooksOne() throws Exception {
        // Paid orders of LV10002's store (光子嫩肤 is at store 1, open 9 to 18) fill every hour of
        // one day and the second hour of the next.
        Calendar full = Calendar.getInstance();
        // A day a week ahead, cut to midnight, so both days lie in the future and
        // getTimeInMillis() / 1000 is that day's start in seconds.
        full.add(Calendar.DAY_OF_MONTH, 7);
        full.set(Calendar.HOUR_OF_DAY, 0);
        full.set(Calendar.MINUTE, 0);
        full.set(Calendar.SECOND, 0);
        full.set(Calendar.MILLISECOND, 0);
        Calendar next = (Calendar) full.clone();
        next.add(Calendar.DAY_OF_MONTH, 1);
        // Ten orders of goods 14: the first nine take slots 1 to 9 of the full day, and the tenth
        // takes slot 2 of the next day.
        for (int slot = 1; slot <= 10; slot++) {
            String code = book("14", "141");
            // Each order is set to state 2 before its time is set, so that it counts as a paid
            // order of the store.
            Backend.setOrderState(code, 2);
            Calendar day = slot <= 9 ? full : next;
            // The time call takes the code with its first two characters replaced by T; for
            // example, LV10012 becomes T10012.
            api.setOrderTime("T" + code.substring(2), slot <= 9 ? slot : 2, day.getTimeInMillis() / 1000, "9").execute();
        }
        OrderActivity orders = Orders.open().get();
        // Thirty-six rows are the eight seed orders plus ten new ones at two rows each, so LV10002
        // is on the loaded pages.
        scrollToEnd(orders, 36);

        pickDay(orders, full);
        waitFor(() -> "无有效时间".equals(ShadowToast.getTextOfLatestToast()));
        // With every hour taken, the screen only toasts and never adds the DataDialog fragment.
        assertNull(orders.getSupportFragmentManager().findFragmentByTag("DataDialog"));

        pickDay(orders, next);
        waitFor(() -> orders.getSupportFragmentManager().findFragmentByTag("DataDialog") != null);
        idleFor(100);
        DialogFragment slots = (DialogFragment) orders.getSupportFragmentManager().findFragmentByTag("DataDialog");
        RecyclerView list = slots.getView().findViewById(R.id.recyclerView);
        // Hours 1 to 9 minus the booked hour 2 leave eight slots, so the item at position 1 is
        // slot 3.
        assertEquals(Arrays.asList(1, 3, 4, 5, 6, 7, 8, 9), ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData());
        View third = list.findViewHolderForAdapterPosition(1).itemView;
        // The store opens at 9, so slot 1 starts at 9:00 and slot 3 at 11:00.
        assertEquals("时间段：11:00 ~ 12:00", text(third, R.id.title));
        third.performClick();
        waitFor(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));

        // The refresh goes back to the first page of twenty rows, so the list is scrolled again to
        // reach LV10002.
        orders.onRefresh();
        waitFor(() -> rows(orders).size() == 20);
        scrollToEnd(orders, 36);
        assertEquals("未到店", text(row(orders, "LV10002", true), R.id.order_state));
        // LV10002 was booked into slot 3 of the next day, so its time is that day at 11:00.
        next.set(Calendar.HOUR_OF_DAY, 11);
        assertEquals(SimpleDateFormat.getDateTimeInstance().format(next.getTime()),
                text(row(orders, "LV10002", true), R.id.order_head_mk_time));
    }
}
