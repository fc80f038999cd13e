/*
 * Fills six fields of PersonActivity from its window when constructed: the pager and its tabs, the
 * collapsing toolbar with its app bar and toolbar, and the header layout. unbind nulls all six and
 * may be called only once.
 */
package cn.lanvovio.www.four.view.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

/**
 * Binds PersonActivity's pager, tabs, collapsing toolbar parts and header.
 */
public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    // Searches from the decor view, so the collapsing layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target, View source) {
    this.target = target;

    // Each lookup requires its id with exactly the stated type; a mismatch throws with the field's
    // name, for example collapse_toolbar being something other than a CollapsingToolbarLayout.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.person_toolbar, "field 'toolbar'", Toolbar.class);
    // The field keeps its spelling mPerson_headr, which is also the name used in the error
    // message.
    target.mPerson_headr = Utils.findRequiredViewAsType(source, R.id.person_header, "field 'mPerson_headr'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonActivity target = this.target;
    // target is set to null first, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;
    target.collapsingToolbar = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.mPerson_headr = null;
  }
}
