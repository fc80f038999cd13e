/*
 * Fills each row's person_question_title view with the title of a OneListBean; the row layout
 * comes from the constructor and nothing else is bound.
 */
package cn.lanvovio.www.four.adapter;

import android.support.annotation.LayoutRes;

import cn.lanvovio.www.R;
import cn.lanvovio.www.one.model.OneListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PersonQuestionAdapter extends BaseQuickAdapter<OneListBean,BaseViewHolder> {

    public PersonQuestionAdapter(@LayoutRes int layoutResId){
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneListBean item) {
        helper.setText(R.id.person_question_title,item.getTitle());
    }
}
