/*
 * Connects FOneChildHodgepodge to a view tree that the caller supplies. The constructor finds the
 * recycler view and the swipe refresh layout under source and writes them into the fragment.
 * unbind() sets them back to null. There is no one-argument constructor, so the caller must pass
 * the inflated root. A missing id makes the lookup throw.
 */
package cn.lanvovio.www.one.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

/**
 * Binds the list and its refresh layout into FOneChildHodgepodge. unbind() releases them.
 */
public class FOneChildHodgepodge_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). Its null state marks the binding as released.
   */
  private FOneChildHodgepodge target;

  @UiThread
  public FOneChildHodgepodge_ViewBinding(FOneChildHodgepodge target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRf = Utils.findRequiredViewAsType(source, R.id.swipeRf, "field 'mSwipeRf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FOneChildHodgepodge target = this.target;
    // A second unbind throws. The target reference is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRf = null;
  }
}
