/*
 * Lets the user pick a free one-hour slot from a full-width list docked at the bottom. newInstance
 * passes an InvalidTimeBean through the arguments, and onCreate reads it back. bindView expands
 * its start and end hours into offsets 1..hours, removes the offsets named in its time_list, and
 * gives the rest to a DataAdapter along with the start hour for labeling. A tapped row reports its
 * offset and the start hour to the listener set with setClickListener.
 */
package cn.lanvovio.www.utils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.lanvovio.www.R;
import cn.lanvovio.www.four.model.InvalidTimeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DataDialog extends BaseDialog implements BaseQuickAdapter.OnItemClickListener {

    private clickListener mCallListener;
    private DataAdapter adapter;
    /**
     * Holds the context received in onAttach, for the LinearLayoutManager that bindView builds.
     */
    private Context mContext;
    private InvalidTimeBean mBean;
    private int start_time;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public static DataDialog newInstance(InvalidTimeBean data) {
        Bundle args = new Bundle();
        args.putSerializable("msg", data);
        DataDialog fragment = new DataDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        assert bundle != null;
        mBean = (InvalidTimeBean) bundle.getSerializable("msg");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.data_dialog_layout;
    }

    @Override
    public void bindView(View v) {
        // Kept in a field rather than a local because onItemClick sends it along with the chosen
        // offset.
        start_time = mBean.getStart_time();
        int end_time = mBean.getEnd_time();
        // One slot per hour: start 9 and end 12 give hours = 3 and offsets 1, 2, 3. If end is not
        // after start, the list stays empty.
        int hours = end_time - start_time;
        List<Integer> list = new ArrayList<>();
        for (int i = 1; i <= hours; i++) {
            list.add(i);
        }
        // drop the hour slots that are already taken
        List<Integer> time_list = mBean.getTime_list();
        // time_list must be non-null. An empty list leaves every slot available.
        for (int j = 0; j < time_list.size(); j++) {
            Integer j_v = time_list.get(j);
            if (list.contains(j_v)) {
                // j_v is an Integer, so this removes by value, not by index; an int here would
                // remove by position. Duplicates in time_list, or offsets outside 1..hours, are
                // skipped by the contains check.
                list.remove(j_v);
            }
        }
        RecyclerView mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DataAdapter(R.layout.data_dialog_item, list);
        adapter.setOnItemClickListener(this);
        // The start hour is set before setAdapter, so it is already in place when the RecyclerView
        // binds rows.
        adapter.setTime(start_time, end_time);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    protected int getAnimations() {
        return R.style.dialogAnim;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the offset from the adapter data instead of using position, because removed slots
        // make the two differ. For example, with only offsets 1 and 3 left, position 1 is offset
        // 3.
        int offset = (int) adapter.getData().get(position);
        Log.e("onItemClick", "onItemClick" + offset);
        // The listener must be set before any row is tapped. With start 9 and offset 3 it receives
        // (3, 9), which DataAdapter shows as 11:00 ~ 12:00.
        mCallListener.click(offset, start_time);
    }

    public void setClickListener(clickListener listener) {
        mCallListener = listener;
    }

    public interface clickListener {
        void click(int value, int start);
    }
}
