/*
 * Binds home-screen diary cards: author name, creation date, content, product list, rounded before
 * and after images, author avatar, and comment and like counts. Each image URL joins
 * UrlUtils.IMG_BASE_URL, a prefix from setPrefixUrl or setLogoUrl, and the file name. Both setters
 * should therefore be called before rows bind.
 */
package cn.lanvovio.www.one.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.one.model.HomeDiaryBean;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;

public class OneAdapter extends BaseQuickAdapter<HomeDiaryBean.DiarysBean, BaseViewHolder> {

    private String mPrefix_url;
    private String mLogo_Url;

    public OneAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDiaryBean.DiarysBean item) {

        ImageView head_img = helper.getView(R.id.diary_head_img);
        ImageView diary_bf_img = helper.getView(R.id.diary_bf_img);
        ImageView diary_af_img = helper.getView(R.id.diary_af_img);

        helper.setText(R.id.diary_head_name, item.getUse());

        // create time is in seconds; append "000" to get milliseconds
        String times = item.getCreate_times();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Example: create_times "86400" becomes 86400000 ms. DateFormat.format accepts the Long as
        // a Number and formats it in the device's default time zone. A value that is not a decimal
        // integer makes Long.valueOf throw NumberFormatException.
        Long time = Long.valueOf(times+"000");
        helper.setText(R.id.diary_head_time, format.format(time));

        helper.setText(R.id.diary_content, item.getContent());
        helper.setText(R.id.one_item_add_layout, item.getProduct_list());

        ImageUtils.GlideRoundImage(mContext, UrlUtils.IMG_BASE_URL + mPrefix_url + item.getBef_sur(), diary_bf_img, 10);
        ImageUtils.GlideRoundImage(mContext, UrlUtils.IMG_BASE_URL + mPrefix_url + item.getAft_sur(), diary_af_img, 10);

        String per_logo = item.getPer_logo();
        // An empty logo falls back to the portrait drawable, which also replaces an avatar left on
        // a recycled row.
        if (!TextUtils.isEmpty(per_logo)) {
            ImageUtils.GlideCircleImage(mContext, UrlUtils.IMG_BASE_URL + mLogo_Url + item.getPer_logo(), head_img);
        } else {
            head_img.setImageResource(R.drawable.portrait);
        }

        String comment_count = item.getComment_count();
        // Empty counts show as blank text rather than "0".
        if (!TextUtils.isEmpty(comment_count)) {
            helper.setText(R.id.comment_count, comment_count);
        } else {
            helper.setText(R.id.comment_count, "");
        }

        String praise_count = item.getGiv_lick();
        if (!TextUtils.isEmpty(praise_count)) {
            helper.setText(R.id.praise_count, praise_count);
        } else {
            helper.setText(R.id.praise_count, "");
        }
    }





    /**
     * Prefix for avatar URLs only; the diary images use mPrefix_url instead.
     */
    public void setLogoUrl(String url_prefix) {
        this.mLogo_Url = url_prefix;
    }

    public void setPrefixUrl(String url_prefix) {
        this.mPrefix_url = url_prefix;
    }
}
