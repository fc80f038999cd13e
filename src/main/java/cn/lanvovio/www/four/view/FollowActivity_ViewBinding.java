/*
 * Binds FollowActivity's RecyclerView field to the window's recyclerView when constructed and sets
 * it back to null on unbind.
 */
package cn.lanvovio.www.four.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

/**
 * Binds FollowActivity's list.
 */
public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    // The whole window is searched, so binding comes after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target, View source) {
    this.target = target;

    // Throws if recyclerView is absent or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
