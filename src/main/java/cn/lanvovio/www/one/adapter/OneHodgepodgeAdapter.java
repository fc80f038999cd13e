/*
 * Binds each OneListBean into a list row: it sets the title, hands clicks on the follow view to
 * the adapter's child-click callback, and fills a horizontal container with one inflated chip per
 * label string. The container is emptied at the start of every bind, and each chip's click handler
 * finds its label through the chip's view id.
 */
package cn.lanvovio.www.one.adapter;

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

/*
* 混杂模式的部分
* */
public class OneHodgepodgeAdapter extends BaseQuickAdapter<OneListBean, BaseViewHolder>{

    public OneHodgepodgeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneListBean item) {
        helper.setText(R.id.one_item_name,item.getTitle());
        // Registers the follow view with BaseQuickAdapter's item child click mechanism, so the
        // host's child-click listener receives it rather than a handler set here.
        helper.addOnClickListener(R.id.one_item_follow);
        LinearLayout add_layout = helper.getView(R.id.one_item_add_layout);
        // Holders are recycled, so without clearing, chips from a previously bound item would stay
        // and the new labels would be appended after them.
        add_layout.removeAllViews();
        final List<String> addList = item.getLabel();
        for (int i = 0; i < addList.size(); i++) {
            // Inflated with attachToRoot false so the layout params come from the container while
            // the chip is added only once, by the addView call at the end of the loop.
            View view = LayoutInflater.from(mContext).inflate(R.layout.one_item_child,add_layout,false);
            TextView tv = view.findViewById(R.id.one_item_child_tv);
            tv.setText(addList.get(i));
            // the view id doubles as the label index for the click handler
            view.setId(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id was set to the loop index, so the third chip (i = 2) looks up
                    // addList.get(2).
                    int id = view.getId();
                    Log.e("view","setOnClickListener="+addList.get(id));
                }
            });
            add_layout.addView(view);
        }
    }
}
