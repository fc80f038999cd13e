/*
 * Shows question rows whose content can be expanded: getShow on each item decides whether the
 * content is visible and which arrow icon question_more shows.
 */
package cn.lanvovio.www.four.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.four.model.QuestionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class QuestionAdapter extends BaseQuickAdapter<QuestionBean.ProListBean, BaseViewHolder> {

    public QuestionAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.ProListBean item) {
        helper.setText(R.id.question_title, item.getTitle());
        helper.setText(R.id.question_content, item.getContent());
        // Taps on question_more go to the adapter's child-click listener; this method only reads
        // getShow, so a toggle has to change the item and rebind the row.
        helper.addOnClickListener(R.id.question_more);
        TextView text = helper.getView(R.id.question_content);
        if (item.getShow()) {
            helper.setImageResource(R.id.question_more, R.mipmap.sahngla);
            text.setVisibility(View.VISIBLE);
        } else {
            helper.setImageResource(R.id.question_more, R.mipmap.xxia);
            text.setVisibility(View.GONE);
        }
    }
}
