/*
 * Adapter over DataModel items whose convert sets nothing, so every row shows its inflated layout
 * unchanged.
 */
package cn.lanvovio.www.one.adapter;

import android.support.annotation.LayoutRes;

import cn.lanvovio.www.utils.data.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class KnowledgeAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public KnowledgeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
    }
}
