/*
 * Binds each FragmentTwoBean to a row by writing its title into the f_two_title view of the layout
 * the caller passes in.
 */
package cn.lanvovio.www.two.adapter;

import android.support.annotation.LayoutRes;

import cn.lanvovio.www.R;
import cn.lanvovio.www.two.model.FragmentTwoBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FragmentTwoAdapter extends BaseQuickAdapter<FragmentTwoBean,BaseViewHolder>{

    public FragmentTwoAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * The adapter calls this once for each row it binds, including recycled rows.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final FragmentTwoBean item) {
        helper.setText(R.id.f_two_title,item.getTitle());
    }
}
