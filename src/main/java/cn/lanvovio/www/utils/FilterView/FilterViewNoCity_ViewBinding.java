/*
 * Generated view binding for FilterViewNoCity. The constructor looks up fourteen views by resource
 * id under a root view and stores each one in a field of the target. unbind() later nulls those
 * same fields so the target stops holding the view tree. The first unbind() call succeeds; any
 * later call throws.
 */
package cn.lanvovio.www.utils.FilterView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class FilterViewNoCity_ViewBinding implements Unbinder {
    private FilterViewNoCity target;

    @UiThread
    public FilterViewNoCity_ViewBinding(FilterViewNoCity target) {
        // Passes the target as its own source, so the lookups search the FilterViewNoCity's own
        // view hierarchy.
        this(target, target);
    }

    @UiThread
    public FilterViewNoCity_ViewBinding(FilterViewNoCity target, View source) {
        // The target is kept so that unbind() can reach the same object and clear the fields
        // assigned below.
        this.target = target;

        // Each required lookup fails with an exception that names the field if the id is missing
        // under the source or the view has a different type, so a layout change surfaces here
        // rather than as a later null.
        target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
        target.ivCategoryArrow = Utils.findRequiredViewAsType(source, R.id.iv_category_arrow, "field 'ivCategoryArrow'", ImageView.class);
        target.tvSortTitle = Utils.findRequiredViewAsType(source, R.id.tv_sort_title, "field 'tvSortTitle'", TextView.class);
        target.ivSortArrow = Utils.findRequiredViewAsType(source, R.id.iv_sort_arrow, "field 'ivSortArrow'", ImageView.class);
        target.tvFilterTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_title, "field 'tvFilterTitle'", TextView.class);
        target.ivFilterArrow = Utils.findRequiredViewAsType(source, R.id.iv_filter_arrow, "field 'ivFilterArrow'", ImageView.class);
        target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
        target.llSort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
        target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
        target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
        target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
        target.llHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'llHeadLayout'", LinearLayout.class);
        target.llContentListView = Utils.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);
        // The lookup is untyped, so any View subclass with this id is accepted for the mask
        // background.
        target.viewMaskBg = Utils.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterViewNoCity target = this.target;
        // A null target means unbind() has already run, so a second call fails here instead of
        // silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so even a partial run leaves the binding marked
        // as unbound.
        this.target = null;

        target.tvCategoryTitle = null;
        target.ivCategoryArrow = null;
        target.tvSortTitle = null;
        target.ivSortArrow = null;
        target.tvFilterTitle = null;
        target.ivFilterArrow = null;
        target.llCategory = null;
        target.llSort = null;
        target.llFilter = null;
        target.lvLeft = null;
        target.lvRight = null;
        target.llHeadLayout = null;
        target.llContentListView = null;
        target.viewMaskBg = null;
    }
}
