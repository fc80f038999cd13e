/*
 * Opens PersonActivity from the Me tab's avatar and checks its two ViewPager tabs. The second
 * tab's fragment must load six question items once its tab is selected. The collapsing header must
 * show a blank title when expanded and the user's nickname when collapsed. The toolbar's share
 * item must only show a toast.
 */
package cn.lanvovio.www.four.view.person;

import static cn.lanvovio.www.TestSupport.idleFor;
import static org.junit.Assert.assertEquals;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.four.view.MeEntriesTest;

/** The personal page, opened by the Me tab's avatar: its two tabs, collapsing header and share item. */
@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void avatarOpensThePersonalPage() {
        PersonActivity person = MeEntriesTest.tap(MeEntriesTest.openMe(), R.id.person_img, PersonActivity.class);
        TabLayout tabs = person.findViewById(R.id.tab_layout);
        assertEquals("日记本", tabs.getTabAt(0).getText().toString());
        assertEquals("咨询", tabs.getTabAt(1).getText().toString());
        ViewPager pager = person.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        // Fragment 0 is present as soon as the screen opens; fragment 1 is only read after its tab
        // is selected and the pager has idled.
        assertEquals(PersonDiaryF.class, person.getSupportFragmentManager().getFragments().get(0).getClass());
        tabs.getTabAt(1).select();
        idleFor(1000);
        assertEquals(1, pager.getCurrentItem());
        Fragment questions = person.getSupportFragmentManager().getFragments().get(1);
        assertEquals(6, ((RecyclerView) questions.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        CollapsingToolbarLayout header = person.findViewById(R.id.collapse_toolbar);
        // While expanded, the title is a single space.
        assertEquals(" ", header.getTitle().toString());
        ((AppBarLayout) person.findViewById(R.id.appBarLayout)).setExpanded(false, false);
        // setExpanded(false, false) collapses at once without animation, and the idle lets the
        // header's title change take effect.
        idleFor(100);
        assertEquals("飞翔的猪", header.getTitle().toString());

        Toolbar toolbar = person.findViewById(R.id.person_toolbar);
        // This triggers the share item as a tap on it would.
        toolbar.getMenu().performIdentifierAction(R.id.share, 0);
        assertEquals("分享", ShadowToast.getTextOfLatestToast());
    }
}
