/*
 * Links PublishDiaryActivity to its layout in two parts. It stores the recycler view in the
 * activity, and it attaches a debounced click listener to publish_bottom that calls the activity's
 * setViewClick. unbind() clears the list field and detaches that listener. Both lookups throw on a
 * missing id, so the content view must exist before the binding is built.
 */
package cn.lanvovio.www.one.view.acbutton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

/**
 * Binds PublishDiaryActivity's list and sends publish_bottom clicks to setViewClick; unbind undoes
 * both.
 */
public class PublishDiaryActivity_ViewBinding implements Unbinder {
  private PublishDiaryActivity target;

  /**
   * Kept only so that unbind() can remove the listener. Without it, the button would keep a
   * reference to the activity through that listener.
   */
  private View publishBottomView;

  @UiThread
  public PublishDiaryActivity_ViewBinding(PublishDiaryActivity target) {
    // The decor view is the root, so the ids are found inside BaseActivity's shell.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDiaryActivity_ViewBinding(final PublishDiaryActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.publish_bottom, "method 'setViewClick'");
    publishBottomView = view;
    // Rapid repeat taps are dropped, so one tap opens one order screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Hands the clicked view on unchanged, so setViewClick sees publish_bottom itself.
        target.setViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDiaryActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detaching the listener breaks the button's link back to the activity before the field is
    // dropped.
    publishBottomView.setOnClickListener(null);
    publishBottomView = null;
  }
}
