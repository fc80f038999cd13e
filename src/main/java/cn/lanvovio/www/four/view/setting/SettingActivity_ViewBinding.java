/*
 * Binds SettingActivity's four setting rows to its setViewClick handler with ButterKnife. The
 * constructor finds each required view in the source tree, stores it in its own field, and
 * attaches a debouncing listener that forwards the clicked view. No activity fields are assigned,
 * so unbind only detaches the four listeners and clears the stored views, and it can do this once.
 */
package cn.lanvovio.www.four.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131231363;

  private View view2131231361;

  private View view2131231254;

  private View view2131231364;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the lookup root, so this constructor must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.setting_info, "method 'setViewClick'");
    view2131231363 = view;
    // Each listener is an anonymous class holding the final target, so all four rows call the same
    // setViewClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_phone, "method 'setViewClick'");
    view2131231361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_change_password, "method 'setViewClick'");
    view2131231254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_question, "method 'setViewClick'");
    view2131231364 = view;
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
    // A second unbind throws because target is already null, so the views are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131231363.setOnClickListener(null);
    view2131231363 = null;
    view2131231361.setOnClickListener(null);
    view2131231361 = null;
    view2131231254.setOnClickListener(null);
    view2131231254 = null;
    view2131231364.setOnClickListener(null);
    view2131231364 = null;
  }
}
