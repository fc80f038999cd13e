/*
 * A ButterKnife binding for PersonInfoActivity. It writes four display views and the save view
 * into the activity's fields and routes clicks from six views to the single setViewClick method:
 * per_toolbar_save, person_avatar_change, person_name, person_add, person_birthday and
 * toolbar_back. setViewClick must therefore tell them apart by the view it receives. Each clicked
 * view is kept in its own field so that unbind can later detach its listener. unbind clears the
 * five activity fields and removes all six listeners, and it throws IllegalStateException if the
 * binding was already cleared.
 */
package cn.lanvovio.www.four.view.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  /**
   * One field per clicked view. Each is kept only so that unbind can remove that view's listener
   * and then drop the reference.
   */
  private View view2131231247;

  private View view2131231251;

  private View view2131231258;

  private View view2131231248;

  private View view2131231252;

  private View view2131231432;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type, so the layout must contain all of these ids.
    target.mPerson_avatar = Utils.findRequiredViewAsType(source, R.id.person_info_avatar, "field 'mPerson_avatar'", ImageView.class);
    target.mPerson_birthday_tv = Utils.findRequiredViewAsType(source, R.id.person_birthday_tv, "field 'mPerson_birthday_tv'", TextView.class);
    target.mPerson_add_tv = Utils.findRequiredViewAsType(source, R.id.person_add_tv, "field 'mPerson_add_tv'", TextView.class);
    target.mUser_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUser_name'", TextView.class);
    // per_toolbar_save is both a bound field and a click source. It is found once as a plain View,
    // then cast to TextView for the field and also given the listener.
    view = Utils.findRequiredView(source, R.id.per_toolbar_save, "field 'mPer_toolbar_save' and method 'setViewClick'");
    target.mPer_toolbar_save = Utils.castView(view, R.id.per_toolbar_save, "field 'mPer_toolbar_save'", TextView.class);
    view2131231247 = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // rapid double tap reaches setViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    // Views that are bound only for clicks have no activity field. The shared local view is reused
    // for each of them, and its reference is saved in the matching field before the listener is
    // set.
    view = Utils.findRequiredView(source, R.id.person_avatar_change, "method 'setViewClick'");
    view2131231251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_name, "method 'setViewClick'");
    view2131231258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_add, "method 'setViewClick'");
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_birthday, "method 'setViewClick'");
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    // The toolbar back button also goes to setViewClick, so leaving the screen through it is
    // handled by the activity and not by this class.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'setViewClick'");
    view2131231432 = view;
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
    PersonInfoActivity target = this.target;
    // Clearing target before anything else makes a second unbind fail at once instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPerson_avatar = null;
    target.mPerson_birthday_tv = null;
    target.mPerson_add_tv = null;
    target.mUser_name = null;
    target.mPer_toolbar_save = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that point back to the activity.
    view2131231247.setOnClickListener(null);
    view2131231247 = null;
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
  }
}
