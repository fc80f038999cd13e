/*
 * Binds HospitalCaseActivity's list. It finds the RecyclerView with id recyclerView, in the
 * window's decor view or in a given view, and stores it in mRecyclerView. unbind() releases it
 * once.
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
 * Assigns HospitalCaseActivity's bound view field. unbind() releases it.
 */
public class HospitalCaseActivity_ViewBinding implements Unbinder {
  private HospitalCaseActivity target;

  @UiThread
  public HospitalCaseActivity_ViewBinding(HospitalCaseActivity target) {
    // The decor view holds the content only after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalCaseActivity_ViewBinding(HospitalCaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalCaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
