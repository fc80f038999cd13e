/*
 * Covers finding a lost password, reached from LoginActivity's password mode. FindActivity checks
 * the phone and the SMS code. Find2Activity then sets the new password, and the test logs in with
 * it. checkCode walks FindActivity through a real code request and returns the Find2Activity it
 * starts, so any test of the second screen calls it first. The type and tap helpers come from
 * LoginActivityTest.
 */
package cn.lanvovio.www.one.view.login;

import static cn.lanvovio.www.TestSupport.waitFor;
import static cn.lanvovio.www.one.view.login.LoginActivityTest.tap;
import static cn.lanvovio.www.one.view.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;

/** Find password from the login screen's password mode: the code checked, then the new password. */
@RunWith(RobolectricTestRunner.class)
public class FindActivityTest {

    /**
     * Set in setUp, so every test begins on the find-password screen.
     */
    private FindActivity find;

    @Before
    public void setUp() {
        TestSupport.backend();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.password_login);
        tap(login, R.id.find_password);
        find = TestSupport.next(login, FindActivity.class);
    }

    /**
     * Requests a code, waits until the backend has recorded one for the phone, and types that
     * code. It then waits for FindActivity to finish and returns the screen it started.
     */
    private Find2Activity checkCode() {
        type(find, R.id.phone, TestSupport.PHONE);
        tap(find, R.id.get_vc);
        // The code is sent asynchronously, so it stays null until the request has reached the
        // backend.
        waitFor(() -> Backend.smsCode(TestSupport.PHONE) != null);
        type(find, R.id.vc, Backend.smsCode(TestSupport.PHONE));
        tap(find, R.id.next);
        waitFor(find::isFinishing);
        return TestSupport.next(find, Find2Activity.class);
    }

    @Test
    public void theNewPasswordIsSetAndLogsIn() {
        // Both password fields get the same value, so the mismatch check passes.
        Find2Activity find2 = checkCode();
        type(find2, R.id.password, "abc123");
        type(find2, R.id.password_again, "abc123");
        tap(find2, R.id.find);
        waitFor(find2::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // A fresh login screen proves the new password works: logging in with it stores user id 1.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.password_login);
        type(login, R.id.phone, TestSupport.PHONE);
        type(login, R.id.password, "abc123");
        tap(login, R.id.login);
        waitFor(login::isFinishing);
        assertEquals("1", SpUtils.getUserId(login));
    }

    @Test
    public void checksOfThePhoneTheCodeAndTheTwoPasswords() {
        // The checks run in order and only the first failing one is reported: empty phone, then
        // length, then code.
        tap(find, R.id.next);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        // Seven digits is shorter than the required 11.
        type(find, R.id.phone, "1380000");
        tap(find, R.id.next);
        assertEquals("手机号为11位", ShadowToast.getTextOfLatestToast());
        type(find, R.id.phone, TestSupport.PHONE);
        tap(find, R.id.next);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(find, R.id.vc, "0000");
        tap(find, R.id.next);
        // A wrong code is only known once the backend answers, so the test waits for the toast;
        // the screen stays open.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(find.isFinishing());

        Find2Activity find2 = checkCode();
        type(find2, R.id.password, "abc123");
        type(find2, R.id.password_again, "abc124");
        tap(find2, R.id.find);
        // Two different passwords are refused before empty ones are checked, so the mismatch
        // message comes first.
        assertEquals("密码应该一致", ShadowToast.getTextOfLatestToast());
        type(find2, R.id.password, "");
        type(find2, R.id.password_again, "");
        tap(find2, R.id.find);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(find2.isFinishing());
    }

    @Test
    public void aCodeRequestThatFailsAfterTheUserLeftOnlyTellsSo() {
        UrlUtils.BASE_URL = "http://127.0.0.1:1/"; // nothing answers there: the network is down
        // Built without going through login, because only the code request matters here.
        ActivityController<FindActivity> controller = Robolectric.buildActivity(FindActivity.class).setup();
        type(controller.get(), R.id.phone, TestSupport.PHONE);
        controller.get().findViewById(R.id.get_vc).performClick();
        controller.get().findViewById(R.id.back).performClick();
        // The screen is gone before the request fails; the wait shows that the failure toast still
        // appears, and nothing else happens.
        controller.pause().stop().destroy();
        waitFor(() -> "未知错误".equals(ShadowToast.getTextOfLatestToast()));
    }
}
