/*
 * Generated view binding for HomeFilterView. ButterKnife.bind(this, view) in the view's init()
 * reaches the two-argument constructor, which fills the grid, mask, panel and close fields from
 * the inflated layout. unbind() nulls those fields; it may be called only once.
 */
package cn.lanvovio.www.utils.FilterView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class HomeFilterView_ViewBinding implements Unbinder {
    private HomeFilterView target;

    @UiThread
    public HomeFilterView_ViewBinding(HomeFilterView target) {
        // Uses the view itself as the root when searching for the bound ids.
        this(target, target);
    }

    @UiThread
    public HomeFilterView_ViewBinding(HomeFilterView target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The mask is looked up without a type, so any View subclass with this id is accepted.
        target.viewMaskBg = Utils.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
        target.mHome_filterView = Utils.findRequiredViewAsType(source, R.id.home_filterView, "field 'mHome_filterView'", LinearLayout.class);
        target.mHome_filter_close = Utils.findRequiredViewAsType(source, R.id.home_filter_close, "field 'mHome_filter_close'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFilterView target = this.target;
        // A second unbind() finds the target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored target is cleared first, which marks this binding as used even before the
        // fields are reset.
        this.target = null;

        target.mRecyclerView = null;
        target.viewMaskBg = null;
        target.mHome_filterView = null;
        target.mHome_filter_close = null;
    }
}
