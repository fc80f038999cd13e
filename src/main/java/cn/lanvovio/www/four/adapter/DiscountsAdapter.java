/*
 * Draws each coupon row's background from one adapter-wide state string set through setSate, so
 * every row shows the same unused, used or expired look.
 */
package cn.lanvovio.www.four.adapter;

import android.support.annotation.LayoutRes;

import cn.lanvovio.www.R;
import cn.lanvovio.www.utils.data.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DiscountsAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    private String mState="未使用";

    public DiscountsAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // A state other than the three listed sets no background, so a recycled row keeps its
        // previous one.
        switch (mState){
            case "未使用":
                helper.setBackgroundRes(R.id.item_bg, R.mipmap.to_be_used);
                break;
            case "已使用":
                helper.setBackgroundRes(R.id.item_bg, R.mipmap.has_been_used);
                break;
            case "已过期":
                helper.setBackgroundRes(R.id.item_bg, R.mipmap.overdue);
                break;
        }

    }

    /**
     * Rows already on screen keep their background until they are bound again.
     */
    public void setSate(String s){
        mState=s;
    }
}
