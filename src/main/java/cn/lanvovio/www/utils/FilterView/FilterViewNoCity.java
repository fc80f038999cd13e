/*
 * Inflates a head row of three tabs and a hidden panel with two ListViews over a mask. It keeps
 * the open tab in mPosition and, for each two-level tab, the left row it last showed. A tab tap
 * only notifies the caller. The panel opens when the caller calls show, which rebuilds the
 * adapters from FilterData each time. Row taps go to onLeftClick and onRightClick, which use
 * mPosition to find their list, mark the pick with select, set the tab title, notify and call
 * hide. hide resets mPosition and runs the closed hook.
 */
package cn.lanvovio.www.utils.FilterView;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanvovio.www.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down filter bar with three head tabs: 0 全部地区 (province, then city), 1 排序 (class, then
 * child) and 2 筛选 (one list). A tab tap is reported through OnFilterClickListener and the caller
 * answers with show(position), which opens that tab's lists over a mask. Picking an entry puts its
 * name on the tab, reports it and closes the lists; a mask tap closes them. This bar reports sort
 * and filter picks only: an area pick just changes the tab's title (FilterView reports it too).
 */
public class FilterViewNoCity extends LinearLayout implements View.OnClickListener {

    /**
     * ButterKnife.bind fills these fields in the constructor. They are package-private because the
     * generated binding assigns them directly.
     */
    TextView tvCategoryTitle;
    ImageView ivCategoryArrow;
    TextView tvSortTitle;
    ImageView ivSortArrow;
    TextView tvFilterTitle;
    ImageView ivFilterArrow;
    LinearLayout llCategory;
    LinearLayout llSort;
    LinearLayout llFilter;
    ListView lvLeft;
    ListView lvRight;
    LinearLayout llHeadLayout;
    LinearLayout llContentListView;
    View viewMaskBg;

    /**
     * Kept by reference, so lists set on it later are seen the next time a tab opens.
     */
    private FilterData filterData;
    /**
     * The open tab, -1 while closed.
     */
    private int mPosition = -1;
    /**
     * The left row shown for tab 0 and for tab 1.
     */
    private int[] mLeftPositions = new int[2];
    /**
     * Any listener may stay null, and its event is then dropped.
     */
    private OnFilterClickListener onFilterClickListener;
    private OnItemSortClickListener onItemSortClickListener;
    private OnItemFilterClickListener onItemFilterClickListener;

