/*
 * Binds the profile fragment to its layout: it looks up each required view by id, stores the ones
 * the fragment keeps as fields, and attaches debounced click listeners that all forward to
 * setViewClick. Each clickable view is also kept in a field of its own, so unbind can detach
 * exactly those listeners later. unbind clears the fragment's view fields and every listener, and
 * it works only once.
 */
package cn.lanvovio.www.four.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;
import cn.lanvovio.www.utils.WaveView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Takes no decor-view constructor; the caller must supply the fragment's inflated root as source.
 */
public class FragmentFour_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private FragmentFour target;

  /**
   * Each of these fields holds one view from the fragment's click list, so that unbind can remove
   * its listener; all nineteen ids in the OnClick annotation have a matching field here.
   */
  private View personImgView;

  private View userNotepadView;

  private View shopCarView;

  private View orderView;

  private View fansView;

  private View followView;

  private View qnView;

  private View settingView;

  private View collectView;

  private View diaryView;

  private View integralView;

  private View discountsView;

  private View loginOutView;

  private View aboutMeView;

  private View settingInfoView;

  private View personChangePasswordView;

  private View settingChangePhoneView;

  private View settingQuestionView;

  private View settingClearView;

  @UiThread
  public FragmentFour_ViewBinding(final FragmentFour target, View source) {
    this.target = target;

    View view;
    target.mMy_wave = Utils.findRequiredViewAsType(source, R.id.my_wave, "field 'mMy_wave'", WaveView.class);
    // This view is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and then kept for unbinding.
    view = Utils.findRequiredView(source, R.id.person_img, "field 'mPerson_img' and method 'setViewClick'");
    target.mPerson_img = Utils.castView(view, R.id.person_img, "field 'mPerson_img'", CircleImageView.class);
    personImgView = view;
    // The debouncing listener ignores a rapid repeat click before passing the view on, and
    // setViewClick then picks the action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    // The name and the counter text views are display-only, so they get a typed lookup and no
    // listener.
    target.mUser_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUser_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_notepad, "field 'mUser_notepad' and method 'setViewClick'");
    target.mUser_notepad = Utils.castView(view, R.id.user_notepad, "field 'mUser_notepad'", TextView.class);
    userNotepadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    target.mUser_answer = Utils.findRequiredViewAsType(source, R.id.user_answer, "field 'mUser_answer'", TextView.class);
    target.mUser_focus = Utils.findRequiredViewAsType(source, R.id.user_focus, "field 'mUser_focus'", TextView.class);
    target.mUser_fans = Utils.findRequiredViewAsType(source, R.id.user_fans, "field 'mUser_fans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.f_four_shop_car, "field 'mShop_car' and method 'setViewClick'");
    target.mShop_car = Utils.castView(view, R.id.f_four_shop_car, "field 'mShop_car'", TextView.class);
    shopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    // From here on the views are click targets only; the fragment keeps no field for them, and the
    // binding itself holds the only reference.
    view = Utils.findRequiredView(source, R.id.f_four_order, "method 'setViewClick'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_four_fans, "method 'setViewClick'");
    fansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_four_follow, "method 'setViewClick'");
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_four_qn, "method 'setViewClick'");
    qnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_four_setting, "method 'setViewClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_four_collect, "method 'setViewClick'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_four_diary, "method 'setViewClick'");
    diaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_four_integral, "method 'setViewClick'");
    integralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f_four_discounts, "method 'setViewClick'");
    discountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    // The logout row shares the same dispatcher; its confirmation dialog is built inside
    // setViewClick, not here.
    view = Utils.findRequiredView(source, R.id.login_out, "method 'setViewClick'");
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_me, "method 'setViewClick'");
    aboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_info, "method 'setViewClick'");
    settingInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_change_password, "method 'setViewClick'");
    personChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_change_phone, "method 'setViewClick'");
    settingChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_question, "method 'setViewClick'");
    settingQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    // The cache-clear row is the last listener attached; after this the fragment can receive
    // clicks from all of its bound views.
    view = Utils.findRequiredView(source, R.id.setting_clear, "method 'setViewClick'");
    settingClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: first the fragment's fields, then each listener and its reference,
   * so that neither the views nor the fragment stay reachable through the binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentFour target = this.target;
    // A second call finds target already null and throws instead of touching views that have
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means fragment code that runs after unbinding sees null views, not
    // stale ones.
    target.mMy_wave = null;
    target.mPerson_img = null;
    target.mUser_name = null;
    target.mUser_notepad = null;
    target.mUser_answer = null;
    target.mUser_focus = null;
    target.mUser_fans = null;
    target.mShop_car = null;

    // Setting each listener to null drops the anonymous listener that captured the fragment.
    personImgView.setOnClickListener(null);
    personImgView = null;
    userNotepadView.setOnClickListener(null);
    userNotepadView = null;
    shopCarView.setOnClickListener(null);
    shopCarView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    followView.setOnClickListener(null);
    followView = null;
    qnView.setOnClickListener(null);
    qnView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    diaryView.setOnClickListener(null);
    diaryView = null;
    integralView.setOnClickListener(null);
    integralView = null;
    discountsView.setOnClickListener(null);
    discountsView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    aboutMeView.setOnClickListener(null);
    aboutMeView = null;
    settingInfoView.setOnClickListener(null);
    settingInfoView = null;
    personChangePasswordView.setOnClickListener(null);
    personChangePasswordView = null;
    settingChangePhoneView.setOnClickListener(null);
    settingChangePhoneView = null;
    settingQuestionView.setOnClickListener(null);
    settingQuestionView = null;
    settingClearView.setOnClickListener(null);
    settingClearView = null;
  }
}
