/*
 * Connects UpAppraiseActivity to its layout. The constructor finds three views by id and stores
 * them in the activity's fields, then puts click listeners on three more views that all call
 * setViewClick. It keeps those three views in its own fields so unbind can remove the listeners
 * later. unbind clears the fields and listeners, and a second call throws.
 */
package cn.lanvovio.www.four.view.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class UpAppraiseActivity_ViewBinding implements Unbinder {
  private UpAppraiseActivity target;

  /**
   * Each view field holds one clicked view so unbind can remove its listener.
   */
  private View view2131230763;

  private View view2131231435;

  private View view2131231432;

  @UiThread
  public UpAppraiseActivity_ViewBinding(UpAppraiseActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpAppraiseActivity_ViewBinding(final UpAppraiseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.up_content = Utils.findRequiredViewAsType(source, R.id.up_content, "field 'up_content'", EditText.class);
    target.appraise_shop = Utils.findRequiredViewAsType(source, R.id.appraise_shop, "field 'appraise_shop'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.add_img, "method 'setViewClick'");
    view2131230763 = view;
    // DebouncingOnClickListener stops a quick second tap, so a double tap on upload does not start
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_up, "method 'setViewClick'");
    view2131231435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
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
    UpAppraiseActivity target = this.target;
    // target is cleared first, so a second unbind reaches this check and throws instead of
    // clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.up_content = null;
    target.appraise_shop = null;

    // Removing the listeners keeps these views from holding the activity after unbinding.
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
    view2131231435.setOnClickListener(null);
    view2131231435 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
  }
}
