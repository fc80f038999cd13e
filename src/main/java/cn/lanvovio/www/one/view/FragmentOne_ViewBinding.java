/*
 * Connects a FragmentOne to views found under a source view. The constructor looks up the tab
 * layout and ViewPager by id and stores them in the fragment's fields. It then sends taps on two
 * views to target.setViewClick through debouncing listeners. Both clicked views are kept so that
 * unbind can detach their listeners.
 */
package cn.lanvovio.www.one.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

import com.flyco.tablayout.SlidingTabLayout;

public class FragmentOne_ViewBinding implements Unbinder {
  private FragmentOne target;

  private View view2131231036;

  private View view2131231341;

  @UiThread
  public FragmentOne_ViewBinding(final FragmentOne target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must keep these ids and types.
    target.mHome_tabLayout = Utils.findRequiredViewAsType(source, R.id.home_tabLayout, "field 'mHome_tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.one_vp, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.float_btn, "method 'setViewClick'");
    view2131231036 = view;
    // DebouncingOnClickListener ignores further taps until the main thread resets it, so a fast
    // double tap calls setViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'setViewClick'");
    view2131231341 = view;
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
    FragmentOne target = this.target;
    // The first call clears target, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHome_tabLayout = null;
    target.mViewPager = null;

    // Removing the listeners stops these views from holding the fragment after unbind.
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131231341.setOnClickListener(null);
    view2131231341 = null;
  }
}
