/*
 * Wires CityActivity's three views and the click on the located-city text to the activity, and
 * undoes that wiring in unbind.
 */
package cn.lanvovio.www.utils.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  private View view2131231266;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // Looks views up in the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong type.
    target.mRecyclerView_province = Utils.findRequiredViewAsType(source, R.id.recyclerView_province, "field 'mRecyclerView_province'", RecyclerView.class);
    target.mRecyclerView_city = Utils.findRequiredViewAsType(source, R.id.recyclerView_city, "field 'mRecyclerView_city'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.positioning_city, "field 'mPositioning_city' and method 'setViewClick'");
    target.mPositioning_city = Utils.castView(view, R.id.positioning_city, "field 'mPositioning_city'", TextView.class);
    view2131231266 = view;
    // Debounced, so taps that arrive together do not call setViewClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView_province = null;
    target.mRecyclerView_city = null;
    target.mPositioning_city = null;

    // Keeping this view reference lets its click listener be removed here.
    view2131231266.setOnClickListener(null);
    view2131231266 = null;
  }
}
