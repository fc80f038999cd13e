/*
 * Binds each RevertBean to a reply row by putting its title into the revert_content view of the
 * layout passed to the constructor.
 */
package cn.lanvovio.www.two.adapter;

import android.support.annotation.LayoutRes;

import cn.lanvovio.www.R;
import cn.lanvovio.www.two.model.RevertBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class RevertAdapter extends BaseQuickAdapter<RevertBean,BaseViewHolder>{

    public RevertAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * The adapter calls this each time a row is bound or rebound.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final RevertBean item) {
        helper.setText(R.id.revert_content,item.getTitle());
    }
}
