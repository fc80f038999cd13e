/*
 * Connects PhoneActivity to its layout with ButterKnife. The constructor finds the phone and code
 * EditTexts and the get_vc TextView, stores them in the activity's fields, and routes clicks on
 * get_vc and validation to setViewClick through debouncing listeners. The two clickable views are
 * kept in fields so that unbind can detach their listeners and clear all references, and it can do
 * so only once.
 */
package cn.lanvovio.www.four.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class PhoneActivity_ViewBinding implements Unbinder {
  private PhoneActivity target;

  private View view2131231042;

  private View view2131231473;

  @UiThread
  public PhoneActivity_ViewBinding(PhoneActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity has set
    // its content view; a missing required view makes the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mVc = Utils.findRequiredViewAsType(source, R.id.vc, "field 'mVc'", EditText.class);
    // get_vc is both a bound field and a click target, so it is found once, type-checked by
    // castView, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.get_vc, "field 'mGet_vc' and method 'setViewClick'");
    target.mGet_vc = Utils.castView(view, R.id.get_vc, "field 'mGet_vc'", TextView.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.validation, "method 'setViewClick'");
    view2131231473 = view;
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
    PhoneActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mVc = null;
    target.mGet_vc = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231473.setOnClickListener(null);
    view2131231473 = null;
  }
}
