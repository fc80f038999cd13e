/*
 * Fills DiscountsActivity's tab bar and list fields from its window when constructed, and clears
 * both on unbind. unbind works once only.
 */
package cn.lanvovio.www.four.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds DiscountsActivity's tab bar and list.
 */
public class DiscountsActivity_ViewBinding implements Unbinder {
  private DiscountsActivity target;

  @UiThread
  public DiscountsActivity_ViewBinding(DiscountsActivity target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountsActivity_ViewBinding(DiscountsActivity target, View source) {
    this.target = target;

    // discounts_tl_1 must be a CommonTabLayout, or binding throws with a message naming mTab.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.discounts_tl_1, "field 'mTab'", CommonTabLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call fails at the null check above.
    this.target = null;

    target.mTab = null;
    target.mRecyclerView = null;
  }
}
