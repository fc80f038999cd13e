/*
 * Opens the Me tab of a logged-in, located app once, then taps each entry in turn, building the
 * screen it starts through TestSupport.next and checking its seed content. openMe and tap are
 * public and text and rowTexts package-visible, so other tests can reuse them. The tab stays open
 * throughout, so each tap's screen is built before the next tap.
 */
package cn.lanvovio.www.four.view;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.next;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.MainActivity;
import cn.lanvovio.www.four.view.qa.QuestionAnswerActivity;
import cn.lanvovio.www.four.view.setting.ChangePasswordActivity;
import cn.lanvovio.www.four.view.setting.PhoneActivity;
import cn.lanvovio.www.four.view.setting.QuestionActivity;
import cn.lanvovio.www.four.view.setting.SettingActivity;

/** The Me tab's entries; coupons, points, follows, fans and Q&A, each opened from it. */
@RunWith(RobolectricTestRunner.class)
public class MeEntriesTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** Logs the seed user in, starts the app and opens the Me tab once it shows the profile. */
    public static Fragment openMe() {
        TestSupport.login();
        MainActivity main = TestSupport.home();
        main.findViewById(R.id.rb_me).performClick();
        waitFor(() -> {
            Fragment me = main.getSupportFragmentManager().findFragmentByTag("fr04");
            // getView is checked first because the fragment has a view only once it has been
            // created.
            return me != null && me.getView() != null
                    && "小美".equals(text(me.getView(), R.id.user_name));
        });
        return main.getSupportFragmentManager().findFragmentByTag("fr04");
    }

    /** Taps the view id of the Me tab and opens the screen it starts. */
    public static <T extends Activity> T tap(Fragment me, int id, Class<T> type) {
        me.getView().findViewById(id).performClick();
        // One millisecond of looper time runs what the click posted before the started intent is
        // read.
        idleFor(1);
        return next(me.getActivity(), type);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of view id in the first rows of the list, laid out. */
    static String rowTexts(RecyclerView list, int id, int rows) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < rows; i++) {
            // Each row is scrolled into view and laid out first, because
            // findViewHolderForAdapterPosition returns null for rows not laid out.
            list.scrollToPosition(i);
            idleFor(100);
            // Each text ends in ';', so two rows named 用户名 read "用户名;用户名;".
            texts.append(text(list.findViewHolderForAdapterPosition(i).itemView, id)).append(';');
        }
        return texts.toString();
    }

    @Test
    public void entriesOfMeOpenTheirScreens() {
        Fragment me = openMe();
        tap(me, R.id.f_four_collect, CollectActivity.class);
        tap(me, R.id.f_four_setting, SettingActivity.class);
        tap(me, R.id.person_change_password, ChangePasswordActivity.class);
        tap(me, R.id.setting_change_phone, PhoneActivity.class);
        tap(me, R.id.setting_question, QuestionActivity.class);

        DiscountsActivity discounts = tap(me, R.id.f_four_discounts, DiscountsActivity.class);
        RecyclerView coupons = discounts.findViewById(R.id.recyclerView);
        // The first tab shows the ten coupons of the seed data.
        assertEquals(10, coupons.getAdapter().getItemCount());
        // Rows of the first tab use the to_be_used background; after a tap on the third tab (index
        // 2) the same first row uses overdue.
        assertEquals(R.mipmap.to_be_used, couponBackground(coupons));
        ViewGroup tabs = discounts.findViewById(R.id.discounts_tl_1);
        tabs.getChildAt(2).performClick();
        idleFor(100);
        assertEquals(R.mipmap.overdue, couponBackground(coupons));

        IntegralActivity integral = tap(me, R.id.f_four_integral, IntegralActivity.class);
        integral.findViewById(R.id.instruction).performClick();
        // text() takes a root view, so the new screen's title is read through its decor view.
        assertEquals("了解美分", text(next(integral, InstructionActivity.class).getWindow().getDecorView(), R.id.base_title));

        FollowActivity follow = tap(me, R.id.f_four_follow, FollowActivity.class);
        assertEquals("用户名;用户名;", rowTexts(follow.findViewById(R.id.recyclerView), R.id.follow_name, 2));
        FansActivity fans = tap(me, R.id.f_four_fans, FansActivity.class);
        assertEquals("用户名;用户名;", rowTexts(fans.findViewById(R.id.recyclerView), R.id.fans_name, 2));

        QuestionAnswerActivity qa = tap(me, R.id.f_four_qn, QuestionAnswerActivity.class);
        idleFor(100);
        // The manager's list is taken in order: questions first, answers second, with questions
        // shown on open.
        Fragment questions = qa.getSupportFragmentManager().getFragments().get(0);
        Fragment answers = qa.getSupportFragmentManager().getFragments().get(1);
        assertTrue(questions.isVisible() && answers.isHidden());
        assertEquals("标题;标题;", rowTexts(questions.getView().findViewById(R.id.recyclerView),
                R.id.person_question_title, 2));
        ((ViewGroup) qa.findViewById(R.id.order_tab)).getChildAt(1).performClick();
        idleFor(100);
        assertTrue(answers.isVisible() && questions.isHidden());
        // The answers list holds six items from the seed data.
        assertEquals(6, ((RecyclerView) answers.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    private static int couponBackground(RecyclerView list) {
        list.scrollToPosition(0);
        idleFor(100);
        View row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_bg);
        // getCreatedFromResId gives the resource the drawable came from, so backgrounds are
        // compared by resource and not by pixels.
        return shadowOf(row.getBackground()).getCreatedFromResId();
    }
}
