/*
 * Sets PersonQuestionF's RecyclerView field from a given root view and nulls it on unbind, which
 * is allowed a single time.
 */
package cn.lanvovio.www.four.view.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

/**
 * Binds PersonQuestionF's list in the fragment's view.
 */
public class PersonQuestionF_ViewBinding implements Unbinder {
  private PersonQuestionF target;

  /**
   * The caller passes the fragment's inflated root, because a fragment has no window to search.
   */
  @UiThread
  public PersonQuestionF_ViewBinding(PersonQuestionF target, View source) {
    this.target = target;

    // A missing or mistyped recyclerView makes binding throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonQuestionF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
