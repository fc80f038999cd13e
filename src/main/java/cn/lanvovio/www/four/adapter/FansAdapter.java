/*
 * Shows each OneListBean's title in the fans_name view of the row layout given to the constructor;
 * no other field of the item is used.
 */
package cn.lanvovio.www.four.adapter;

import android.support.annotation.LayoutRes;

import cn.lanvovio.www.R;
import cn.lanvovio.www.one.model.OneListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FansAdapter extends BaseQuickAdapter<OneListBean,BaseViewHolder> {

    public FansAdapter(@LayoutRes int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneListBean item) {
        helper.setText(R.id.fans_name,item.getTitle());
    }
}
