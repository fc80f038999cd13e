/*
 * Shows an order as a row containing the first product's name, its chosen option after a "已选择："
 * label, and that product's image with rounded corners, loaded from the base URL.
 */
package cn.lanvovio.www.one.adapter;

import android.widget.ImageView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.three.model.OrderBean2;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DiaryOrderAdapter extends BaseQuickAdapter<OrderBean2.ListBean, BaseViewHolder> {

    public DiaryOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean2.ListBean item) {

        // Only the first pro_info entry is read, and an order with an empty pro_info list makes
        // get(0) throw.
        helper.setText(R.id.order_content_title, item.getPro_info().get(0).getGoodname())
                .setText(R.id.order_content_subtitle, "已选择：" + item.getPro_info().get(0).getPro());
        ImageView img = helper.getView(R.id.order_content_img);
        int radius = 10;
        ImageUtils.GlideRoundImage(mContext, UrlUtils.IMG_BASE_URL + item.getPro_info().get(0).getImg(), img, radius);
    }
}
