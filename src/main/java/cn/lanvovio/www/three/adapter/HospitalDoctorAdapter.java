/*
 * Binds one doctor row on the hospital detail page: a circular avatar, the name, the specialty
 * prefixed with "擅长", and a star rating.
 */
package cn.lanvovio.www.three.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.three.model.HospitalBean;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 医院详情->医生
 */
public class HospitalDoctorAdapter extends BaseQuickAdapter<HospitalBean.DoctorBean, BaseViewHolder> {
    public HospitalDoctorAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);

    }

    /**
     * Binds a doctor row. Rows are recycled, so an empty image, name or specialty puts back the
     * portrait or an empty text instead of leaving the previous doctor's.
     */
    @Override
    protected void convert(BaseViewHolder helper,HospitalBean.DoctorBean bean) {
        //头像
        String img_url = bean.getImg();
        if (!TextUtils.isEmpty(img_url)) {
            ImageView img = helper.getView(R.id.doc_head_img);
            // Circle-cropped load; the path from the bean is relative to IMG_BASE_URL.
            ImageUtils.GlideCircleImage(mContext, UrlUtils.IMG_BASE_URL + img_url, img);
        } else {
            helper.setImageResource(R.id.doc_head_img, R.drawable.portrait);
        }
        //名字
        String user_name=bean.getUser_name();
        if (!TextUtils.isEmpty(user_name)){
            helper.setText(R.id.doc_name,user_name);
        } else {
            helper.setText(R.id.doc_name, "");
        }
        //擅长
        String good=bean.getGood();
        if (!TextUtils.isEmpty(good)){
            // A specialty of "眼科" is shown as "擅长眼科", with no separator added.
            helper.setText(R.id.doc_specialty,"擅长"+good);
        } else {
            helper.setText(R.id.doc_specialty, "");
        }
        // The rating has no empty case and is set on every bind, so a recycled row always gets the
        // current doctor's value.
        helper.setRating(R.id.doc_rb,bean.getDcoment());
    }
}
