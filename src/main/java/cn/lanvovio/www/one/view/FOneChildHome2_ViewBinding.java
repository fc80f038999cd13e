/*
 * Connects FOneChildHome2 to its inflated layout. The constructor looks up the diary list, the
 * refresh layout and the HomeFilterView under source and stores them in the fragment. unbind()
 * clears all three. Only source is searched, so it must be the root that holds every id. A missing
 * id, or a view of the wrong class, makes the lookup throw.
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
import cn.lanvovio.www.utils.FilterView.HomeFilterView;

/**
 * Binds the diary list, its refresh layout and the diary-type filter into FOneChildHome2.
 * unbind() releases them.
 */
public class FOneChildHome2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind().
   */
  private FOneChildHome2 target;

  @UiThread
  public FOneChildHome2_ViewBinding(FOneChildHome2 target, View source) {
    this.target = target;

    // The filter view holds a recyclerView of its own; the page's list comes first in
    // f_one_child_home, so this lookup finds the page's list.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRf = Utils.findRequiredViewAsType(source, R.id.swipeRf, "field 'mSwipeRf'", SwipeRefreshLayout.class);
    // Checked against HomeFilterView, so another view class under home_filterView makes the lookup
    // throw.
    target.realFilterView = Utils.findRequiredViewAsType(source, R.id.home_filterView, "field 'realFilterView'", HomeFilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FOneChildHome2 target = this.target;
    // A second unbind throws. The target reference is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRf = null;
    target.realFilterView = null;
  }
}
