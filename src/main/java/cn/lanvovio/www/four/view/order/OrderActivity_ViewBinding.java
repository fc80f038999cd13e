/*
 * Binds OrderActivity's swipe-refresh layout, status tab bar and list from its window when
 * constructed. unbind releases all three and may run only once.
 */
package cn.lanvovio.www.four.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds OrderActivity's refresh layout, status tabs and list.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Searches the decor view, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or of the wrong type, and the first failure stops
    // the remaining bindings.
    target.mSwipeRf = Utils.findRequiredViewAsType(source, R.id.swipeRf, "field 'mSwipeRf'", SwipeRefreshLayout.class);
    target.mOrder_tab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'mOrder_tab'", CommonTabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRf = null;
    target.mOrder_tab = null;
    target.mRecyclerView = null;
  }
}
