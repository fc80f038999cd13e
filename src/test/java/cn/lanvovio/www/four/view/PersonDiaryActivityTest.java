/*
 * Checks, under Robolectric against the test backend, that both diary entries of the Me tab open
 * PersonDiaryActivity. It then checks that the list shows the seed user's three books, newest
 * first, with their like and comment counts. Finally, tapping a book must start DiaryListActivity
 * with the user id and book id as extras.
 */
package cn.lanvovio.www.four.view;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static cn.lanvovio.www.four.view.MeEntriesTest.tap;
import static cn.lanvovio.www.four.view.MeEntriesTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.four.adapter.PersonDiaryAdapter;
import cn.lanvovio.www.one.view.diary.DiaryListActivity;

/** My diary books, from both diary entries of the Me tab; a book opens its diary. */
@RunWith(RobolectricTestRunner.class)
public class PersonDiaryActivityTest {

    @Before
    public void setUp() {
        // The expected counts and ids below depend on the seed data that TestSupport.backend
        // prepares before each test.
        TestSupport.backend();
    }

    @Test
    public void bothDiaryEntriesListTheBooksAndABookOpensItsDiary() {
        Fragment me = MeEntriesTest.openMe();
        // The first entry is only checked to open a PersonDiaryActivity; the screen from the
        // second entry is the one inspected.
        tap(me, R.id.user_notepad, PersonDiaryActivity.class);
        PersonDiaryActivity books = tap(me, R.id.f_four_diary, PersonDiaryActivity.class);
        RecyclerView list = books.findViewById(R.id.recyclerView);
        List<?> rows = ((PersonDiaryAdapter) list.getAdapter()).getData();
        // rows is the adapter's own data list, so the condition sees it fill as the backend
        // answers; three is the seed's book count.
        waitFor(() -> rows.size() == 3);
        // Scrolling to row 0 and idling lets the RecyclerView lay the row out, so
        // findViewHolderForAdapterPosition finds a holder for it.
        list.scrollToPosition(0);
        idleFor(100);
        // The newest book first: the seed's book 3, 8 likes and 2 comments.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("8", text(first, R.id.praise_count));
        assertEquals("2", text(first, R.id.comment_count));

        first.performClick();
        Intent intent = shadowOf(books).peekNextStartedActivity();
        // Both extras default to 0, so a missing extra fails here. The expected values are user 1,
        // the logged-in seed user, and book 3, the first row that was tapped.
        assertEquals(1, intent.getIntExtra("use_id", 0));
        assertEquals(3, intent.getIntExtra("book_id", 0));
        TestSupport.next(books, DiaryListActivity.class);
    }
}
