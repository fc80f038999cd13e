/*
 * Adapter over DiaryBean items whose convert binds nothing, so each row shows its layout exactly
 * as inflated.
 */
package cn.lanvovio.www.one.adapter;

import android.support.annotation.LayoutRes;

import cn.lanvovio.www.one.model.DiaryBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class DiaryListFootAdapter extends BaseQuickAdapter<DiaryBean, BaseViewHolder> {

    public DiaryListFootAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiaryBean item) {
    }

}
