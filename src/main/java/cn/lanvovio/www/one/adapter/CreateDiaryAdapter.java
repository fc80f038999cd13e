/*
 * Shows the images picked for a new diary entry, where an item typed "end" is the add-photo tile.
 * Ordinary items load their path with Glide and show a delete button. Clicks on that button go to
 * the adapter's item-child-click listener.
 */
package cn.lanvovio.www.one.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.one.model.TakeImageBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CreateDiaryAdapter extends BaseQuickAdapter<TakeImageBean, BaseViewHolder> {

    public CreateDiaryAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TakeImageBean item) {
        helper.addOnClickListener(R.id.delete);
        // the "end" item is the add-photo placeholder and cannot be deleted
        if (item.getItemType().equals("end")) {
            Glide.with(mContext).load(R.mipmap.zhaop).into((ImageView) helper.getView(R.id.up_app_img));
            // Visibility is set in both branches because rows are recycled: setGone with false
            // hides the button and true shows it.
            helper.setGone(R.id.delete, false);
        } else {
            Glide.with(mContext).load(item.getPath()).into((ImageView) helper.getView(R.id.up_app_img));
            helper.setGone(R.id.delete, true);
        }
    }

}
