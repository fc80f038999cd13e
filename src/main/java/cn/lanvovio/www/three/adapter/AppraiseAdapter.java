/*
 * Fills one review row of a list: avatar, reviewer name, text, time, star rating and an optional
 * merchant reply, each taken from an AppraiseBean.ReviewBean. The list library calls convert for
 * each row it shows, so every view is written on each call, with the portrait drawable, empty
 * text, zero stars or a hidden reply standing in for missing data.
 */
package cn.lanvovio.www.three.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ImageView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.three.model.AppraiseBean;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 评价
 */
public class AppraiseAdapter extends BaseQuickAdapter<AppraiseBean.ReviewBean, BaseViewHolder> {


    private final SparseBooleanArray mCollapsedStatus;

    public AppraiseAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);

        mCollapsedStatus = new SparseBooleanArray();


    }

    /**
     * Binds one review row. Rows are recycled, so fields that can be empty get reset in both
     * branches.
     */
    @Override
    protected void convert(BaseViewHolder helper, AppraiseBean.ReviewBean item) {
        final String head_url = item.getPer_logo();
        // The avatar path is relative and is joined to IMG_BASE_URL; a null or empty path shows
        // the bundled portrait instead.
        if (!TextUtils.isEmpty(head_url)) {
            ImageView head = helper.getView(R.id.appraise_head_img);
            ImageUtils.GlideCircleImage(mContext, UrlUtils.IMG_BASE_URL + head_url, head);
        } else {
            ImageView head = helper.getView(R.id.appraise_head_img);
            head.setImageResource(R.drawable.portrait);
        }
        final String username = item.getUser_name();
        if (username != null) {
            helper.setText(R.id.appraise_item_name, username);
        } else {
            helper.setText(R.id.appraise_item_name, "");
        }

        final String content = item.getContent();
        if (content != null) {
            helper.setText(R.id.appraise_content, content);
        } else {
            helper.setText(R.id.appraise_content, "");
        }
        final String create_time = item.getCreate_time();
        if (create_time != null) {
            helper.setText(R.id.appraise_time, create_time);
        } else {
            helper.setText(R.id.appraise_time, "");
        }
        final String score = item.getReview_score();
        // The score must be a numeric string such as "4.5", which becomes 4.5 stars;
        // Float.parseFloat throws NumberFormatException on any other text.
        if (score != null) {
            helper.setRating(R.id.appraise_ratingbar, Float.parseFloat(score));
        } else {
            helper.setRating(R.id.appraise_ratingbar, 0);
        }
        final String reply = item.getReply();
        if (TextUtils.isEmpty(reply)) {
            // setGone(id, false) makes the reply GONE so it takes no space; the other branch must
            // make it visible again because a recycled row may have hidden it. A reply of "好"
            // shows as "商家回复：好".
            helper.setGone(R.id.appraise_reply, false);
        } else {
            helper.setVisible(R.id.appraise_reply, true);
            helper.setText(R.id.appraise_reply, "商家回复：" + reply);
        }
    }
}
