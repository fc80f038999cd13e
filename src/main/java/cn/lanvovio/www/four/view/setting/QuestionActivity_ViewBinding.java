/*
 * Connects QuestionActivity to its view tree and later releases it. The constructor finds the
 * recycler view and the back button under the root, stores the list in the activity, and makes the
 * back button call the activity's setViewClick. unbind() reverses both steps. Both lookups throw
 * if their id is missing, so the binding must be built after the content view is set.
 */
package cn.lanvovio.www.four.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

/**
 * Binds QuestionActivity's list and routes the back click to setViewClick.
 */
public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  /**
   * Kept only so that unbind() can detach the click listener that the constructor attached.
   */
  private View questionToolbarBackView;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    // Searches from the decor view, so the ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.question_toolbar_back, "method 'setViewClick'");
    questionToolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Hands the clicked back button on unchanged to setViewClick.
        target.setViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    // Nulling target first means a second unbind() throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    questionToolbarBackView.setOnClickListener(null);
    questionToolbarBackView = null;
  }
}
