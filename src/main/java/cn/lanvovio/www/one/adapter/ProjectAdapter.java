/*
 * Shows DataModel2 titles as a single-selection list. The row whose adapter position equals po
 * gets a visible indicator, a white background and main_color text. Every other row gets a hidden
 * indicator, the home_search background and one_level text. setSelect moves the selection and
 * rebinds all rows.
 */
package cn.lanvovio.www.one.adapter;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.utils.data.DataModel2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ProjectAdapter extends BaseQuickAdapter<DataModel2, BaseViewHolder>{

    /**
     * Selected adapter position; it starts at 0, so the first row is highlighted before any
     * setSelect call.
     */
    private int po = 0;

    public ProjectAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel2 item) {
        TextView indicator = helper.getView(R.id.project_item_indicator);
        TextView title = helper.getView(R.id.project_item_title);
        RelativeLayout project_layout = helper.getView(R.id.project_layout);

        // Both branches set the indicator, background and text colour, because a recycled holder
        // would otherwise keep the styling of the row it last showed.
        if (po == helper.getAdapterPosition() ){
            indicator.setVisibility(View.VISIBLE);
            project_layout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
            title.setTextColor(ContextCompat.getColor(mContext,R.color.main_color));
        }else {
            indicator.setVisibility(View.GONE);
            project_layout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.home_search));
            title.setTextColor(ContextCompat.getColor(mContext,R.color.one_level));
        }
        helper.setText(R.id.project_item_title,item.getTitle());
    }

    public void setSelect(int pos){
        po=pos;
        // A full rebind is needed so the previously selected row is redrawn unselected as well as
        // the new one.
        notifyDataSetChanged();
    }
}
