/*
 * Binds a recommendation row by writing only the title of a OneListBean; the row layout's other
 * views are left as the layout defines them.
 */
package cn.lanvovio.www.three.adapter;

import android.support.annotation.LayoutRes;

import cn.lanvovio.www.R;
import cn.lanvovio.www.one.model.OneListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RecommendAdapter extends BaseQuickAdapter<OneListBean, BaseViewHolder> {

    public RecommendAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneListBean item) {

        helper.setText(R.id.recommend_item_title, item.getTitle());
    }


}