    public FilterViewNoCity(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating into this bar makes the layout's views its children, so the bind below can
        // find them.
        LayoutInflater.from(context).inflate(R.layout.view_filter_layout, this);
        // FilterViewNoCity_ViewBinding fills the fields. FilterView has no binding of its own, so
        // ButterKnife binds it with this one, its superclass's.
        ButterKnife.bind(this);
        // The three tabs and the mask share this onClick, which switches on the view id.
        llCategory.setOnClickListener(this);
        llSort.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onLeftClick(position);
            }
        });
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRightClick(position);
            }
        });
    }

    public void setFilterData(Activity activity, FilterData filterData) {
        this.filterData = filterData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_category:
                // Tab indices are 0 for area, 1 for sort and 2 for filter, the same numbers that
                // show and mLeftPositions use.
                clickTab(0);
                break;
            case R.id.ll_sort:
                clickTab(1);
                break;
            case R.id.ll_filter:
                clickTab(2);
                break;
            case R.id.view_mask_bg:
                hide();
                break;
            default:
                break;
        }
    }

    /**
     * Opens nothing by itself. Only a later show(position) opens the panel, so with no listener
     * set a tab tap does nothing.
     */
    private void clickTab(int position) {
        if (onFilterClickListener != null) {
            onFilterClickListener.onFilterClick(position);
        }
    }

    /**
     * Opens the lists of tab position (0 area, 1 sort, 2 filter). setFilterData must come first.
     */
    public void show(int position) {
        // Set first, because showTwoLevel and twoLevelList read it to choose the list and the
        // saved left row.
        mPosition = position;
        viewMaskBg.setVisibility(VISIBLE);
        llContentListView.setVisibility(VISIBLE);
        // Tab 2 is one-level. Its entries go in the left list, and the right list is hidden.
        if (position == 2) {
            lvRight.setVisibility(GONE);
            lvLeft.setAdapter(entityAdapter(filterData.getFilters()));
        } else {
            lvRight.setVisibility(VISIBLE);
            showTwoLevel();
        }
    }

    /**
     * The sort list is read here each time, not kept from setFilterData, because
     * ModelUtil.getSortData fills it only when its request returns.
     */
    private List<FilterTwoEntity> twoLevelList() {
        // Any mPosition other than 0 reads the sorts. It is only called while tab 0 or 1 is open.
        return mPosition == 0 ? filterData.getCategory() : filterData.getSorts();
    }

    private void showTwoLevel() {
        List<FilterTwoEntity> list = twoLevelList();
        // mLeftPositions has two slots, so only tabs 0 and 1 reach here. Each slot starts at 0, so
        // the first time a tab opens it shows the first left row's children.
        int left = mLeftPositions[mPosition];
        List<String> names = new ArrayList<>();
        for (FilterTwoEntity entity : list) {
            names.add(entity.getName());
        }
        // The remembered left row is coloured as checked.
        lvLeft.setAdapter(new TextListAdapter(names, left));
        // If the saved row is past the end, for example row 3 after the sorts shrank to 2 entries,
        // or the list is empty, the right list is shown empty instead of throwing.
        List<FilterEntity> children = left < list.size() ? list.get(left).getList() : new ArrayList<FilterEntity>();
        lvRight.setAdapter(entityAdapter(children));
    }

    private void onLeftClick(int position) {
        // On tab 2 a left tap is a final pick. On tabs 0 and 1 it only switches the right list to
        // that row's children.
        if (mPosition == 2) {
            List<FilterEntity> filters = filterData.getFilters();
            FilterEntity entity = filters.get(position);
            // Marks this entry and clears the rest, so the next show colours it alone.
            select(filters, entity);
            tvFilterTitle.setText(entity.getKey());
            if (onItemFilterClickListener != null) {
                onItemFilterClickListener.onItemFilterClick(entity);
            }
            hide();
        } else {
            // Remembered per tab, so reopening the sort tab shows the class last looked at, even
            // if no child was picked.
            mLeftPositions[mPosition] = position;
            showTwoLevel();
        }
    }

    private void onRightClick(int position) {
        // Read once, so every check below uses the tab that was open when the row was tapped.
        int tab = mPosition;
        // The right list always shows the saved left row's children, so this pair locates the
        // tapped entry. For example, left 1 with position 2 is the third child of the second
        // class.
        int left = mLeftPositions[tab];
        List<FilterTwoEntity> list = twoLevelList();
        FilterTwoEntity leftEntity = list.get(left);
        FilterEntity rightEntity = leftEntity.getList().get(position);
        // One pick per tab: the entries under the other left rows are cleared too.
        for (FilterTwoEntity entity : list) {
            // select compares by identity, so only the list that holds rightEntity ends with a
            // selected entry.
            select(entity.getList(), rightEntity);
        }
        // Tab 0 goes through the categoryPicked hook, which does nothing in this class. Tab 1
        // reports straight to the sort listener, with both row indices.
        if (tab == 0) {
            tvCategoryTitle.setText(rightEntity.getKey());
            categoryPicked(leftEntity, rightEntity);
        } else {
            tvSortTitle.setText(rightEntity.getKey());
            if (onItemSortClickListener != null) {
                onItemSortClickListener.onItemSortClick(left, position, leftEntity, rightEntity);
            }
        }
        hide();
    }

    /**
     * An area pick; this bar has nobody to tell.
     */
    void categoryPicked(FilterTwoEntity leftEntity, FilterEntity rightEntity) {
    }

    /**
     * Called after the lists close.
     */
    void closed() {
    }

    private void hide() {
        // Resets the open tab. The saved left rows are kept, so a reopened tab shows the same left
        // row.
        mPosition = -1;
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
        // Runs after the panel is hidden, on every close path: a pick on any tab or a mask tap.
        closed();
    }

    /**
     * Uses ==, not equals, so only the very object chosen is marked. A list that does not hold it
     * ends with nothing selected.
     */
    private static void select(List<FilterEntity> list, FilterEntity chosen) {
        for (FilterEntity entity : list) {
            entity.setSelected(entity == chosen);
        }
    }

    /**
     * Builds row texts from the keys and checks the last selected entry, or none (-1) when nothing
     * is selected. For example, with the second of three entries selected, checked is 1.
     */
    private static TextListAdapter entityAdapter(List<FilterEntity> list) {
        List<String> keys = new ArrayList<>();
        int checked = -1;
        for (int i = 0; i < list.size(); i++) {
            keys.add(list.get(i).getKey());
            if (list.get(i).isSelected()) {
                checked = i;
            }
        }
        return new TextListAdapter(keys, checked);
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public void setOnItemSortClickListener(OnItemSortClickListener onItemSortClickListener) {
        this.onItemSortClickListener = onItemSortClickListener;
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener onItemFilterClickListener) {
        this.onItemFilterClickListener = onItemFilterClickListener;
    }

    public interface OnFilterClickListener {
        /**
         * position is the tapped tab, 0 to 2. show with the same index opens it.
         */
        void onFilterClick(int position);
    }

    public interface OnItemSortClickListener {
        /**
         * leftP is the row in the class list, and rightP is the row among that class's children.
         */
        void onItemSortClick(int leftP, int rightP, FilterTwoEntity leftEntity, FilterEntity rightEntity);
    }

    public interface OnItemFilterClickListener {
        void onItemFilterClick(FilterEntity entity);
    }

    /**
     * Rows of texts; the checked row is in the main colour.
     */
    private static class TextListAdapter extends BaseAdapter {
        private List<String> mTexts;
        /**
         * A value outside 0 to getCount()-1, such as -1, leaves every row in the plain colour.
         */
        private int mChecked;

        TextListAdapter(List<String> texts, int checked) {
            mTexts = texts;
            mChecked = checked;
        }

        @Override
        public int getCount() {
            return mTexts.size();
        }

        @Override
        public Object getItem(int position) {
            return mTexts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given. The item layout's root must be a TextView,
            // or these casts fail.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = (TextView) LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_filter_item, parent, false);
            }
            textView.setText(mTexts.get(position));
            // The colour is set on every call, because a recycled row may still carry another
            // position's checked colour.
            textView.setTextColor(ContextCompat.getColor(parent.getContext(),
                    position == mChecked ? R.color.main_color : R.color.one_level));
            return textView;
        }
    }
}
