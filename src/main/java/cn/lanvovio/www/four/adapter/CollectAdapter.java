/*
 * Fills draggable list rows with a project's name, subtitle, booking count, original, current and
 * deposit prices, and a rounded thumbnail. The original price is drawn struck through.
 * Paint.setFlags replaces every paint flag with the strike-through one, so anti-aliasing has to be
 * switched back on right after it.
 */
package cn.lanvovio.www.four.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.three.model.ProjectBean;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CollectAdapter extends BaseItemDraggableAdapter<ProjectBean.ListBean, BaseViewHolder> {

    public CollectAdapter(int layoutResId) {
        // No initial list is passed; rows appear once data is given to the adapter.
        super(layoutResId, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean.ListBean item) {
        helper.setText(R.id.project_title, item.getName());
        helper.setText(R.id.project_shop_name, item.getSubtitle());
        helper.setText(R.id.make_num, item.getRes_count() + "人预约");
        //原价
        helper.setText(R.id.original_price, "¥" + item.getOri_price());
        //原价添加中划线
        TextView textView = helper.getView(R.id.original_price);
        //设置字体带删除样式
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //抗锯齿
        textView.getPaint().setAntiAlias(true);
        //现价
        helper.setText(R.id.now_price, "¥" + item.getPrice());
        //预约金
        helper.setText(R.id.make_price, "预约金¥" + item.getRes_price());
        ImageView imageView = (ImageView) helper.getView(R.id.project_item_img);
        // The thumbnail URL is IMG_BASE_URL followed by the item's thumb_img name, drawn with
        // corner radius 10.
        ImageUtils.GlideRoundImage(mContext, UrlUtils.IMG_BASE_URL + item.getThumb_img(), imageView, 10);

    }
}
