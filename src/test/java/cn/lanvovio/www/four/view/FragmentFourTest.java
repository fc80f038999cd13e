/*
 * Logs the seed user in and builds MainActivity directly, so the launcher screen's splash and
 * permission prompt never run, located in 北京市. It then opens the Me tab, tagged "fr04", and waits
 * for the seed user's name. The tests check the profile numbers, badges and avatar, the reload on
 * resume that the SpUtils refresh flag gates, logout's confirmation, the cache clear and the cart
 * and order entries. The controller is kept so a test can pause and resume the activity. tearDown
 * idles a second so work a test posted runs before the next test.
 */
package cn.lanvovio.www.four.view;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.MainActivity;
import cn.lanvovio.www.four.view.order.OrderActivity;
import cn.lanvovio.www.three.view.ShopCarActivity;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.SpUtils;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import q.rorbin.badgeview.QBadgeView;

/**
 * The Me tab: the profile from the backend, its reload, logout, clearing the image cache, the cart
 * and orders entries.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentFourTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View me;

    @Before
    public void setUp() {
        TestSupport.backend();
        TestSupport.login();
        // Set before setup, since locating starts with the activity; unlike home(), it stays set
        // until tearDown.
        System.setProperty("amap.city", "北京市");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("fr01") != null);
        main.findViewById(R.id.rb_me).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("fr04") != null);
        me = main.getSupportFragmentManager().findFragmentByTag("fr04").getView();
        // Waiting for the name means the profile answer has landed before any test reads its
        // fields.
        waitFor(() -> text(R.id.user_name).equals("小美"));
    }

    @After
    public void tearDown() {
        System.clearProperty("amap.city");
        idleFor(1000);
    }

    private String text(int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    /** The badge that QBadgeView put beside the target view. */
    private int badge(int id) {
        // The cast assumes the target's parent holds the badge as its second child, beside the
        // target.
        ViewGroup box = (ViewGroup) me.findViewById(id).getParent();
        return ((QBadgeView) box.getChildAt(1)).getBadgeNumber();
    }

    @Test
    public void showsTheProfileAndReloadsOnReturnOnlyWhenFlagged() throws Exception {
        // These counts come from the backend's seed profile.
        assertEquals("3", text(R.id.user_answer));
        assertEquals("8", text(R.id.user_fans));
        assertEquals("12", text(R.id.user_focus));
        assertEquals(3, badge(R.id.user_notepad));
        assertEquals(2, badge(R.id.f_four_shop_car));
        ImageView avatar = me.findViewById(R.id.person_img);
        waitFor(() -> avatar.getDrawable() instanceof GlideDrawable);

        // Adds to the cart on the server directly, so the server now has three while the badge
        // still shows two.
        HttpUtils.getRetrofit().create(Api.class).putGoodsCar("1", "3", "31", "1").execute();
        // A plain pause and resume does not reload: after it, the badge still shows 2.
        controller.pause().resume();
        idleFor(500);
        assertEquals(2, badge(R.id.f_four_shop_car));
        controller.pause();
        // The refresh flag set while paused makes the next resume reload, which brings the badge
        // to 3.
        SpUtils.setRefresh(main, true);
        controller.resume();
        waitFor(() -> badge(R.id.f_four_shop_car) == 3);
    }

    @Test
    public void logoutAsksFirstThenClearsTheUserAndOpensHome() {
        me.findViewById(R.id.login_out).performClick();
        // One millisecond of looper time commits the dialog fragment, so findFragmentByTag finds
        // "BackDialog".
        idleFor(1);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("BackDialog");
        assertEquals("确认退出当前账号吗？", ((TextView) dialog.getView().findViewById(R.id.message)).getText().toString());
        // Cancel leaves the stored user id and the activity as they were.
        dialog.getView().findViewById(R.id.cancel).performClick();
        idleFor(1);
        assertNotNull(SpUtils.getUserId(main));
        assertFalse(main.isFinishing());

        me.findViewById(R.id.login_out).performClick();
        idleFor(1);
        dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("BackDialog");
        // Sure clears the user id, finishes this MainActivity and starts a new one that opens on
        // the home tab.
        dialog.getView().findViewById(R.id.sure).performClick();
        idleFor(1);
        assertNull(SpUtils.getUserId(main));
        assertTrue(main.isFinishing());
        MainActivity home = TestSupport.next(main, MainActivity.class);
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("fr01") != null);
        assertTrue(((RadioButton) home.findViewById(R.id.rb_home)).isChecked());
    }

    @Test
    public void clearsTheImageCacheAndOpensTheCartAndTheOrders() {
        me.findViewById(R.id.setting_clear).performClick();
        idleFor(1);
        // The clear reports in the latest dialog's progress_msg view.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.progress_msg);
        assertEquals("清除成功", message.getText().toString());

        me.findViewById(R.id.f_four_shop_car).performClick();
        TestSupport.next(main, ShopCarActivity.class);
        // The looper runs between the two taps so the first start has settled before the next.
        idleFor(1);
        me.findViewById(R.id.f_four_order).performClick();
        TestSupport.next(main, OrderActivity.class);
    }
}
