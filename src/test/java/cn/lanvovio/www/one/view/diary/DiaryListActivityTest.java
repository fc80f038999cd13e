/*
 * Covers reading a diary book in DiaryListActivity and the owner adding an entry to it. The list
 * holds a header at position 0, then one row per entry, then a footer, which is why entries start
 * at position 1. The first test scrolls so rows are reused, and checks that an entry with only
 * photos shows no text left over from another entry. The second test checks the owner-only update
 * bar, the header and footer links, and the photo dialog's picture addresses. It then writes a new
 * entry through CreateDiaryNextActivity and checks that the book reloads with it when it comes
 * back to the front.
 */
package cn.lanvovio.www.one.view.diary;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.one.model.DiaryBean;
import cn.lanvovio.www.one.view.acbutton.CreateDiaryNextActivity;
import cn.lanvovio.www.one.view.acbutton.PublishDiaryTest;
import cn.lanvovio.www.two.view.RevertAllActivity;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.dialog.ShowImagesDialog;

/** Reading a diary book: entries, days, photo grid and dialog; the owner adds an entry. */
@RunWith(RobolectricTestRunner.class)
public class DiaryListActivityTest {

    /**
     * Each test starts from the same backend data.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** Opened as the home feed opens it. */
    private static ActivityController<DiaryListActivity> open(int useId, int bookId) {
        // The extras carry the author's user id and the book id; the activity is built, created
        // and resumed in one step.
        Intent intent = new Intent().putExtra("use_id", useId).putExtra("book_id", bookId);
        return Robolectric.buildActivity(DiaryListActivity.class, intent).setup();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolls first because the layout manager only has views for laid-out positions; an
        // off-screen position would give null.
        list.scrollToPosition(position);
        idleFor(100);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a row's first thumbnail and returns the addresses the photo dialog pages through. */
    private static List<?> tapPhoto(View row) throws Exception {
        // Each entry row holds a grid of its photos; the entries used here all have exactly two.
        RecyclerView grid = row.findViewById(R.id.diary_recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.getLayoutManager().findViewByPosition(0).performClick();
        idleFor(100);
        // The photo tap shows a ShowImagesDialog, whose pager shows the tapped entry's pictures.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShowImagesDialog && dialog.isShowing());
        ViewPager pager = (ViewPager) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        // The pager adapter's picture list is not reached through a public method, so the first
        // declared field of a List type is read by reflection.
        for (Field field : pager.getAdapter().getClass().getDeclaredFields()) {
            if (List.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                return (List<?>) field.get(pager.getAdapter());
            }
        }
        // Thrown when the adapter has no List field, so the test fails with a clear message
        // instead of returning nothing.
        throw new AssertionError("no pictures");
    }

    @Test
    public void anEntryWithPhotosOnlyShowsNoTextOfAnother() {
        RecyclerView list = open(1, 3).get().findViewById(R.id.recyclerView);
        // Book 3 has seven entries; the wait ends once all of them are in the adapter.
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 7);
        // Scrolled down, the rows that left at the top are reused for the next entries.
        while (list.getLayoutManager().findViewByPosition(6) == null) {
            // Scrolls 100 pixels at a time until position 6 is laid out, so rows that left the top
            // are rebound to later entries.
            list.scrollBy(0, 100);
            idleFor(10);
        }
        View photosOnly = list.getLayoutManager().findViewByPosition(6);
        assertEquals("术后第6天", text(photosOnly, R.id.diary_day));
        // The photos-only entry must show empty text, so a reused row must not keep the text of
        // the entry it showed before.
        assertEquals("", text(photosOnly, R.id.diary_content));
    }

    @Test
    public void ownerReadsTheBookSeesAnEntrysPhotosAndAddsAnEntry() throws Exception {
        // Another reader does not get the update bar.
        DiaryListActivity other = open(1, 1).get();
        // With no login, the reader is not the book's author, so the update bar is hidden.
        assertEquals(View.GONE, other.findViewById(R.id.home_diaryList_top).getVisibility());

        TestSupport.login();
        ActivityController<DiaryListActivity> controller = open(1, 1);
        DiaryListActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Book 1 holds two entries, which appear at rows 1 and 2, between the header and the
        // footer.
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 2);
        assertEquals("术后第1天", text(row(list, 1), R.id.diary_day)); // after the header
        View second = row(list, 2);
        assertEquals("一周拆线，眼睛变大了。", text(second, R.id.diary_content));
        assertEquals("术后第8天", text(second, R.id.diary_day));
        String base = UrlUtils.IMG_BASE_URL;
        // The dialog's addresses are the image base URL followed by each photo's relative path, in
        // grid order.
        assertEquals(Arrays.asList(base + "img/diary/2a.png", base + "img/diary/2b.png"), tapPhoto(second));
        ShadowDialog.getLatestDialog().dismiss();
        // The header's before button opens AlbumActivity; the footer's more button, at position 3
        // after two entries, opens RevertAllActivity.
        row(list, 0).findViewById(R.id.before).performClick();
        assertEquals(AlbumActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row(list, 3).findViewById(R.id.diary_footer_more).performClick();
        assertEquals(RevertAllActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Logged in as the author, the update bar is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_diaryList_top).getVisibility());
        activity.findViewById(R.id.update_diary).performClick();
        // The book is paused and stopped, as when the writing screen covers it, so restart and
        // resume below act like coming back to it.
        controller.pause().stop();
        CreateDiaryNextActivity write = TestSupport.next(activity, CreateDiaryNextActivity.class);
        ((EditText) write.findViewById(R.id.diary_content)).setText("一个月了，很自然。");
        PublishDiaryTest.tapAddTile(write);
        TestSupport.pickPhotos(write, 2);
        write.findViewById(R.id.create_bottom).performClick();
        // The writing screen finishes once the entry is saved; the toast is checked after that.
        waitFor(write::isFinishing);
        assertEquals("日记添加成功", ShadowToast.getTextOfLatestToast());

        // Back on the book, it reloads with the new entry, whose photo opens its own pictures.
        controller.restart().resume();
        // On coming back, the book reloads from the backend and now holds three entries.
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 3);
        View third = row(list, 3);
        assertEquals("一个月了，很自然。", text(third, R.id.diary_content));
        // The new entry's photo paths are set by the backend, so they are read back from the
        // book's details instead of being written out here.
        DiaryBean.Diary2Bean added = HttpUtils.getRetrofit().create(Api.class)
                .diaryDetail(1, 1, 1).execute().body().data.getDiary().get(2);
        assertEquals(Arrays.asList(base + added.getBer_img(), base + added.getAft_img()), tapPhoto(third));
    }
}
