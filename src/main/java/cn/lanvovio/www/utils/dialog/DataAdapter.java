/*
 * Renders each Integer offset of a time-slot list as a one-hour range label, using the start hour
 * handed in through setTime.
 */
package cn.lanvovio.www.utils.dialog;

import android.support.annotation.Nullable;

import cn.lanvovio.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DataAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int start;
    private int end;

    /**
     * Call this before rows are bound. Until then start is 0, so item 1 would read 0:00 ~ 1:00.
     */
    public void setTime(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public DataAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Items are 1-based hour offsets from start: with start 9, item 1 shows 9:00 ~ 10:00 and
        // item 3 shows 11:00 ~ 12:00.
        helper.setText(R.id.title, "时间段：" + (start + item - 1) + ":00 ~ " + (start + item) + ":00");
    }
}
