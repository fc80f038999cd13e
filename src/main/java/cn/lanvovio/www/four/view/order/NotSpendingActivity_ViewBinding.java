/*
 * Connects NotSpendingActivity's annotated fields and click handler to its layout with ButterKnife
 * helpers. The constructor looks up each view by id and fails if one is missing or of the wrong
 * type. It also routes clicks on the refund and refund-detail views to setViewClick. unbind later
 * clears those fields and listeners.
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

public class NotSpendingActivity_ViewBinding implements Unbinder {
  private NotSpendingActivity target;

  private View refundsClickView;
  private View refundsDetailClickView;

  @UiThread
  public NotSpendingActivity_ViewBinding(NotSpendingActivity target) {
    // With only the activity given, the lookups search its whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotSpendingActivity_ViewBinding(final NotSpendingActivity target, View source) {
    this.target = target;

    target.mNot_spend_add = Utils.findRequiredViewAsType(source, R.id.not_spend_add, "field 'mNot_spend_add'", LinearLayout.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mBalance_price = Utils.findRequiredViewAsType(source, R.id.balance_price, "field 'mBalance_price'", TextView.class);
    target.mMk_price = Utils.findRequiredViewAsType(source, R.id.mk_price, "field 'mMk_price'", TextView.class);
    target.mAll_price = Utils.findRequiredViewAsType(source, R.id.all_price, "field 'mAll_price'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    // The refund view both fills mRefunds and gets a click listener, so it is found once and cast
    // separately; the description names both uses in any missing-view error.
    View view = Utils.findRequiredView(source, R.id.refunds, "field 'mRefunds' and method 'setViewClick'");
    target.mRefunds = Utils.castView(view, R.id.refunds, "field 'mRefunds'", TextView.class);
    // Kept so unbind can remove the listener.
    refundsClickView = view;
    // The debouncing listener drops rapid repeat taps before they reach setViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    // refunds_detail has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.refunds_detail, "method 'setViewClick'");
    refundsDetailClickView = view;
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
    NotSpendingActivity target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    target.mNot_spend_add = null;
    target.mState = null;
    target.mPhone = null;
    target.mBalance_price = null;
    target.mMk_price = null;
    target.mAll_price = null;
    target.mTime = null;
    target.mRefunds = null;

    // Listeners are removed so the views no longer reach the activity through these anonymous
    // classes.
    refundsClickView.setOnClickListener(null);
    refundsClickView = null;
    refundsDetailClickView.setOnClickListener(null);
    refundsDetailClickView = null;
  }
}
