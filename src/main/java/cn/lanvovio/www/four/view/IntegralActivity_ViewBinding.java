/*
 * Binds IntegralActivity's instruction view to a debounced click listener that calls setViewClick,
 * and unbind removes that listener exactly once.
 */
package cn.lanvovio.www.four.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View instructionView;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // For an activity, the root used for the lookup is the window's decor view, so the layout must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.instruction, "method 'setViewClick'");
    instructionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws rather than detaching the listener
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    instructionView.setOnClickListener(null);
    instructionView = null;
  }
}
