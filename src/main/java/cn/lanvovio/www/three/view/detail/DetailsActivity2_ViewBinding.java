/*
 * Binds the views of a DetailsActivity2 to its fields and routes clicks to its setViewClick
 * method. The constructor finds each required view by id under the root view and casts it to the
 * field's type. For the thirteen clickable views it also keeps a reference and attaches a
 * debouncing listener that forwards the click. unbind reverses this: it nulls every bound field on
 * the target, removes each listener and drops the stored views, and it may run only once per
 * binding.
 */
package cn.lanvovio.www.three.view.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;
import cn.lanvovio.www.utils.MyScrollView;

public class DetailsActivity2_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private DetailsActivity2 target;

  /**
   * Kept only so unbind can remove the listener from the same view it was set on.
   */
  private View detailCommentsClick;
  private View shopCarClick;
  private View dDInsideLyClick;
  private View dPInsideLyClick;
  private View detailDetailLyClick;
  private View detailPbLyClick;
  private View mapClick;
  private View hospitalCallClick;
  private View detailShareClick;
  private View detailChooseClick;
  private View detailNowBuyClick;
  private View detailAddShopCarClick;
  private View detailBackClick;

  /**
   * Uses the window's decor view as the root, so any view in the activity's layout can be found by
   * id.
   */
  @UiThread
  public DetailsActivity2_ViewBinding(DetailsActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailsActivity2_ViewBinding(final DetailsActivity2 target, View source) {
    // Stored so unbind can later clear the same activity's fields.
    this.target = target;

    View view;
    // Each lookup throws an exception when the id is absent from the layout or the view has a
    // different type; the quoted description names the field in that message.
    target.detail_detail = Utils.findRequiredViewAsType(source, R.id.detail_detail, "field 'detail_detail'", TextView.class);
    target.detail_detail_line = Utils.findRequiredViewAsType(source, R.id.detail_detail_line, "field 'detail_detail_line'", TextView.class);
    target.detail_problem = Utils.findRequiredViewAsType(source, R.id.detail_problem, "field 'detail_problem'", TextView.class);
    target.detail_problem_line = Utils.findRequiredViewAsType(source, R.id.detail_problem_line, "field 'detail_problem_line'", TextView.class);
    // detail_comments is both a bound field and a click source, so it is looked up once, cast for
    // the field and kept as the click view.
    view = Utils.findRequiredView(source, R.id.detail_comments, "field 'detail_comments' and method 'setViewClick'");
    target.detail_comments = Utils.castView(view, R.id.detail_comments, "field 'detail_comments'", TextView.class);
    detailCommentsClick = view;
    // The debouncing listener shares one enabled flag with all others of its kind. A second tap on
    // any bound view is ignored until the main thread re-enables them after the current click.
    // Each listener passes the tapped view on to setViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    // Plain fields are cast and assigned directly; only views with a click method also get a
    // listener.
    target.d_d_inside_tv = Utils.findRequiredViewAsType(source, R.id.d_d_inside_tv, "field 'd_d_inside_tv'", TextView.class);
    target.d_d_inside_line = Utils.findRequiredViewAsType(source, R.id.d_d_inside_line, "field 'd_d_inside_line'", TextView.class);
    target.d_p_inside_tv = Utils.findRequiredViewAsType(source, R.id.d_p_inside_tv, "field 'd_p_inside_tv'", TextView.class);
    target.d_p_inside_line = Utils.findRequiredViewAsType(source, R.id.d_p_inside_line, "field 'd_p_inside_line'", TextView.class);
    target.validity_time = Utils.findRequiredViewAsType(source, R.id.validity_time, "field 'validity_time'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", TextView.class);
    target.process = Utils.findRequiredViewAsType(source, R.id.process, "field 'process'", TextView.class);
    target.detail_case_num = Utils.findRequiredViewAsType(source, R.id.detail_case_num, "field 'detail_case_num'", TextView.class);
    // The scroll view is bound as the MyScrollView type, so the layout must use that class under
    // detail_scrollView or the cast fails.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.detail_scrollView, "field 'mScrollView'", MyScrollView.class);
    target.mDetail_top = Utils.findRequiredViewAsType(source, R.id.detail_top, "field 'mDetail_top'", LinearLayout.class);
    target.detail_top_tab = Utils.findRequiredViewAsType(source, R.id.detail_top_tab, "field 'detail_top_tab'", LinearLayout.class);
    // The cart icon is bound the same way as detail_comments: it is stored in mShop_car and also
    // sent to setViewClick.
    view = Utils.findRequiredView(source, R.id.shop_car, "field 'mShop_car' and method 'setViewClick'");
    target.mShop_car = Utils.castView(view, R.id.shop_car, "field 'mShop_car'", ImageView.class);
    shopCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    target.mDetail_case = Utils.findRequiredViewAsType(source, R.id.detail_case, "field 'mDetail_case'", LinearLayout.class);
    // Views bound only for clicks get no target field; their description names just the method,
    // for use in error messages.
    view = Utils.findRequiredView(source, R.id.d_d_inside_ly, "method 'setViewClick'");
    dDInsideLyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.d_p_inside_ly, "method 'setViewClick'");
    dPInsideLyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_detail_ly, "method 'setViewClick'");
    detailDetailLyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_pb_ly, "method 'setViewClick'");
    detailPbLyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.map, "method 'setViewClick'");
    mapClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hospital_call, "method 'setViewClick'");
    hospitalCallClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_share, "method 'setViewClick'");
    detailShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_choose, "method 'setViewClick'");
    detailChooseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_now_buy, "method 'setViewClick'");
    detailNowBuyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_add_shop_car, "method 'setViewClick'");
    detailAddShopCarClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    // The back button is bound last. All thirteen click views go to the same setViewClick, which
    // receives the tapped view so it can tell them apart by id.
    view = Utils.findRequiredView(source, R.id.detail_back, "method 'setViewClick'");
    detailBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the nulling below still reaches the
    // activity.
    DetailsActivity2 target = this.target;
    // Guards against a second call, since target and the stored views are already null after the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the guard above.
    this.target = null;

    target.detail_detail = null;
    target.detail_detail_line = null;
    target.detail_problem = null;
    target.detail_problem_line = null;
    target.detail_comments = null;
    target.d_d_inside_tv = null;
    target.d_d_inside_line = null;
    target.d_p_inside_tv = null;
    target.d_p_inside_line = null;
    target.validity_time = null;
    target.info = null;
    target.process = null;
    target.detail_case_num = null;
    target.mScrollView = null;
    target.mDetail_top = null;
    target.detail_top_tab = null;
    target.mShop_car = null;
    target.mDetail_case = null;

    // Removing each listener drops the anonymous listener's reference to target, so the views no
    // longer keep the activity reachable.
    detailCommentsClick.setOnClickListener(null);
    detailCommentsClick = null;
    shopCarClick.setOnClickListener(null);
    shopCarClick = null;
    dDInsideLyClick.setOnClickListener(null);
    dDInsideLyClick = null;
    dPInsideLyClick.setOnClickListener(null);
    dPInsideLyClick = null;
    detailDetailLyClick.setOnClickListener(null);
    detailDetailLyClick = null;
    detailPbLyClick.setOnClickListener(null);
    detailPbLyClick = null;
    mapClick.setOnClickListener(null);
    mapClick = null;
    hospitalCallClick.setOnClickListener(null);
    hospitalCallClick = null;
    detailShareClick.setOnClickListener(null);
    detailShareClick = null;
    detailChooseClick.setOnClickListener(null);
    detailChooseClick = null;
    detailNowBuyClick.setOnClickListener(null);
    detailNowBuyClick = null;
    detailAddShopCarClick.setOnClickListener(null);
    detailAddShopCarClick = null;
    detailBackClick.setOnClickListener(null);
    detailBackClick = null;
  }
}
