/*
 * Wires ChooseProjectActivity's annotated views and its toolbar click handler. Five required views
 * are assigned straight into the activity's fields. The toolbar_next view both fills a field and
 * routes its clicks to setViewClick through a debouncing listener. unbind nulls every field and
 * detaches the listener, and a second call throws.
 */
package cn.lanvovio.www.one.view.acbutton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class ChooseProjectActivity_ViewBinding implements Unbinder {
    private ChooseProjectActivity target;

    private View toolbarNextView;

    @UiThread
    public ChooseProjectActivity_ViewBinding(ChooseProjectActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseProjectActivity_ViewBinding(final ChooseProjectActivity target, View source) {
        this.target = target;

        // Each required lookup fails right here if its id is missing or the view has another type,
        // naming the field in the error.
        target.mProjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.project_recyclerView, "field 'mProjectRecyclerView'", RecyclerView.class);
        target.mSearchRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recyclerView, "field 'mSearchRecyclerView'", RecyclerView.class);
        target.mProject_tag = Utils.findRequiredViewAsType(source, R.id.project_tag, "field 'mProject_tag'", TagFlowLayout.class);
        target.mProject_edit = Utils.findRequiredViewAsType(source, R.id.project_edit, "field 'mProject_edit'", EditText.class);
        target.mProject_add_tag = Utils.findRequiredViewAsType(source, R.id.project_add_tag, "field 'mProject_add_tag'", LinearLayout.class);
        View view;
        // This view is a click target and a field at once, so it is fetched untyped first and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.toolbar_next, "field 'toolbar_next' and method 'setViewClick'");
        target.toolbar_next = Utils.castView(view, R.id.toolbar_next, "field 'toolbar_next'", TextView.class);
        // The reference is kept so unbind can clear the listener even after the activity's field
        // is nulled.
        toolbarNextView = view;
        // Quick repeated taps are debounced, so the result is set and finish called once per
        // burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseProjectActivity target = this.target;
        // Nulling target right after this check makes a second unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProjectRecyclerView = null;
        target.mSearchRecyclerView = null;
        target.mProject_tag = null;
        target.mProject_edit = null;
        target.mProject_add_tag = null;
        target.toolbar_next = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        toolbarNextView.setOnClickListener(null);
        toolbarNextView = null;
    }
}
