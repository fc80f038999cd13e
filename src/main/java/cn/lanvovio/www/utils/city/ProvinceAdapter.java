/*
 * Shows province names; the row at the selected position gets main_color text and a visible
 * city_indicator, and every other row gets one_level text and a hidden indicator.
 */
package cn.lanvovio.www.utils.city;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;

import cn.lanvovio.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProvinceAdapter extends BaseQuickAdapter<CityBean.ProvincesBean,BaseViewHolder>{

    /**
     * Compared with each row's adapter position when it is bound; it starts at 0, and -1 matches
     * no row.
     */
    private int mPosition;

    public ProvinceAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setSelect(int po) {
        // Rows already on screen keep their look until they are rebound.
        mPosition = po;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.ProvincesBean item) {
        helper.setText(R.id.province, item.getProvinceName());
        if (mPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.province, ContextCompat.getColor(mContext,R.color.main_color));
            helper.setVisible(R.id.city_indicator,true);
        }else {
            helper.setTextColor(R.id.province, ContextCompat.getColor(mContext,R.color.one_level));
            helper.setVisible(R.id.city_indicator,false);
        }
    }
}
