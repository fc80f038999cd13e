/*
 * Shows city names and colours the row at the selected position with main_color and every other
 * row with one_level.
 */
package cn.lanvovio.www.utils.city;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;

import cn.lanvovio.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CityAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted until setSelect is called; -1 highlights none.
     */
    private int mPosition;

    public CityAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setSelect(int pos){
        // Takes effect only on rows bound afterwards, so the caller must rebind them with
        // setNewData or notifyDataSetChanged.
        mPosition = pos;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.city,item);
        if (mPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.city, ContextCompat.getColor(mContext,R.color.main_color));
        }else {
            helper.setTextColor(R.id.city, ContextCompat.getColor(mContext,R.color.one_level));
        }
    }
}
