/*
 * Lists search results by passing each goods name, the current hint text and the app's main color
 * to MyTextView.setSpecifiedTextsColor.
 */
package cn.lanvovio.www.one.adapter;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;

import cn.lanvovio.www.R;
import cn.lanvovio.www.one.model.SearchBean;
import cn.lanvovio.www.utils.MyTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DiarySearchAdapter extends BaseQuickAdapter<SearchBean.GoodsBean, BaseViewHolder> {
    private String mHint;

    public DiarySearchAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * The hint is read at bind time, so rows already on screen keep the old hint until they are
     * rebound.
     */
    public void setHint(String hint) {
        this.mHint = hint;
    }
    @Override
    protected void convert(BaseViewHolder helper, SearchBean.GoodsBean item) {
        MyTextView view = helper.getView(R.id.search_tv);
        view.setSpecifiedTextsColor(item.getName(), mHint, ContextCompat.getColor(mContext, R.color.main_color));
    }
}
