/*
 * Binds MakeAppActivity's list and two total text views from the activity's view tree, and routes
 * debounced clicks on the submit view to target.setViewClick. unbind clears those fields and the
 * listener, and it may be called only once.
 */
package cn.lanvovio.www.three.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class MakeAppActivity_ViewBinding implements Unbinder {

    private MakeAppActivity target;

    private View submitView;

    @UiThread
    public MakeAppActivity_ViewBinding(MakeAppActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MakeAppActivity_ViewBinding(final MakeAppActivity target, View source) {
        this.target = target;

        View view;


        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.all_make_price = Utils.findRequiredViewAsType(source, R.id.all_make_price, "field 'all_make_price'", TextView.class);
        target.all_balance_price = Utils.findRequiredViewAsType(source, R.id.all_balance_price, "field 'all_balance_price'", TextView.class);


        // The submit view gets no field in the activity; it is kept in submitView only so unbind
        // can detach its listener.
        view = Utils.findRequiredView(source, R.id.make_app_submit, "method 'setViewClick'");
        this.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setViewClick(v);
            }
        });

    }

    /**
     * Called when a binding is cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        MakeAppActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mRecyclerView = null;
            target.all_make_price = null;
            target.all_balance_price = null;


            this.submitView.setOnClickListener(null);
            this.submitView = null;


        }
    }
}
