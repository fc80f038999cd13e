/*
 * Builds the user's collections through the app's own API, opens CollectActivity and checks its
 * paging, a row's tap and a swipe that deletes. The backend's collections are then read back
 * through the same API. The adapter's data list is held by reference, so each wait watches it grow
 * or shrink as answers land.
 */
package cn.lanvovio.www.four.view;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.four.adapter.CollectAdapter;
import cn.lanvovio.www.three.model.ProjectBean;
import cn.lanvovio.www.three.view.detail.DetailsActivity2;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.UrlUtils;

/** My collections: pages, a row opening its goods, a swipe taking it out of the backend's collections. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    private Api api;
    private String userId;

    @Before
    public void setUp() throws Exception {
        TestSupport.backend();
        userId = TestSupport.login();
        // The same Retrofit setup the app uses, so these calls reach the server that backend()
        // reset.
        api = HttpUtils.getRetrofit().create(Api.class);
    }

    @Test
    public void pagesOpenAndSwipeAway() throws Exception {
        // The seed user has goods 1 and 15; eleven more make two pages.
        for (int id = 2; id <= 12; id++) {
            // Each put runs synchronously, so all thirteen collections exist before the screen
            // asks for them.
            api.putCollect(userId, id + "").execute();
        }
        CollectActivity activity = Robolectric.setupActivity(CollectActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<?> rows = ((CollectAdapter) list.getAdapter()).getData();
        // The first page brings 10 rows; scrolling to position 10 loads the next page, giving 13
        // (the 2 seeded plus 11 added).
        waitFor(() -> rows.size() == 10);
        list.scrollToPosition(10);
        waitFor(() -> rows.size() == 13);

        list.scrollToPosition(0);
        idleFor(100);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Position 0 holds goods 12, the last one added and the highest id.
        assertEquals("卧蚕填充", ((TextView) first.itemView.findViewById(R.id.project_title)).getText().toString());
        first.itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity2.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the goods id under UrlUtils.GOODS_DETAIL; getIntExtra gives 0
        // if it is missing.
        assertEquals(12, detail.getIntExtra(UrlUtils.GOODS_DETAIL, 0));

        swipeRight(list, first.itemView);
        waitFor(() -> "收藏删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The swiped row leaves the local list, taking it from 13 to 12.
        assertEquals(12, rows.size());
        assertFalse(collected().contains(12));
        // The backend also holds 12 across both pages, so the delete reached it.
        assertEquals(12, collected().size());
    }

    /** A finger drawn across the row to the right, past half the list's width. */
    private static void swipeRight(RecyclerView list, View row) {
        // Every event shares down time t, and moves are stamped 16 ms apart.
        long t = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten steps of width/12 move x from 10 to 10 + 10/12 of the width; with a width of 480
            // each step is 40 and x ends at 410.
            x += list.getWidth() / 12f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The up event comes at t + 180, 20 ms after the last move at t + 160.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 180, MotionEvent.ACTION_UP, x, y, 0));
        // A second of looper time lets the swipe finish and runs what it posts.
        idleFor(1000);
    }

    private List<Integer> collected() throws Exception {
        List<Integer> ids = new ArrayList<>();
        // Only pages 1 and 2 are read; ten rows per page covers the twelve or thirteen collections
        // here.
        for (int page = 1; page <= 2; page++) {
            for (ProjectBean.ListBean row : api.getCollect(page, userId).execute().body().data.getList()) {
                ids.add(row.getId());
            }
        }
        return ids;
    }
}
