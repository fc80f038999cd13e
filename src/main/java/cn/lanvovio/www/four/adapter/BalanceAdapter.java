/*
 * Binds ShopCarBean items to rows of the layout passed in; convert writes nothing into the views,
 * so each row keeps the inflated layout's content.
 */
package cn.lanvovio.www.four.adapter;

import android.support.annotation.LayoutRes;

import cn.lanvovio.www.three.model.ShopCarBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BalanceAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> {

    public BalanceAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarBean item) {
    }
}
