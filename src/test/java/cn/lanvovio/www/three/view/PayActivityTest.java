/*
 * Drives the pay screen the way the order list opens it, with one unpaid order row, its amount and
 * its serial in the intent. The pay helper ticks a method's checkbox, taps the pay button and
 * waits for the toast that the outcome produces. The first test checks the summary rows and that
 * neither the Alipay nor the WeChat route starts another screen. The second sets the next Alipay
 * result status and checks that only a successful payment returns to the main screen. tearDown
 * idles before destroying the activity so that posted work still runs against a live screen.
 */
package cn.lanvovio.www.three.view;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.MainActivity;
import cn.lanvovio.www.three.model.UpOrderBean;
import cn.lanvovio.www.utils.UrlUtils;

/** Paying the seed's unpaid order LV10001 (全切双眼皮, 标准全切 x1, deposit 680), opened as the order list opens it. */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private ActivityController<PayActivity> mController;
    private PayActivity mActivity;

    @Before
    public void setUp() {
        TestSupport.backend();
        TestSupport.login();
        ArrayList<UpOrderBean> rows = new ArrayList<>();
        rows.add(new UpOrderBean(0, 1, "全切双眼皮", "6800", 1, UrlUtils.IMG_BASE_URL + "img/goods/1.png", 11, "680", "标准全切"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class);
        intent.putParcelableArrayListExtra(UrlUtils.MAKE_PAY, rows);
        // The amount travels as a string and is shown with a "¥" prefix and no decimals, unlike
        // the confirmation screen's "616.0".
        intent.putExtra(UrlUtils.MAKE_PAY2, "680");
        intent.putExtra(UrlUtils.MAKE_PAY_SN, "LV10001");
        mController = Robolectric.buildActivity(PayActivity.class, intent).setup();
        mActivity = mController.get();
    }

    @After
    public void tearDown() {
        idleFor(1);
        mController.destroy();
    }

    private void pay(int method, String toast) {
        mActivity.findViewById(method).performClick();
        idleFor(1);
        mActivity.findViewById(R.id.pay_bottom).performClick();
        // The payment outcome arrives after the click returns, so the toast is polled for instead
        // of being checked at once.
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void alipayAndWechatReachTheBackendAndNeitherPays() {
        assertEquals("¥680", ((TextView) mActivity.findViewById(R.id.pay_price)).getText().toString());
        LinearLayout items = mActivity.findViewById(R.id.pay_add);
        assertEquals("全切双眼皮 - 标准全切", ((TextView) items.getChildAt(0).findViewById(R.id.pay_title)).getText().toString());
        assertEquals("x1", ((TextView) items.getChildAt(0).findViewById(R.id.pay_num)).getText().toString());

        pay(R.id.pay_zfb, "您取消了支付");
        pay(R.id.pay_wx, "未安装微信");
        // The WeChat tap leaves the Alipay box unticked, so only one method is checked at a time.
        assertFalse(((CheckBox) mActivity.findViewById(R.id.pay_zfb)).isChecked());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }

    @Test
    public void alipayBeingConfirmedStaysAndPaidGoesBackToTheMainScreen() {
        // Sets the status that the next Alipay pay call reports; this one makes the screen toast
        // that payment is being confirmed, and the screen must stay where it is.
        PayTask.setNextResultStatus("8000");
        pay(R.id.pay_zfb, "支付结果确认中");
        idleFor(1);
        assertNull(shadowOf(mActivity).getNextStartedActivity());
        // EventBus logs, and swallows, what the screen's handler throws.
        assertTrue(ShadowLog.getLogsForTag("EventBus").isEmpty());

        PayTask.setNextResultStatus("9000");
        pay(R.id.pay_zfb, "支付成功");
        idleFor(1);
        // Only the status that toasts success starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
    }
}
