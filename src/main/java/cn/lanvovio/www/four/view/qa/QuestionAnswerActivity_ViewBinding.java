/*
 * A ButterKnife binding that finds order_tab under a root view and stores it in the activity's
 * mOrder_tab. The one-argument constructor uses the window's decor view as that root. unbind nulls
 * both the field and the stored target, so a second call to unbind throws IllegalStateException
 * rather than clearing the fields again.
 */
package cn.lanvovio.www.four.view.qa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

import com.flyco.tablayout.CommonTabLayout;

public class QuestionAnswerActivity_ViewBinding implements Unbinder {
  private QuestionAnswerActivity target;

  @UiThread
  public QuestionAnswerActivity_ViewBinding(QuestionAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionAnswerActivity_ViewBinding(QuestionAnswerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks order_tab or the view is of another type,
    // and the message names mOrder_tab.
    target.mOrder_tab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'mOrder_tab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrder_tab = null;
  }
}
