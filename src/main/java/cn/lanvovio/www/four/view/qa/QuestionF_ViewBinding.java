/*
 * Fills QuestionF's RecyclerView field from a given root view and clears it on unbind, which must
 * not run twice.
 */
package cn.lanvovio.www.four.view.qa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

/**
 * Binds QuestionF's list in the fragment's view.
 */
public class QuestionF_ViewBinding implements Unbinder {
  private QuestionF target;

  /**
   * Takes the fragment's root view explicitly, since there is no window to search.
   */
  @UiThread
  public QuestionF_ViewBinding(QuestionF target, View source) {
    this.target = target;

    // Fails with an exception naming mRecyclerView when the view is absent or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
