/*
 * Binds HospitalRecommendActivity's list. It finds the view with id recyclerView, in the
 * activity's window or in a given view, and assigns it as a RecyclerView to mRecyclerView.
 * unbind() nulls the field and the target.
 */
package cn.lanvovio.www.three.view.hospital;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

/**
 * Assigns HospitalRecommendActivity's bound view field. unbind() releases it.
 */
public class HospitalRecommendActivity_ViewBinding implements Unbinder {
  private HospitalRecommendActivity target;

  @UiThread
  public HospitalRecommendActivity_ViewBinding(HospitalRecommendActivity target) {
    // The decor view contains the content only once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalRecommendActivity_ViewBinding(HospitalRecommendActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalRecommendActivity target = this.target;
    // A second call throws, because the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
