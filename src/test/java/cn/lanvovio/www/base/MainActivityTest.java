/*
 * Each test starts with a seeded backend and the app located in 北京市 through TestSupport.home, then
 * taps the bottom radio buttons and checks which fragment in sub_content shows. shown() fails when
 * two fragments there are unhidden at once, so each tab switch must hide the previous fragment.
 * The exit test depends on MainActivity timing back presses by the wall clock.
 */
package cn.lanvovio.www.base;

import static cn.lanvovio.www.TestSupport.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.four.view.FragmentFour;
import cn.lanvovio.www.one.view.FragmentOne;
import cn.lanvovio.www.one.view.login.LoginActivity;
import cn.lanvovio.www.three.view.FragmentThree;
import cn.lanvovio.www.two.FragmentTwo;

/** The host screen after a location fix: its four tabs, the Me tab's login gate and the exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void setUp() {
        TestSupport.backend();
        main = TestSupport.home();
    }

    /** The one fragment of sub_content that shows. */
    private Fragment shown() {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only unhidden fragments in sub_content count; a second match fails at
            // assertEquals(null, shown).
            if (f.getId() == R.id.sub_content && !f.isHidden()) {
                assertEquals(null, shown);
                shown = f;
            }
        }
        return shown;
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        // 100 ms of looper time let the fragment transaction commit before shown() reads the
        // manager.
        idleFor(100);
    }

    @Test
    public void tabsSwitchTheirFragmentsAndMeWantsALogin() {
        assertTrue(shown() instanceof FragmentOne);
        tap(R.id.rb_location);
        assertTrue(shown() instanceof FragmentTwo);
        tap(R.id.rb_like);
        assertTrue(shown() instanceof FragmentThree);

        tap(R.id.rb_me);
        // Without a stored user, the Me tab starts LoginActivity instead of showing its fragment.
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The checked button goes back to home, and the home fragment is still the one shown.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.rb_me)).isChecked());
        assertTrue(shown() instanceof FragmentOne);

        // Once login stores the user id, the same tap shows FragmentFour.
        TestSupport.login();
        tap(R.id.rb_me);
        assertTrue(shown() instanceof FragmentFour);
        tap(R.id.rb_home);
        assertTrue(shown() instanceof FragmentOne);
    }

    @Test
    public void aSecondBackWithinTwoSecondsClosesEveryScreen() throws InterruptedException {
        tap(R.id.rb_me);
        // LoginActivity is built so the exit can be seen to finish it as well as main.
        LoginActivity login = TestSupport.next(main, LoginActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The window is measured on the wall clock.
        Thread.sleep(2100);
        // Clearing recorded toasts proves the next assertion sees a new toast, not the earlier
        // one.
        ShadowToast.reset();
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // This third press comes within two seconds of the second, so main finishes and so does
        // every other open screen, LoginActivity included.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
        assertTrue(login.isFinishing());
    }
}
