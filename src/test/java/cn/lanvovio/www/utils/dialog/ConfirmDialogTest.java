/*
 * Robolectric test that MakeAppActivity, given make_type "1" and a one-row UpOrderBean list under
 * MAKE_ORDER, asks for confirmation when a signed-in user submits the order. After the name field
 * is filled in, the submit click shows a ConfirmDialog, found by its tag, whose message text is
 * compared to the exact wording.
 */
package cn.lanvovio.www.utils.dialog;

import static cn.lanvovio.www.TestSupport.idleFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.three.model.UpOrderBean;
import cn.lanvovio.www.three.view.MakeAppActivity;
import cn.lanvovio.www.utils.UrlUtils;

/** The order confirmation shows the message MakeAppActivity gives it. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void submittingAnOrderAsksWithItsMessage() {
        // Signs in before the activity is built, as the order page runs for a signed-in user.
        TestSupport.login();
        ArrayList<UpOrderBean> order = new ArrayList<>();
        order.add(new UpOrderBean(0, 4, "内眼角开大", "3800", 1, "", 41, "500", "标准款"));
        Intent intent = new Intent().putExtra("make_type", "1").putParcelableArrayListExtra(UrlUtils.MAKE_ORDER, order);
        MakeAppActivity make = Robolectric.buildActivity(MakeAppActivity.class, intent).setup().get();
        // Lets the page finish its setup before the name is typed in.
        idleFor(100);
        ((EditText) make.findViewById(R.id.make_app_edit_name)).setText("小美");
        // The name field is filled in first; the test then expects the submit click to open the
        // confirmation.
        make.findViewById(R.id.make_app_submit).performClick();
        idleFor(100);

        ConfirmDialog dialog = (ConfirmDialog) make.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        // getDialog() gives the Dialog inside the DialogFragment, whose window holds the
        // R.id.message view.
        TextView message = dialog.getDialog().findViewById(R.id.message);
        assertEquals("提交订单后信息将无法更改，请确认订单信息无误！", message.getText().toString());
        idleFor(1);
    }
}
