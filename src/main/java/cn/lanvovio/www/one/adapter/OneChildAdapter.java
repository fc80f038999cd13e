/*
 * Shows each OneListBean's title in the project_title view.
 */
package cn.lanvovio.www.one.adapter;

import android.support.annotation.LayoutRes;

import cn.lanvovio.www.R;
import cn.lanvovio.www.one.model.OneListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class OneChildAdapter extends BaseQuickAdapter<OneListBean, BaseViewHolder> {

    public OneChildAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneListBean item) {
        String title = item.getTitle();
        // A null title leaves the view's text unchanged, so a recycled row keeps the title it
        // showed before.
        if (title != null) {
            helper.setText(R.id.project_title, title);
        }
    }
}
