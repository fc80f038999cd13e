/*
 * Binds Find2Activity's fields and click handler to its layout. The constructor looks up the two
 * password EditTexts and the find and back views under a source view, and routes clicks on both
 * views to setViewClick. unbind reverses this exactly once, nulling the activity's fields and
 * detaching the listeners.
 */
package cn.lanvovio.www.one.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class Find2Activity_ViewBinding implements Unbinder {
  private Find2Activity target;

  private View view2131231026;

  private View view2131230794;

  @UiThread
  public Find2Activity_ViewBinding(Find2Activity target) {
    // The one-argument form searches the whole window through its decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Find2Activity_ViewBinding(final Find2Activity target, View source) {
    this.target = target;

    View view;
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mPassword_again = Utils.findRequiredViewAsType(source, R.id.password_again, "field 'mPassword_again'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find, "method 'setViewClick'");
    view2131231026 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, which keeps a
    // quick double tap from reaching setViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'setViewClick'");
    view2131230794 = view;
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
    Find2Activity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPassword = null;
    target.mPassword_again = null;

    view2131231026.setOnClickListener(null);
    view2131231026 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
