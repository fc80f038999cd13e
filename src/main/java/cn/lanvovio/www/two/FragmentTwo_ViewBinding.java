/*
 * Binds FragmentTwo's list and its SwipeRefreshLayout from the fragment's view. It assigns the
 * views with ids recyclerView and swipeRf to mRecyclerView and mSwipeRf. unbind() nulls both.
 */
package cn.lanvovio.www.two;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

/**
 * Binds the list and its refresh layout into FragmentTwo. unbind() releases them.
 */
public class FragmentTwo_ViewBinding implements Unbinder {
  private FragmentTwo target;

  @UiThread
  public FragmentTwo_ViewBinding(FragmentTwo target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has another view type, so the layout must contain
    // both views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRf = Utils.findRequiredViewAsType(source, R.id.swipeRf, "field 'mSwipeRf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentTwo target = this.target;
    // A second unbind throws. The target reference is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRf = null;
  }
}
