/*
 * Shows DataModel titles as a single-selection list, reusing the project_item_indicator,
 * project_item_title and project_layout ids. The row at position po gets a visible indicator and a
 * white background, and every other row gets a hidden indicator and the home_search background.
 * Title colour is left untouched. setSelect moves the selection and rebinds every row.
 */
package cn.lanvovio.www.one.adapter;

import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.utils.data.DataModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder>{

    /**
     * Selected adapter position, 0 until setSelect is called.
     */
    private int po = 0;

    public SearchAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        TextView indicator = helper.getView(R.id.project_item_indicator);
        RelativeLayout project_layout = helper.getView(R.id.project_layout);

        // Both visibility and background are reset in each branch, so recycled holders never keep
        // a stale highlight.
        if (po == helper.getAdapterPosition() ){
            indicator.setVisibility(View.VISIBLE);
            project_layout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        }else {
            indicator.setVisibility(View.GONE);
            project_layout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.home_search));
        }
        helper.setText(R.id.project_item_title,item.getTitle());
    }

    public void setSelect(int pos){
        po=pos;
        notifyDataSetChanged();
    }
}
