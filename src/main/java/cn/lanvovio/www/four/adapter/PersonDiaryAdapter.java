/*
 * Binds a diary entry to a row: its comma-separated product list becomes a row of tag views, then
 * the comment and like counts, the text and the before and after photos are filled in. Photo URLs
 * join IMG_BASE_URL, the path set through setUrl and the file name, so setUrl has to run before
 * rows bind; a null path would be joined as the text null.
 */
package cn.lanvovio.www.four.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.four.model.DiaryListBean;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PersonDiaryAdapter extends BaseQuickAdapter<DiaryListBean.DiaryBooksBean, BaseViewHolder> {

    private String mImg_url;

    public PersonDiaryAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setUrl(String urls) {
        mImg_url = urls;
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryListBean.DiaryBooksBean item) {
        //布局
        LinearLayout add_layout = (LinearLayout) helper.getView(R.id.one_item_add_layout);


        /**
         * 剪切产品字符串，添加到布局
         */
        String product_list = item.getProduct_list();

        // split drops trailing empty parts, so "a,b," gives two tags, while an empty list text
        // gives one empty tag and a null one throws.
        String[] split = product_list.split(",");
        // The reused layout still holds the last diary's tags; without clearing, tags would pile
        // up on each bind.
        add_layout.removeAllViews();
        // Tags are added in the order they appear in the string.
        for (String value : split) {
            // Inflating with attachToRoot false keeps the parent's layout params while letting
            // addView attach each tag once.
            View view = LayoutInflater.from(mContext).inflate(R.layout.one_item_child2, add_layout, false);
            TextView tv = (TextView) view.findViewById(R.id.one_item_child_tv);
            tv.setText(value);
            add_layout.addView(view);
        }
        /**
         * 设置内容
         */
        //评论数
        String comment_count = item.getComment_count();
        // Empty values show the layout's own text (0 for counts, nothing for the content), not
        // that of the diary the reused view showed before.
        if (!TextUtils.isEmpty(comment_count)) {
            helper.setText(R.id.comment_count, comment_count);
        } else {
            helper.setText(R.id.comment_count, "0");
        }

        //点赞数
        String praise_count = item.getGiv_lick();
        if (!TextUtils.isEmpty(praise_count)) {
            helper.setText(R.id.praise_count, praise_count);
        } else {
            helper.setText(R.id.praise_count, "0");
        }

        //文本
        String content = item.getContent();
        if (!TextUtils.isEmpty(content)) {
            helper.setText(R.id.diary_content, content);
        } else {
            helper.setText(R.id.diary_content, "");
        }

        //before图
        String bef_sur = item.getBef_sur();

        ImageView comment_be_img = (ImageView) helper.getView(R.id.diary_img_be);
        // An image loads only when a file name exists; otherwise the reused view is cleared. The
        // URL is base URL + mImg_url + name.
        if (!TextUtils.isEmpty(bef_sur)) {
            ImageUtils.GlideRoundImage(mContext, UrlUtils.IMG_BASE_URL + mImg_url + bef_sur, comment_be_img, 10);
        } else {
            Glide.clear(comment_be_img);
        }

        //after图
        String aft_sur = item.getAft_sur();
        // The after photo follows the same rule as the before photo, using aft_sur.
        ImageView comment_af_img = (ImageView) helper.getView(R.id.diary_img_af);
        if (!TextUtils.isEmpty(aft_sur)) {
            ImageUtils.GlideRoundImage(mContext, UrlUtils.IMG_BASE_URL + mImg_url + aft_sur, comment_af_img, 10);
        } else {
            Glide.clear(comment_af_img);
        }
    }
}
