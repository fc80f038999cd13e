/*
 * Binds RevertAllActivity's list. Either constructor finds the view with id recyclerView and
 * stores it as a RecyclerView in mRecyclerView. unbind() releases it once.
 */
package cn.lanvovio.www.two.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

/**
 * Binds the reply list of RevertAllActivity. unbind() releases it.
 */
public class RevertAllActivity_ViewBinding implements Unbinder {
  private RevertAllActivity target;

  @UiThread
  public RevertAllActivity_ViewBinding(RevertAllActivity target) {
    // Looks views up in the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RevertAllActivity_ViewBinding(RevertAllActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RevertAllActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
