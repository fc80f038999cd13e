/*
 * Covers publishing a diary from home's + button. The first test goes from the dialog's publish
 * entry to the finished orders in DiaryOrderActivity, then writes text and picks two photos in
 * CreateDiaryNextActivity. It then reads the user's diary books straight from the backend API to
 * check that the entry was saved. The second test covers the refusals: no login leads to
 * LoginActivity, and empty text or fewer than two photos only raise toasts. tapAddTile is also
 * used by DiaryListActivityTest to add photos to a new entry.
 */
package cn.lanvovio.www.one.view.acbutton;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.MainActivity;
import cn.lanvovio.www.four.model.DiaryListBean;
import cn.lanvovio.www.one.view.login.LoginActivity;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;

/** Publishing a diary from home's + button: choose a finished order, write, pick two photos. */
@RunWith(RobolectricTestRunner.class)
public class PublishDiaryTest {

    /**
     * Each test starts from the same backend data.
     */
    @Before
    public void setUp() {
        TestSupport.backend();
    }

    /** Home's + button, as the user taps it. */
    private static Fragment tapPlus(MainActivity main) {
        // The home fragment is found by its fragment tag, then the floating button inside it is
        // tapped.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("fr01");
        home.getView().findViewById(R.id.float_btn).performClick();
        idleFor(100);
        return home;
    }

    /** Taps the add tile (the strip's last item) of the photo strip. */
    public static void tapAddTile(CreateDiaryNextActivity activity) {
        RecyclerView strip = activity.findViewById(R.id.recyclerView);
        idleFor(100);
        // The add tile is always the strip's last item, so its position is the item count minus
        // one: with no photo picked yet it is position 0.
        strip.getLayoutManager().findViewByPosition(strip.getAdapter().getItemCount() - 1).performClick();
        idleFor(100);
    }

    @Test
    public void textAndTwoPhotosCreateADiaryBook() throws Exception {
        // The returned user id is kept so the diary books of this user can be fetched at the end.
        String userId = TestSupport.login();
        MainActivity main = TestSupport.home();
        Fragment home = tapPlus(main);
        DialogFragment dialog = (DialogFragment) home.getChildFragmentManager().findFragmentByTag("HomeDialog");
        dialog.getDialog().findViewById(R.id.publish).performClick();
        idleFor(100);

        DiaryOrderActivity orders = TestSupport.next(main, DiaryOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // The order list loads asynchronously; the wait ends only once all three finished orders
        // are in the adapter.
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 3);
        idleFor(100);
        // The finished orders, newest first: LV10006 (already has a diary), LV10005, LV10004.
        TextView title = list.getLayoutManager().findViewByPosition(2).findViewById(R.id.order_content_title);
        assertEquals("假体隆鼻", title.getText().toString());
        // Choosing the oldest order, which has no diary yet, opens the writing screen for it.
        list.getLayoutManager().findViewByPosition(2).performClick();

        CreateDiaryNextActivity write = TestSupport.next(orders, CreateDiaryNextActivity.class);
        ((EditText) write.findViewById(R.id.diary_content)).setText("第一天，有点肿。");
        tapAddTile(write);
        TestSupport.pickPhotos(write, 2);
        // Checks the strip's item count once the two picked photos are in.
        assertEquals(2, ((RecyclerView) write.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        write.findViewById(R.id.create_bottom).performClick();
        // The create request is asynchronous, so the test waits for the success toast instead of
        // checking at once.
        waitFor(() -> "日记创建成功".equals(ShadowToast.getTextOfLatestToast()));

        // Reads page 1 of the user's diary books from the backend itself; the newest book's
        // content must be the text written above.
        BaseCallModel<DiaryListBean> books = HttpUtils.getRetrofit().create(Api.class)
                .diaryList(userId, 1).execute().body();
        assertEquals("第一天，有点肿。", books.data.getDiary_books().get(0).getContent());
    }

    @Test
    public void refusedWithoutLoginTextOrTwoPhotos() throws Exception {
        MainActivity main = TestSupport.home();
        // Without a login, the + button leads to LoginActivity instead of the dialog.
        tapPlus(main);
        TestSupport.next(main, LoginActivity.class);

        TestSupport.login();
        // The writing screen is opened directly with an order code, so the check rules can be
        // tested without going through the order list.
        Intent intent = new Intent().putExtra("order_code", "LV10005");
        CreateDiaryNextActivity write = Robolectric.buildActivity(CreateDiaryNextActivity.class, intent).setup().get();
        // Nothing written: the empty-content toast comes first, before any photo check.
        write.findViewById(R.id.create_bottom).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.diary_content)).setText("第一天");
        idleFor(1);
        // Clears the toast so each of the next two assertions can only see the toast of its own
        // tap.
        ShadowToast.reset();
        write.findViewById(R.id.create_bottom).performClick();
        assertEquals("图片不能小于2张", ShadowToast.getTextOfLatestToast());
        tapAddTile(write);
        // One photo is still fewer than two, so the same refusal is shown again.
        TestSupport.pickPhotos(write, 1);
        ShadowToast.reset();
        write.findViewById(R.id.create_bottom).performClick();
        assertEquals("图片不能小于2张", ShadowToast.getTextOfLatestToast());
        idleFor(1);
    }
}
