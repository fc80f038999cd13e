/*
 * Links RefundsDetailActivity's mRefunds_add field to the refunds_add view and clears that link
 * again on unbind. The one-argument constructor searches the activity's decor view.
 * findRequiredViewAsType throws if the view is missing or is not a LinearLayout. A second unbind
 * call throws IllegalStateException.
 */
package cn.lanvovio.www.four.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class RefundsDetailActivity_ViewBinding implements Unbinder {
  private RefundsDetailActivity target;

  @UiThread
  public RefundsDetailActivity_ViewBinding(RefundsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundsDetailActivity_ViewBinding(RefundsDetailActivity target, View source) {
    this.target = target;

    target.mRefunds_add = Utils.findRequiredViewAsType(source, R.id.refunds_add, "field 'mRefunds_add'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the field is cleared, so any later call fails the check above.
    this.target = null;

    target.mRefunds_add = null;
  }
}
