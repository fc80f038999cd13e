/*
 * Connects CancelOrderActivity to its layout by assigning the four views it uses and routing
 * clicks on three buttons to setViewClick. The constructor does the lookups and attaches
 * listeners; unbind reverses both, and it may run only once.
 */
package cn.lanvovio.www.four.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class CancelOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CancelOrderActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View orderBackView;
  private View orderCancelView;
  private View orderCancelBottomView;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.mAdd_view = Utils.findRequiredViewAsType(source, R.id.cancel_order_add, "field 'mAdd_view'", LinearLayout.class);
    target.mCancel_order_all_price = Utils.findRequiredViewAsType(source, R.id.cancel_order_all_price, "field 'mCancel_order_all_price'", TextView.class);
    target.mCancel_order_mk_price = Utils.findRequiredViewAsType(source, R.id.cancel_order_mk_price, "field 'mCancel_order_mk_price'", TextView.class);
    target.mCancel_order_phone = Utils.findRequiredViewAsType(source, R.id.cancel_order_phone, "field 'mCancel_order_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_back, "method 'setViewClick'");
    orderBackView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap calls setViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_cancel, "method 'setViewClick'");
    orderCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_cancel_bottom, "method 'setViewClick'");
    orderCancelBottomView = view;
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
    CancelOrderActivity target = this.target;
    // The field is read and cleared before anything else, so a second unbind fails immediately
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdd_view = null;
    target.mCancel_order_all_price = null;
    target.mCancel_order_mk_price = null;
    target.mCancel_order_phone = null;

    // Removing the listeners stops these views from holding a reference to the activity after
    // unbinding.
    orderBackView.setOnClickListener(null);
    orderBackView = null;
    orderCancelView.setOnClickListener(null);
    orderCancelView = null;
    orderCancelBottomView.setOnClickListener(null);
    orderCancelBottomView = null;
  }
}
