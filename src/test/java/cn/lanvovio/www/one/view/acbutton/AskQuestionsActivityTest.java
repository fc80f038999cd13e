/*
 * Checks the ask-question flow end to end: home's + button opens a dialog, whose question entry
 * opens AskQuestionsActivity. There the title counter and the 40-character cap are checked, and
 * ChooseProjectActivity is opened for a result to pick project tags. The test then confirms that
 * the three chosen tags come back as chips on the form. Each step waits on the one before: each
 * new screen is taken from the activity that started it, so the calls must run in this order.
 */
package cn.lanvovio.www.one.view.acbutton;

import static cn.lanvovio.www.TestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.MainActivity;

/** Asking a question from home's + button: the title counter and limit, project tags as chips. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionsActivityTest {

    /**
     * Runs before each test so every test starts against the same backend data.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /**
     * Reads the label of the chip at a given position; each chip keeps its text in a child with id
     * tv, not on itself.
     */
    private static String text(ViewGroup group, int index) {
        return ((TextView) group.getChildAt(index).findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void questionButtonOpensTheFormWithCounterLimitAndChosenTags() {
        TestSupport.login();
        MainActivity main = TestSupport.home();
        // The home fragment is looked up by its fragment tag, so renaming that tag in the app
        // breaks this lookup.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("fr01");
        home.getView().findViewById(R.id.float_btn).performClick();
        // Gives the click's posted work time to show the dialog before the dialog fragment is
        // looked up by its tag.
        idleFor(100);
        DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("HomeDialog");
        dialog.getDialog().findViewById(R.id.question).performClick();
        idleFor(100);
        // The dialog fragment must be gone once the question entry has been chosen, so tapping the
        // entry also dismisses the dialog.
        assertNull(home.getChildFragmentManager().findFragmentByTag("HomeDialog"));
        AskQuestionsActivity ask = TestSupport.next(main, AskQuestionsActivity.class);

        EditText title = ask.findViewById(R.id.ask_question_title);
        TextView counter = ask.findViewById(R.id.ask_question_hint_num);
        // Clears earlier toasts so the assertNull below can only fail because of a toast raised by
        // this title.
        ShadowToast.reset();
        title.setText("双眼皮多久消肿");
        // The seven-character title gives "7/40": the counter shows current length over the limit.
        assertEquals("7/40", counter.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Six copies of the seven-character title, longer than the limit, so the field has to cut
        // the text.
        String fortyOne = "双眼皮多久消肿双眼皮多久消肿双眼皮多久消肿双眼皮多久消肿双眼皮多久消肿双眼皮多久消肿";
        title.setText(fortyOne);
        // Only the first 40 characters stay in the field, and a toast reports the limit.
        assertEquals(fortyOne.substring(0, 40), title.getText().toString());
        assertEquals("40/40", counter.getText().toString());
        assertEquals("不能超过40个字", ShadowToast.getTextOfLatestToast());

        ask.findViewById(R.id.ask_question_choose).performClick();
        // The tag picker is started for a result; its answer is handed back to the form further
        // down.
        ChooseProjectActivity choose = TestSupport.nextForResult(ask, ChooseProjectActivity.class);
        ViewGroup tags = choose.findViewById(R.id.project_tag);
        ViewGroup chips = choose.findViewById(R.id.project_add_tag);
        assertEquals("确认", ((TextView) choose.findViewById(R.id.toolbar_next)).getText().toString());
        // Picks the first two tags of the first group; together with the one below, this makes
        // three chips.
        tags.getChildAt(0).performClick();
        tags.getChildAt(1).performClick();
        // Another group's tags, then one tag too many.
        RecyclerView groups = choose.findViewById(R.id.project_recyclerView);
        idleFor(100);
        // Switching to the second group replaces the tag row with that group's tags, which the
        // next assertion shows.
        groups.getLayoutManager().findViewByPosition(1).performClick();
        assertEquals("标签21", ((TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(0).performClick();
        // This is a fourth pick, so it is refused with the "at most 3" toast, and the chip row
        // keeps its three chips.
        tags.getChildAt(1).performClick();
        assertEquals("最多选择3个", ShadowToast.getTextOfLatestToast());
        assertEquals(3, chips.getChildCount());
        assertEquals("标签21", text(chips, 2));

        // Confirming returns the chosen tags; answer passes the picker's result back to the form.
        choose.findViewById(R.id.toolbar_next).performClick();
        TestSupport.answer(ask, choose);
        ViewGroup added = ask.findViewById(R.id.ask_question_add);
        assertEquals(3, added.getChildCount());
        // The chips keep the order in which the tags were picked: two from the first group, then
        // one from the second.
        assertEquals("标签11", text(added, 0));
        assertEquals("标签12", text(added, 1));
        assertEquals("标签21", text(added, 2));
        idleFor(1);
    }
}
