/*
 * Drives the order-confirmation screen the way the cart's settle step opens it. setUp builds an
 * intent with two cart rows and make type "2", starts the activity and idles so its views are
 * filled. The first test checks the sums derived from those rows and the prefilled phone. It then
 * fills the name, submits, confirms in the dialog, and compares the pay screen's extras with the
 * newest order read straight from the backend. The second test checks that an empty phone, and
 * then an empty name, is refused with a toast.
 */
package cn.lanvovio.www.three.view;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.three.model.OrderBean2;
import cn.lanvovio.www.three.model.UpOrderBean;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.UrlUtils;

/** Confirming an order, opened as the cart's settle button opens it with the seed cart's two rows. */
@RunWith(RobolectricTestRunner.class)
public class MakeAppActivityTest {

    private String mUserId;
    private MakeAppActivity mActivity;

    @Before
    public void setUp() {
        TestSupport.backend();
        // The returned user id is kept so this user's orders can be read back from the backend
        // after submitting.
        mUserId = TestSupport.login();
        ArrayList<UpOrderBean> rows = new ArrayList<>();
        rows.add(new UpOrderBean(0, 2, "埋线双眼皮", "3600", 1, UrlUtils.IMG_BASE_URL + "img/goods/2.png", 21, "360", "三点埋线"));
        rows.add(new UpOrderBean(0, 17, "水光针", "1280", 2, UrlUtils.IMG_BASE_URL + "img/goods/17.png", 171, "128", "单次"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakeAppActivity.class);
        intent.putParcelableArrayListExtra(UrlUtils.MAKE_ORDER, rows);
        // Type "2" goes with orders built from the cart; the detail screen's buy-now passes "1".
        intent.putExtra("make_type", "2");
        mActivity = Robolectric.buildActivity(MakeAppActivity.class, intent).setup().get();
        idleFor(100);
    }

    private TextView view(int id) {
        return mActivity.findViewById(id);
    }

    /**
     * Idles after the click so the validation toast or the confirm dialog is in place before the
     * caller checks.
     */
    private void submit() {
        view(R.id.make_app_submit).performClick();
        idleFor(1);
    }

    @Test
    public void sumsAndPrefilledPhoneThenConfirmCreatesTheOrderAndOpensPay() throws Exception {
        // The deposits times the counts give 360 × 1 + 128 × 2 = 616, and the prices less the
        // deposits give (3600 − 360) × 1 + (1280 − 128) × 2 = 3240 + 2304 = 5544.
        assertEquals("¥616.0", view(R.id.all_make_price).getText().toString());
        assertEquals("¥5544.0", view(R.id.all_balance_price).getText().toString());
        assertEquals("¥5544.0", view(R.id.balance_price).getText().toString());
        assertEquals(TestSupport.PHONE, view(R.id.make_app_edit_phone).getText().toString());

        view(R.id.make_app_edit_name).setText("张小美");
        submit();
        DialogFragment dialog = (DialogFragment) mActivity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        dialog.getDialog().findViewById(R.id.sure).performClick();
        // Confirming sends the order asynchronously, so the pay screen starts only once the
        // backend has answered, and the test polls for it.
        waitFor(() -> shadowOf(mActivity).peekNextStartedActivity() != null);

        Intent pay = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("616.0", pay.getStringExtra(UrlUtils.MAKE_PAY2));
        // The first entry of this user's order list is taken as the order just created, so its
        // code must equal the serial handed to the pay screen.
        OrderBean2.ListBean order = HttpUtils.getRetrofit().create(Api.class).orderList(mUserId, 1, 1)
                .execute().body().data.getList().get(0);
        assertEquals(order.getOrder_code(), pay.getStringExtra(UrlUtils.MAKE_PAY_SN));
        assertEquals("616", order.getRes_price());
        assertEquals(2, order.getPro_info().size());
    }

    @Test
    public void anEmptyPhoneOrNameIsRefused() {
        view(R.id.make_app_edit_phone).setText("");
        submit();
        assertEquals("请输入手机", ShadowToast.getTextOfLatestToast());
        view(R.id.make_app_edit_phone).setText(TestSupport.PHONE);
        submit();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
    }
}
