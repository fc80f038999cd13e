/*
 * Shared helpers for the order tests. open logs in and builds OrderActivity through a controller
 * that callers can stop and restart. rows exposes the adapter's MySection list, and row maps an
 * order code to a laid-out item view. Each order takes two sections: a header summary, and a line
 * whose order sits in t.
 */
package cn.lanvovio.www.four.view.order;

import static cn.lanvovio.www.TestSupport.idleFor;
import static cn.lanvovio.www.TestSupport.waitFor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import cn.lanvovio.www.R;
import cn.lanvovio.www.TestSupport;
import cn.lanvovio.www.three.model.MySection;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** The order list as the Me tab opens it (logged in), and its rows as a user finds them. */
final class Orders {

    private Orders() {
    }

    /** Logs in and opens the order list on its first tab, waiting for the backend's answer. */
    static ActivityController<OrderActivity> open() {
        TestSupport.login();
        ActivityController<OrderActivity> controller = Robolectric.buildActivity(OrderActivity.class).setup();
        // A non-empty list means the first page has arrived, so callers read rows without racing
        // the first load.
        waitFor(() -> !rows(controller.get()).isEmpty());
        return controller;
    }

    @SuppressWarnings("unchecked")
    static List<MySection> rows(OrderActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return ((BaseQuickAdapter<MySection, ?>) list.getAdapter()).getData();
    }

    /** The shown row of that order: its summary (header) or its product line. */
    static View row(OrderActivity activity, String code, boolean header) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<MySection> rows = rows(activity);
        for (int i = 0; i < rows.size(); i++) {
            MySection s = rows.get(i);
            // Headers carry the order code themselves, while lines carry it on their wrapped item
            // t, so the flag decides where the code is read.
            if (s.isHeader == header && code.equals(header ? s.getOrder_code() : s.t.getOrder_code())) {
                // The row is scrolled into place and given time to lay out before its holder is
                // fetched. The view belongs to the current binding, so callers look it up again
                // after a reload.
                list.scrollToPosition(i);
                idleFor(100);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // A missing code fails the test here instead of returning null to the caller.
        throw new AssertionError("no row of " + code);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
