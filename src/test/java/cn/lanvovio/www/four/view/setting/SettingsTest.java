/*
 * Covers SettingActivity's entries and the screens behind them against the test backend. Each
 * screen is checked through its UI and, where it saves, through a direct Api call. The profile
 * test runs from the Me tab and pauses and resumes the main activity around the edit, so the Me
 * fragment reloads afterwards. Sub-screens that return data are driven through nextForResult and
 * answer. The private helpers resolve a started activity from its intent, click and idle, read
 * texts and the dialog message, fill the password form and tap list rows.
 */
package cn.lanvovio.www.four.view.setting;

import static cn.lanvovio.www.TestSupport.answer;
import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.next;
import static cn.lanvovio.www.TestSupport.nextForResult;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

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
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.four.model.UserInfoBean;
import cn.lanvovio.www.four.view.MeEntriesTest;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.city.CityActivity;

/** Settings and its entries: edit profile, change password, bind a new phone, the FAQ. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Created in setUp after TestSupport.backend, so the calls reach the same backend that the
     * screens use.
     */
    private Api api;

    @Before
    public void setUp() {
        TestSupport.backend();
        api = HttpUtils.getRetrofit().create(Api.class);
    }

    @Test
    public void settingsEntriesOpenTheirScreens() {
        TestSupport.login();
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        // Each entry's started activity is resolved by open from the intent itself, so a wrong
        // target shows as a class mismatch.
        assertEquals(PersonInfoActivity.class, open(settings, R.id.setting_info).getClass());
        assertEquals(PhoneActivity.class, open(settings, R.id.setting_change_phone).getClass());
        assertEquals(ChangePasswordActivity.class, open(settings, R.id.person_change_password).getClass());
        assertEquals(QuestionActivity.class, open(settings, R.id.setting_question).getClass());
    }

    @Test
    public void faqShowsTheBackendsQuestionsAndOpensAndClosesEachAnswer() {
        // There is no login here, so the FAQ is expected to load without a stored user.
        QuestionActivity faq = (QuestionActivity) open(Robolectric.setupActivity(SettingActivity.class), R.id.setting_question);
        RecyclerView list = faq.findViewById(R.id.recyclerView);
        // The backend supplies three questions; row 1 is used because both its toggle and its
        // answer text are checked.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        idleFor(100);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("预约金可以退吗？", text(row, R.id.question_title));
        // Answers start collapsed.
        assertEquals(View.GONE, row.findViewById(R.id.question_content).getVisibility());
        row.findViewById(R.id.question_more).performClick();
        idleFor(100);
        // The holder is fetched again after the click, since the toggle can rebind the row to
        // another view.
        row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.question_content).getVisibility());
        assertEquals("未到店消费的订单可以在订单详情中申请退款。", text(row, R.id.question_content));
        // Opening row 1 leaves row 0 closed, and a second tap on row 1 closes it again.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.question_content).getVisibility());
        row.findViewById(R.id.question_more).performClick();
        idleFor(100);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.question_content).getVisibility());
    }

    @Test
    public void editProfileFromMeSavesAndMeShowsIt() throws Exception {
        Fragment me = MeEntriesTest.openMe();
        Activity main = me.getActivity();
        PersonInfoActivity info = MeEntriesTest.tap(me, R.id.setting_info, PersonInfoActivity.class);
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        // Main is paused here as the profile screen covers it and resumed once that screen
        // finishes; the resume makes the Me fragment show the new name checked at the end.
        system.callActivityOnPause(main);
        // The city is awaited because the profile fills from the backend; once it shows, the name
        // and birthday are set too.
        waitFor(() -> "北京".equals(text(info, R.id.person_add_tv)));
        assertEquals("小美", text(info, R.id.user_name));
        assertEquals("1995-06-18", text(info, R.id.person_birthday_tv));

        // The avatar: the system picker answers with a picture file.
        click(info, R.id.person_avatar_change);
        TestSupport.pickPhotos(info, 1);
        waitFor(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()));

        click(info, R.id.person_name);
        // The name screen is opened for a result, and answer passes what it set back to info,
        // which then shows the new name.
        PersonNameActivity name = nextForResult(info, PersonNameActivity.class);
        ((EditText) name.findViewById(R.id.per_name)).setText("小美美");
        name.findViewById(R.id.per_toolbar_save).performClick();
        answer(info, name);
        assertEquals("小美美", text(info, R.id.user_name));

        click(info, R.id.person_add);
        CityActivity city = nextForResult(info, CityActivity.class);
        // Province row 3, then city row 0, is the pair whose city the assertion expects.
        tapRow(city.findViewById(R.id.recyclerView_province), 3);
        tapRow(city.findViewById(R.id.recyclerView_city), 0);
        answer(info, city);
        assertEquals("石家庄", text(info, R.id.person_add_tv));

        click(info, R.id.person_birthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so month 2 appears as 03 in 1990-03-05.
        date.updateDate(1990, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(1);
        assertEquals("1990-03-05", text(info, R.id.person_birthday_tv));

        click(info, R.id.per_toolbar_save);
        // Saving finishes the profile screen, and the toast is read once it is finishing.
        waitFor(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        system.callActivityOnResume(main);
        waitFor(() -> "小美美".equals(text(me.getView(), R.id.user_name)));
        // Read back from the backend: the city and birthday are stored, and a logo other than the
        // seed path shows the avatar upload replaced it.
        UserInfoBean user = api.getUser("1").execute().body().data;
        assertEquals("石家庄", user.getPer_city());
        assertEquals("1990-03-05", user.getPer_birthday());
        assertNotEquals("img/user/1.png", user.getPer_logo());
    }

    @Test
    public void changedPasswordLogsIn() throws Exception {
        TestSupport.login();
        ChangePasswordActivity screen = (ChangePasswordActivity) open(Robolectric.setupActivity(SettingActivity.class),
                R.id.person_change_password);
        // The old password is 123456 and the new one 654321, typed twice alike.
        passwords(screen, "123456", "654321", "654321");
        waitFor(screen::isFinishing);
        assertEquals("修改成功 ", ShadowToast.getTextOfLatestToast());
        // After the change, login with 654321 answers state 1 and login with PASSWORD answers
        // state -1.
        assertEquals(1, api.login(TestSupport.PHONE, "654321").execute().body().state);
        assertEquals(-1, api.login(TestSupport.PHONE, TestSupport.PASSWORD).execute().body().state);
    }

    @Test
    public void changePasswordRefusesMismatchesTheSamePasswordAndAWrongOldOne() {
        TestSupport.login();
        ChangePasswordActivity screen = Robolectric.setupActivity(ChangePasswordActivity.class);
        // The first two refusals are decided before any request, so their toasts are read at once.
        passwords(screen, "123456", "654321", "654320");
        assertEquals("新密码两次输入应该一致", ShadowToast.getTextOfLatestToast());
        passwords(screen, "123456", "123456", "123456");
        assertEquals("新旧密码不能相同", ShadowToast.getTextOfLatestToast());
        // A wrong old password is only known after the backend answers, so its toast is awaited
        // and the screen must stay open.
        passwords(screen, "111111", "654321", "654321");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void newPhoneIsBoundWithItsCodeAndLogsIn() throws Exception {
        TestSupport.login();
        PhoneActivity screen = (PhoneActivity) open(Robolectric.setupActivity(SettingActivity.class),
                R.id.setting_change_phone);
        String phone = "13900000001";
        ((EditText) screen.findViewById(R.id.phone)).setText(phone);
        click(screen, R.id.get_vc);
        waitFor(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the code is sent, get_vc stays disabled.
        assertFalse(screen.findViewById(R.id.get_vc).isEnabled());
        ((EditText) screen.findViewById(R.id.vc)).setText(Backend.smsCode(phone));
        click(screen, R.id.validation);
        waitFor(screen::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The newly bound number then logs in with the unchanged password.
        assertEquals(1, api.login(phone, TestSupport.PASSWORD).execute().body().state);
    }

    @Test
    public void phoneChecksItsFieldsAndTheCode() {
        TestSupport.login();
        PhoneActivity screen = Robolectric.setupActivity(PhoneActivity.class);
        click(screen, R.id.validation);
        // Field errors show in a dialog's progress_msg rather than as toasts. They are checked in
        // order: empty phone, a seven-digit phone on get_vc, then a missing code.
        assertEquals("请输入手机号", dialogMessage());
        ((EditText) screen.findViewById(R.id.phone)).setText("1390000");
        click(screen, R.id.get_vc);
        assertEquals("手机号最少11位", dialogMessage());
        ((EditText) screen.findViewById(R.id.phone)).setText("13900000001");
        click(screen, R.id.validation);
        assertEquals("请输入验证码", dialogMessage());
        ((EditText) screen.findViewById(R.id.vc)).setText("0000");
        click(screen, R.id.validation);
        // A code of the right shape but the wrong value reaches the backend, which answers with a
        // toast, and the screen stays open.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void phoneWithoutAStoredUserChecksItsFieldsAndCloses() {
        // Without login the same first check applies; the controller is then driven through
        // destroy so the screen also closes with no stored user.
        ActivityController<PhoneActivity> controller = Robolectric.buildActivity(PhoneActivity.class).setup();
        click(controller.get(), R.id.validation);
        assertEquals("请输入手机号", dialogMessage());
        controller.pause().stop().destroy();
    }

    /**
     * The class to expect is read from the intent the click started, so one helper serves every
     * entry; the unchecked cast relies on that intent naming an Activity.
     */
    private static Activity open(Activity settings, int id) {
        click(settings, id);
        Intent intent = shadowOf(settings).peekNextStartedActivity();
        try {
            return next(settings, (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Every click is followed by a short idle, so that posted work such as dialogs and activity
     * starts is processed before the caller checks.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idleFor(1);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Reads the latest dialog's progress_msg, where PhoneActivity shows its field errors.
     */
    private static String dialogMessage() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.progress_msg);
    }

    /**
     * Fills all three password fields and then taps save, so each call replaces the previous
     * attempt's input.
     */
    private static void passwords(ChangePasswordActivity screen, String old, String pw, String again) {
        ((EditText) screen.findViewById(R.id.old_pw)).setText(old);
        ((EditText) screen.findViewById(R.id.new_pw)).setText(pw);
        ((EditText) screen.findViewById(R.id.new_pw_again)).setText(again);
        click(screen, R.id.save);
    }

    /**
     * Scrolls the position into view and idles so it lays out, then clicks its item and idles
     * again so the selection is handled.
     */
    private static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idleFor(1);
    }
}
