/*
 * Adapter for DataModel rows in the given layout; its convert writes nothing into the views, so
 * each row keeps the content it was inflated with.
 */
package cn.lanvovio.www.one.adapter;

import android.support.annotation.LayoutRes;

import cn.lanvovio.www.utils.data.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PublishAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public PublishAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {

    }

}
