/*
 * Wires BalancePaymentActivity's RecyclerView field when constructed and nulls it on unbind. A
 * second unbind is rejected.
 */
package cn.lanvovio.www.four.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

/**
 * Binds BalancePaymentActivity's list.
 */
public class BalancePaymentActivity_ViewBinding implements Unbinder {
  private BalancePaymentActivity target;

  @UiThread
  public BalancePaymentActivity_ViewBinding(BalancePaymentActivity target) {
    // The decor view is the search root, so content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalancePaymentActivity_ViewBinding(BalancePaymentActivity target, View source) {
    this.target = target;

    // Fails with an exception naming mRecyclerView when the view is missing or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalancePaymentActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
