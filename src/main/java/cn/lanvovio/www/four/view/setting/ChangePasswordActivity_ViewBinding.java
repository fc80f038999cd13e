/*
 * Finds ChangePasswordActivity's three password fields and its save button in the window. Save
 * taps go to the activity's setViewClick through a debouncing listener. The button is kept in
 * saveView so that unbind can detach the listener and drop both references.
 */
package cn.lanvovio.www.four.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

/**
 * Binds ChangePasswordActivity's three password fields and routes the save click to setViewClick.
 */
public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Held only so that unbind can remove the click listener again.
   */
  private View saveView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mOld_pw = Utils.findRequiredViewAsType(source, R.id.old_pw, "field 'mOld_pw'", EditText.class);
    target.mNew_pw = Utils.findRequiredViewAsType(source, R.id.new_pw, "field 'mNew_pw'", EditText.class);
    target.mNew_pw_again = Utils.findRequiredViewAsType(source, R.id.new_pw_again, "field 'mNew_pw_again'", EditText.class);
    // Looked up without a cast because the button is used only for its click.
    view = Utils.findRequiredView(source, R.id.save, "method 'setViewClick'");
    saveView = view;
    // DebouncingOnClickListener ignores taps that follow one another before the main thread moves
    // on, so a quick double tap calls setViewClick only once.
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
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOld_pw = null;
    target.mNew_pw = null;
    target.mNew_pw_again = null;

    // Removing the listener drops the button's hold on the activity through the captured target.
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
