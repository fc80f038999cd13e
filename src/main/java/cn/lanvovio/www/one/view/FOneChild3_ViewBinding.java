/*
 * Connects FOneChild3's four @BindView fields to views in its inflated layout and clears them
 * again. The constructor looks up each id in the source view and fails if a view is missing or has
 * the wrong type. unbind nulls those fields and the stored target, and a second unbind throws.
 * FOneChild3 binds in onCreateView and unbinds in onDestroyView, so each bind is paired with one
 * unbind.
 */
package cn.lanvovio.www.one.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;
import cn.lanvovio.www.utils.FilterView.FilterView;

public class FOneChild3_ViewBinding implements Unbinder {
  private FOneChild3 target;

  @UiThread
  public FOneChild3_ViewBinding(FOneChild3 target, View source) {
    this.target = target;

    target.mSwipeRf = Utils.findRequiredViewAsType(source, R.id.swipeRf, "field 'mSwipeRf'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.realFilterView = Utils.findRequiredViewAsType(source, R.id.real_filterView, "field 'realFilterView'", FilterView.class);
    target.f_one_child_loading = Utils.findRequiredViewAsType(source, R.id.f_one_child_loading, "field 'f_one_child_loading'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FOneChild3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRf = null;
    target.mRecyclerView = null;
    target.realFilterView = null;
    target.f_one_child_loading = null;
  }
}
