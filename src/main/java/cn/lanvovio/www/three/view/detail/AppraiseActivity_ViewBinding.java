/*
 * Assigns the activity's RecyclerView from its inflated view tree and clears it again. The
 * one-argument constructor searches the window's decor view. unbind can succeed only once, because
 * it sets target to null and a second call throws.
 */
package cn.lanvovio.www.three.view.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class AppraiseActivity_ViewBinding implements Unbinder {
  private AppraiseActivity target;

  @UiThread
  public AppraiseActivity_ViewBinding(AppraiseActivity target) {
    // Uses the window's top-level decor view as the root, so any view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiseActivity_ViewBinding(AppraiseActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.appraise_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseActivity target = this.target;
    // The target is read into a local first, so the field can be set to null before the activity's
    // view field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
