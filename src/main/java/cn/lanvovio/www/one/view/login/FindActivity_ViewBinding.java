/*
 * Binds FindActivity's phone, code and get-code views, and wires clicks on get_vc, next and back
 * to setViewClick. get_vc is both a bound field, cast to TextView, and a click source, so it is
 * looked up once and kept in view2131231042 for later detaching. unbind runs once, nulling the
 * activity's three view fields and removing all three listeners.
 */
package cn.lanvovio.www.one.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class FindActivity_ViewBinding implements Unbinder {
  private FindActivity target;

  private View view2131231042;

  private View view2131231179;

  private View view2131230794;

  @UiThread
  public FindActivity_ViewBinding(FindActivity target) {
    // The search starts from the window's decor view, which needs the content view set first;
    // onCreate sets it before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindActivity_ViewBinding(final FindActivity target, View source) {
    this.target = target;

    View view;
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mVc = Utils.findRequiredViewAsType(source, R.id.vc, "field 'mVc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_vc, "field 'mGet_vc' and method 'setViewClick'");
    // The cast reports an error if the get_vc view is not a TextView, so the layout must declare a
    // TextView or a subclass for that id.
    target.mGet_vc = Utils.castView(view, R.id.get_vc, "field 'mGet_vc'", TextView.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'setViewClick'");
    view2131231179 = view;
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
    FindActivity target = this.target;
    // Clearing target before anything else makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhone = null;
    target.mVc = null;
    target.mGet_vc = null;

    // Removing the listeners means a late click can no longer reach setViewClick on a destroyed
    // activity.
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
