/*
 * Connects ShopCarActivity's annotated fields and click method to the views in its layout. The
 * constructor looks up each required view and fails if one is missing. unbind clears those fields
 * and the settlement listener, and it may be called only once.
 */
package cn.lanvovio.www.three.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  private View view2131231141;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mShop_car_all_cb = Utils.findRequiredViewAsType(source, R.id.shop_car_all_cb, "field 'mShop_car_all_cb'", CheckBox.class);
    target.mShop_car_all_price = Utils.findRequiredViewAsType(source, R.id.shop_car_all_price, "field 'mShop_car_all_price'", TextView.class);
    view2131231141 = Utils.findRequiredView(source, R.id.make_app_settlement, "method 'setViewClick'");
    // The debouncing listener drops rapid repeat taps before it calls setViewClick.
    view2131231141.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mShop_car_all_cb = null;
    target.mShop_car_all_price = null;

    view2131231141.setOnClickListener(null);
    view2131231141 = null;
  }
}
