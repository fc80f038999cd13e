/*
 * Binds project list rows (title, shop line, booking count, struck-through original price, current
 * price, deposit, thumbnail) and drives one CountdownView passed in from outside the list. The
 * deadline is fixed when the adapter is built. Whenever any row is attached to the window, the
 * countdown is restarted with the time still left to that deadline, so it keeps counting toward
 * the same moment.
 */
package cn.lanvovio.www.three.adapter;

import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;
import cn.lanvovio.www.R;
import cn.lanvovio.www.three.model.ProjectBean;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FragmentThreeAdapter extends BaseQuickAdapter<ProjectBean.ListBean, BaseViewHolder> {
    private CountdownView mCount;
    /**
     * Deadline in epoch milliseconds: construction time plus 300000 ms, which is five minutes.
     */
    private Long time = 300000 + System.currentTimeMillis();  //过期计时
    private int pos=0;

    public FragmentThreeAdapter(@LayoutRes int layoutResId, CountdownView cd) {
        super(layoutResId);
        mCount = cd;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean.ListBean item) {
        helper.setText(R.id.project_title, item.getName());
        helper.setText(R.id.project_shop_name, item.getSubtitle());
        helper.setText(R.id.make_num, item.getRes_count() + "人预约");
        helper.setText(R.id.original_price, "¥" + item.getOri_price());
        helper.setText(R.id.now_price, "¥" + item.getPrice());
        helper.setText(R.id.make_price, "预约金¥" + item.getRes_price());

        final TextView view = helper.getView(R.id.original_price);
        // setFlags replaces all paint flags, so anti-aliasing has to be turned back on after it.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        view.getPaint().setAntiAlias(true);//抗锯齿

        ImageView img = helper.getView(R.id.project_item_img);
        if (!TextUtils.isEmpty(item.getThumb_img())) {
            ImageUtils.GlideRoundImage(mContext, UrlUtils.IMG_BASE_URL + item.getThumb_img(), img, 10);
        }

    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        //当View被添加到窗口的时候调用
        if (mCount != null) {
            // Remaining time: a row attached 60000 ms after construction starts the countdown at
            // 300000 - 60000 = 240000 ms.
            mCount.start(time - System.currentTimeMillis()); //开始倒计时
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        //当View从窗口移除的时候调用
    }


}
