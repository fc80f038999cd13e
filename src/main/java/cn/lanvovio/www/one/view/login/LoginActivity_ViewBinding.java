/*
 * Connects LoginActivity's annotated view fields and its setViewClick handler to the views under a
 * given root. The constructor looks up each view, stores it in the target's field, and gives ten
 * clickable views a listener that forwards to setViewClick, keeping those ten in its own fields.
 * unbind reverses this once, nulling the target's view fields and detaching every listener it set.
 */
package cn.lanvovio.www.one.view.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

/**
 * Held only between construction and unbind; a null target marks the binding as cleared.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Each of these ten fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131231125;

  private View view2131231042;

  private View view2131231027;

  private View view2131231262;

  private View view2131231234;

  private View view2131231316;

  private View view2131231130;

  private View view2131231131;

  private View view2131231127;

  private View view2131230794;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Uses required lookups, so a missing view or one of the wrong type fails here, during
   * ButterKnife.bind in onCreate, and not at first use.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phone_login_hint = Utils.findRequiredViewAsType(source, R.id.phone_login_hint, "field 'phone_login_hint'", TextView.class);
    // login is both a field and a click source, so it is found once, cast for the field and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.login, "field 'mLogin' and method 'setViewClick'");
    target.mLogin = Utils.castView(view, R.id.login, "field 'mLogin'", TextView.class);
    view2131231125 = view;
    // The debouncing listener filters rapid repeat clicks, then passes the clicked view to
    // setViewClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    target.password_login_hint = Utils.findRequiredViewAsType(source, R.id.password_login_hint, "field 'password_login_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.get_vc, "field 'mGet_vc' and method 'setViewClick'");
    target.mGet_vc = Utils.castView(view, R.id.get_vc, "field 'mGet_vc'", TextView.class);
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_password, "field 'find_password' and method 'setViewClick'");
    target.find_password = Utils.castView(view, R.id.find_password, "field 'find_password'", TextView.class);
    view2131231027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mVc = Utils.findRequiredViewAsType(source, R.id.vc, "field 'mVc'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    target.mVc_layout = Utils.findRequiredViewAsType(source, R.id.vc_layout, "field 'mVc_layout'", LinearLayout.class);
    target.mPassword_layout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'mPassword_layout'", LinearLayout.class);
    target.mLogin_toolbar = Utils.findRequiredViewAsType(source, R.id.login_toolbar, "field 'mLogin_toolbar'", RelativeLayout.class);
    target.mLogin_tabLayout = Utils.findRequiredViewAsType(source, R.id.login_tabLayout, "field 'mLogin_tabLayout'", RelativeLayout.class);
    target.mTv_layout = Utils.findRequiredViewAsType(source, R.id.tv_layout, "field 'mTv_layout'", RelativeLayout.class);
    // These seven views have no field in the activity; only the listener is wired, and each view
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.phone_login, "method 'setViewClick'");
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_login, "method 'setViewClick'");
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration, "method 'setViewClick'");
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat, "method 'setViewClick'");
    view2131231130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weibo, "method 'setViewClick'");
    view2131231131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq, "method 'setViewClick'");
    view2131231127 = view;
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

  /**
   * Must be called at most once: a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any view is touched, so a repeated call fails without side
    // effects.
    this.target = null;

    // From here on, LoginActivity's view fields are null.
    target.phone_login_hint = null;
    target.mLogin = null;
    target.password_login_hint = null;
    target.mGet_vc = null;
    target.find_password = null;
    target.mPhone = null;
    target.mVc = null;
    target.mPassword = null;
    target.mVc_layout = null;
    target.mPassword_layout = null;
    target.mLogin_toolbar = null;
    target.mLogin_tabLayout = null;
    target.mTv_layout = null;

    // Each listener is removed before its reference is dropped, so the detached views no longer
    // call into the activity.
    view2131231125.setOnClickListener(null);
    view2131231125 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231027.setOnClickListener(null);
    view2131231027 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131231131.setOnClickListener(null);
    view2131231131 = null;
    view2131231127.setOnClickListener(null);
    view2131231127 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
