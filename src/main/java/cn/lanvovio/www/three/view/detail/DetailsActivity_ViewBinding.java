/*
 * Binds views of a DetailsActivity to its fields and click handler. The constructor looks up five
 * views by resource ID under the source view and stores the shop-car image in the activity's
 * mShop_car. It routes clicks on all five views to setViewClick through debouncing listeners. Each
 * looked-up view is kept in its own field so unbind can detach its listener later. unbind works
 * once; a second call throws IllegalStateException because target is already null.
 */
package cn.lanvovio.www.three.view.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private DetailsActivity target;

  private View view2131231369;

  private View view2131230907;

  private View view2131230914;

  private View view2131230895;

  private View view2131230893;

  @UiThread
  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is not in the layout, and the quoted text names the field
    // and method in the error message. The same holds for each later lookup.
    view = Utils.findRequiredView(source, R.id.shop_car, "field 'mShop_car' and method 'setViewClick'");
    target.mShop_car = Utils.castView(view, R.id.shop_car, "field 'mShop_car'", ImageView.class);
    view2131231369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    // The remaining four views are only wired to setViewClick and are not stored on the activity.
    // The same handler gets the clicked view, whose ID tells them apart.
    view = Utils.findRequiredView(source, R.id.detail_now_buy, "method 'setViewClick'");
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_share, "method 'setViewClick'");
    view2131230914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_back, "method 'setViewClick'");
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_add_shop_car, "method 'setViewClick'");
    view2131230893 = view;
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
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so that the null check above fails on any later
    // call.
    this.target = null;

    target.mShop_car = null;

    // Each listener is removed before its view reference is dropped, so the views no longer reach
    // the activity through the anonymous listeners.
    view2131231369.setOnClickListener(null);
    view2131231369 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230914.setOnClickListener(null);
    view2131230914 = null;
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230893.setOnClickListener(null);
    view2131230893 = null;
  }
}
