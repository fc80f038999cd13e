/*
 * Wires two ClassActivity fields to its views, the list under id recyclerView and the filter bar
 * under real_filterView, and clears both in unbind(). The one-argument constructor looks the views
 * up from the window's decor view, so the content view must be set first. unbind() may run only
 * once; a second call throws IllegalStateException.
 */
package cn.lanvovio.www.three.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;
import cn.lanvovio.www.utils.FilterView.FilterView;

/**
 * Assigns ClassActivity's list and filter bar. unbind() releases them.
 */
public class ClassActivity_ViewBinding implements Unbinder {
  private ClassActivity target;

  @UiThread
  public ClassActivity_ViewBinding(ClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivity_ViewBinding(ClassActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Throws if the layout lacks real_filterView or that view is not a FilterView, so a layout
    // change must keep both the id and the type.
    target.realFilterView = Utils.findRequiredViewAsType(source, R.id.real_filterView, "field 'realFilterView'", FilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail on the null check above.
    this.target = null;

    target.mRecyclerView = null;
    target.realFilterView = null;
  }
}
