/*
 * Binds OneListBean items to rows of the layout given to the constructor; convert sets no views,
 * so every row shows the layout exactly as inflated.
 */
package cn.lanvovio.www.four.adapter;

import android.support.annotation.LayoutRes;

import cn.lanvovio.www.one.model.OneListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AnswerAdapter extends BaseQuickAdapter<OneListBean, BaseViewHolder> {

    public AnswerAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneListBean item) {
    }
}
