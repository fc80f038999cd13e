/*
 * Binds one recommended goods item on the hospital detail page from a HospitalGoodsBean: name,
 * small cover image, current price, struck-through original price and deposit. Each field is shown
 * only when non-empty and cleared otherwise.
 */
package cn.lanvovio.www.three.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.three.model.HospitalGoodsBean;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 医院详情->推荐
 */
public class HospitalRecommendAdapter extends BaseQuickAdapter<HospitalGoodsBean, BaseViewHolder> {
    public HospitalRecommendAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);

    }

    /**
     * Binds a recommended goods item. Rows are recycled, so an empty field clears its view instead
     * of leaving the previous item's, and the image path is relative to IMG_BASE_URL.
     */
    @Override
    protected void convert(BaseViewHolder helper, HospitalGoodsBean bean) {
        //商品名字
        String goods_name = bean.getGoods_name();
        if (!TextUtils.isEmpty(goods_name)) {
            helper.setText(R.id.project_item_title, goods_name);
        } else {
            helper.setText(R.id.project_item_title, "");
        }
        //图片
        String img_url=bean.getPic_cover_samll();
        if (!TextUtils.isEmpty(img_url)){
            ImageView img=helper.getView(R.id.project_item_img);
            ImageUtils.GlideImage(mContext,UrlUtils.IMG_BASE_URL+img_url,img);
        } else {
            // Resource id 0 leaves the ImageView with no drawable, removing the picture a recycled
            // row may still show.
            helper.setImageResource(R.id.project_item_img, 0);
        }
        //现价
        String activePrice=bean.getActivePrice();
        if (!TextUtils.isEmpty(activePrice)){
            // activePrice is the displayed current price, so "99" becomes "¥99".
            helper.setText(R.id.now_price,"¥"+activePrice);
        } else {
            helper.setText(R.id.now_price, "");
        }
        //原价
        String price=bean.getPrice();
        if (!TextUtils.isEmpty(price)){
            final TextView view = helper.getView(R.id.original_price);
            // setFlags replaces every paint flag with strike-through, so anti-aliasing is switched
            // back on next; the flags stay on the paint even when a later item clears the text.
            view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            view.getPaint().setAntiAlias(true);//抗锯齿
            helper.setText(R.id.original_price, "¥" + price);
        } else {
            helper.setText(R.id.original_price, "");
        }
        //预约金
        String money=bean.getMoney();
        if (!TextUtils.isEmpty(money)){
            // Unlike the prices, the deposit gets no ¥ sign: "50" shows as "预约金50".
            helper.setText(R.id.make_price,"预约金"+money);
        } else {
            helper.setText(R.id.make_price, "");
        }
    }
}
