/*
 * Dropdown filter panel that inflates its own layout and shows the FilterData entries in a
 * four-column grid. The caller must call setFilterData before show(). show() builds a fresh
 * adapter, slides the grid in from above and waits for a tap. Tapping an entry records it,
 * highlights it, reports it to the registered listener and then hides the panel. Tapping the mask
 * or the close area only hides the panel.
 */
package cn.lanvovio.www.utils.FilterView;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lanvovio.www.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class HomeFilterView extends LinearLayout implements View.OnClickListener {
    /**
     * Holds the last entry tapped in the grid; it stays null until the first tap.
     */
    private FilterEntity selectedFilterEntity;

    private Context mContext;
    private Activity mActivity;

    /**
     * Natural height of the grid in pixels, written by measureWH and used as the start offset of
     * the slide-in animation.
     */
    private int height;

    /**
     * Supplies the list that show() displays and that the click handler indexes by position, so it
     * must be set before show() is called.
     */
    private FilterData filterData;
    private OnItemFilterClickListener onItemFilterClickListener;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_mask_bg)
    View viewMaskBg;
    @BindView(R.id.home_filterView)
    LinearLayout mHome_filterView;
    @BindView(R.id.home_filter_close)
    LinearLayout mHome_filter_close;

    public HomeFilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // Passing this as the root attaches the inflated layout to this LinearLayout, so the bound
        // views live inside it.
        View view = LayoutInflater.from(context).inflate(R.layout.view_home_filter_layout, this);
        // Binding must follow inflation, because the annotated fields are filled from the views
        // that were just inflated.
        ButterKnife.bind(this, view);
        // Listeners are attached only after binding; before that, the mask and close fields are
        // still null.
        initListener();
    }

    private void initListener() {
        viewMaskBg.setOnClickListener(this);
        mHome_filter_close.setOnClickListener(this);
    }

    /**
     * Only stores references; nothing is drawn until show() reads filterData.
     */
    public void setFilterData(Activity activity, FilterData filterData) {
        this.mActivity = activity;
        this.filterData = filterData;
    }

    public void show() {
        mHome_filterView.setVisibility(VISIBLE);
        viewMaskBg.setVisibility(VISIBLE);
        mRecyclerView.setVisibility(VISIBLE);
        // A new four-column grid manager and a new adapter are created on every show(), so
        // selection highlighting does not carry over between openings.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        final HomeFilterAdapter filterAdapter = new HomeFilterAdapter(R.layout.home_filter_item, filterData.getFilters());
        mRecyclerView.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry is read from filterData by the adapter position, which matches
                // because the adapter was built from the same filter list.
                selectedFilterEntity = filterData.getFilters().get(position);
                filterAdapter.setSelectedEntity(selectedFilterEntity);
                if (onItemFilterClickListener != null) {
                    onItemFilterClickListener.onItemFilterClick(selectedFilterEntity);
                }
                // The listener is notified before the panel hides, so the callback runs while the
                // panel is still visible.
                hide();
            }
        });
        //获取宽高
        measureWH(mRecyclerView);
        // Starts the grid one full height above its resting place and moves it to 0 over 200 ms.
        // With a measured height of 300 px, for example, it slides down from -300 to 0.
        ObjectAnimator.ofFloat(mRecyclerView, "translationY", -height, 0).setDuration(200).start();
    }

    /**
     * Measuring with UNSPECIFIED width and height lets the view report its unconstrained natural
     * size, which is available even before layout has run.
     */
    private void measureWH(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        height = view.getMeasuredHeight();
    }


    @Override
    public void onClick(View view) {
        // The mask and the close area behave the same way; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.view_mask_bg:
                hide();
                break;
            case R.id.home_filter_close:
                hide();
                break;
            default:
                break;
        }
    }

    /**
     * Only the mask and the panel are hidden. The grid keeps its own visibility, and show() sets
     * it visible again in any case.
     */
    private void hide() {
        viewMaskBg.setVisibility(GONE);
        mHome_filterView.setVisibility(GONE);
    }

    /**
     * Callback that receives the entry the user tapped, just before the panel closes.
     */
    public interface OnItemFilterClickListener {
        void onItemFilterClick(FilterEntity filterEntity);
    }

    public void setOnItemFilterClickListener(OnItemFilterClickListener onItemFilterClickListener) {
        this.onItemFilterClickListener = onItemFilterClickListener;
    }

}
