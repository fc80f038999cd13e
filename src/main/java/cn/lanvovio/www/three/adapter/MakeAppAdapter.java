/*
 * Binds one line of the order confirmation list from an UpOrderBean: goods name, the chosen
 * variant after "已选：", the deposit with a ¥ sign, and the quantity, shown for example as "X2".
 */
package cn.lanvovio.www.three.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.three.model.UpOrderBean;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 确认订单
 */

public class MakeAppAdapter extends BaseQuickAdapter<UpOrderBean, BaseViewHolder> {

    public MakeAppAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpOrderBean item) {
        helper.setText(R.id.make_app_title, item.getGoods_name());
        helper.setText(R.id.make_app_subtitle, "已选：" + item.getGoods_classify_name());
        helper.setText(R.id.make_price, "¥" + item.getRes_price());
        helper.setText(R.id.make_app_num, "X" + item.getNum());
        ImageView img = helper.getView(R.id.make_app_img);
        // goods_img is passed to Glide as it is, without IMG_BASE_URL, so it must already be a
        // full address.
        ImageUtils.GlideRoundImage(mContext, item.getGoods_img(), img, 10);
    }
}
