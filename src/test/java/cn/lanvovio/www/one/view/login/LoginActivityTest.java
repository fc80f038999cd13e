/*
 * Covers LoginActivity's three modes (code login, password login and registration) and the checks
 * it makes before sending anything. The static helpers type, tap, text and message are shared with
 * FindActivityTest in the same package. Input errors here appear as the text of a progress dialog,
 * not as toasts, which is why message reads the latest dialog. Each test gets a fresh login screen
 * from setUp, and a success is known when the screen finishes and the stored user id and phone are
 * checked.
 */
package cn.lanvovio.www.one.view.login;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;

/** LoginActivity as the Me tab and the other screens open it: its three modes and its checks. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void setUp() {
        TestSupport.backend();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Sets a field's text directly, which fires the field's text listeners as typing would.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets work posted by the click run before the caller checks the result.
        idleFor(1);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the progress dialog. */
    static String message() {
        // Reads the message view of the latest dialog; it fails with a NullPointerException if no
        // dialog has been shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.progress_msg)).getText().toString();
    }

    @Test
    public void codeLoginAfterALookAtRegistrationStoresTheUser() {
        // Opening registration and going back must return to code login, which the code login
        // below depends on.
        tap(login, R.id.registration);
        tap(login, R.id.back);
        type(login, R.id.phone, TestSupport.PHONE);
        tap(login, R.id.get_vc);
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a sent code, the button is disabled while a countdown runs.
        assertFalse(login.findViewById(R.id.get_vc).isEnabled());
        idleFor(30_000);
        // After 30 simulated seconds the button shows between 20 and 39 seconds left, matched by
        // "[23][0-9]s".
        assertTrue(text(login, R.id.get_vc).matches("[23][0-9]s"));
        idleFor(30_000);
        // Another 30 seconds and the countdown is over: the button is enabled and has its original
        // label again.
        assertTrue(login.findViewById(R.id.get_vc).isEnabled());
        assertEquals("获取验证码", text(login, R.id.get_vc));

        // The code typed is the one the backend recorded for this phone.
        type(login, R.id.vc, Backend.smsCode(TestSupport.PHONE));
        tap(login, R.id.login);
        waitFor(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // Both the user id and the phone are stored, where the other screens read them.
        assertEquals("1", SpUtils.getUserId(login));
        assertEquals(TestSupport.PHONE, SpUtils.getPhone(login));
    }

    @Test
    public void passwordLoginStoresTheUser() {
        tap(login, R.id.password_login);
        type(login, R.id.phone, TestSupport.PHONE);
        type(login, R.id.password, TestSupport.PASSWORD);
        tap(login, R.id.login);
        waitFor(login::isFinishing);
        assertEquals("1", SpUtils.getUserId(login));
        assertEquals(TestSupport.PHONE, SpUtils.getPhone(login));
    }

    @Test
    public void registrationMakesAndStoresANewUser() {
        String phone = "13700000001";
        tap(login, R.id.registration);
        // In registration mode the login button's label changes to register.
        assertEquals("注册", text(login, R.id.login));
        type(login, R.id.phone, phone);
        tap(login, R.id.get_vc);
        waitFor(() -> Backend.smsCode(phone) != null);
        type(login, R.id.vc, Backend.smsCode(phone));
        type(login, R.id.password, "abc123");
        tap(login, R.id.login);
        waitFor(login::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The backend's fresh user gets id 3.
        assertEquals("3", SpUtils.getUserId(login));
        assertEquals(phone, SpUtils.getPhone(login));
    }

    @Test
    public void emptyOrShortPhonesAndMissingCodesOrPasswordsAreRefused() {
        // Empty phone is reported first; a short phone is refused even when only a code is
        // requested.
        tap(login, R.id.login);
        assertEquals("请输入手机号", message());
        type(login, R.id.phone, "1380000");
        tap(login, R.id.get_vc);
        assertEquals("手机号最少11位", message());
        type(login, R.id.phone, TestSupport.PHONE);
        tap(login, R.id.login);
        assertEquals("请输入验证码", message());
        // Switching to password mode changes the missing-field check from the code to the
        // password.
        tap(login, R.id.password_login);
        tap(login, R.id.login);
        assertEquals("请输入密码", message());
        assertFalse(login.isFinishing());
    }

    @Test
    public void aCodeRequestThatFailsAfterTheUserLeftOnlyTellsSo() {
        UrlUtils.BASE_URL = "http://127.0.0.1:1/"; // nothing answers there: the network is down
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        type(controller.get(), R.id.phone, TestSupport.PHONE);
        controller.get().findViewById(R.id.get_vc).performClick();
        // Back is sent as a key event while the code request is still waiting for an answer, then
        // the screen is destroyed.
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.pause().stop().destroy();
        // The failure toast still appears after the screen is gone.
        waitFor(() -> "未知错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void thirdPartySignInFailuresReachTheUser() {
        // Each third-party button ends in its own failure toast in this environment.
        tap(login, R.id.login_wechat);
        assertEquals("微信登录失败", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.login_weibo);
        assertEquals("微博登录失败", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.login_qq);
        assertEquals("QQ登录失败", ShadowToast.getTextOfLatestToast());
    }
}
