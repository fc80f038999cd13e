/*
 * Grid adapter that shows the launcher icon in every cell, ignoring the DataModel. It sets the
 * image's margins so that cells in rows of three are spaced with no gap after the last column.
 */
package cn.lanvovio.www.one.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.lanvovio.www.R;
import cn.lanvovio.www.utils.data.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AlbumAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public AlbumAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        helper.setImageResource(R.id.img, R.mipmap.ic_launcher);
        ImageView view = helper.getView(R.id.img);

        // last column of each row of three gets no right margin
        int position = helper.getAdapterPosition() + 1;
        // New params take the view's current width and height and are applied on every bind, so a
        // recycled cell never keeps margins from its previous position.
        RelativeLayout.LayoutParams lp =
                new RelativeLayout.LayoutParams(view.getLayoutParams());
        // Example: adapter position 2 becomes 3, and 3 % 3 == 0, so that cell gets only the 10 px
        // bottom margin. Position 3 becomes 4 and gets 10 px right and bottom margins.
        if (position % 3 == 0) {
            lp.setMargins(0, 0, 0, 10);
        } else {
            lp.setMargins(0, 0, 10, 10);
        }
        view.setLayoutParams(lp);

    }


}
