/*
 * Grid adapter for the home filter panel. It shows each FilterEntity's key as text and colours the
 * row by the entity's selected flag. setSelectedEntity rewrites that flag across the whole list so
 * that only entries whose key matches stay highlighted.
 */
package cn.lanvovio.www.utils.FilterView;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import cn.lanvovio.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class HomeFilterAdapter extends BaseQuickAdapter<FilterEntity, BaseViewHolder> {

    HomeFilterAdapter(@LayoutRes int layoutResId, @Nullable List<FilterEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Selection is matched by key, not by reference. For keys "A", "B" and "C", passing an entity
     * with key "B" marks only "B" as selected. Passing null clears every entry.
     */
    void setSelectedEntity(FilterEntity filterEntity) {
        for (FilterEntity entity : getData()) {
            entity.setSelected(filterEntity != null && entity.getKey().equals(filterEntity.getKey()));
        }
        // Every row's flag may have changed, so the whole list is redrawn rather than a single
        // item.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, FilterEntity item) {
        helper.setText(R.id.home_filter_tv, item.getKey());
        // Selected entries use the main colour; all others use the one_level colour. Because both
        // branches set a colour, a recycled holder never keeps a stale highlight.
        if (item.isSelected()) {
            helper.setTextColor(R.id.home_filter_tv, ContextCompat.getColor(mContext,R.color.main_color));
        } else {
            helper.setTextColor(R.id.home_filter_tv, ContextCompat.getColor(mContext,R.color.one_level));
        }
    }
}
