/*
 * Binds a hospital row: its title, a follow button whose taps go to the adapter's child-click
 * listener, and one inflated tag view per label string.
 */
package cn.lanvovio.www.three.adapter;

import android.support.annotation.LayoutRes;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.one.model.OneListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HospitalAdapter extends BaseQuickAdapter<OneListBean, BaseViewHolder> {

    public HospitalAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneListBean item) {
        helper.setText(R.id.one_item_name, item.getTitle());
        helper.addOnClickListener(R.id.one_item_follow);
        LinearLayout add_layout = (LinearLayout) helper.getView(R.id.one_item_add_layout);
        // Recycled rows still hold the previous item's tag views, so they are removed before the
        // new ones are added.
        add_layout.removeAllViews();
        final List<String> addList = item.getLabel();
        for (int i = 0; i < addList.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.one_item_child, add_layout, false);
            TextView tv = (TextView) view.findViewById(R.id.one_item_child_tv);
            tv.setText(addList.get(i));
            // The view id is the label's index, which the click handler uses to look the label up;
            // with labels ["a", "b"], tapping the second view logs "b".
            view.setId(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = view.getId();
                    Log.e("view","setOnClickListener="+addList.get(id));
                }
            });
            add_layout.addView(view);
        }
    }
}
