/*
 * Stand-in replacement of BaseRecyclerViewAdapterHelper's BaseQuickAdapter (no registry serves the
 * library in a form that fits android.support). Written from this project's callers.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over List&lt;T&gt;: one row per item, filled by convert, with optional rows around
 * the data. The rows in order are: the header row (all header views stacked), the data rows, the
 * footer row (all footer views stacked) and the load-more row. When the data is empty and an empty
 * view is set, the empty view is shown instead (below the header row if setHeaderAndEmpty(true)).
 * Positions given to the listeners are positions in the data, i.e. without the header row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int HEADER_VIEW = 0x111;
    private static final int LOADING_VIEW = 0x222;
    private static final int FOOTER_VIEW = 0x333;
    private static final int EMPTY_VIEW = 0x555;

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_LOADING = 1;
    private static final int STATUS_FAIL = 2;
    private static final int STATUS_END = 3;

    /** Set when the rows' views are created. */
    protected Context mContext;
    private final int mLayoutResId;
    private List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private int mEmptyResId;
    private boolean mHeadAndEmpty;

    private RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private SpanSizeLookup mSpanSizeLookup;

    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable = true;
    private boolean mCheckFullPage;
    private int mLoadStatus = STATUS_DEFAULT;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** Fills one data row. */
    protected abstract void convert(K helper, T item);

    /** The adapter's own list (not a copy): changes to it show after a notify. */
    public List<T> getData() {
        return mData;
    }

    /** Replaces the list (null means empty) and makes load more ready again. */
    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadStatus = STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    /**
     * This redraws every row. The library notifies only the inserted range, so there the new rows
     * can animate in.
     */
    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /** Rows appear one after another with no animation. */
    public void openLoadAnimation() {
    }

    /** Returns the header's index among the header views. */
    public int addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newStackLayout(header.getContext());
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
        return mHeaderLayout.getChildCount() - 1;
    }

    /** Returns the footer's index among the footer views. */
    public int addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newStackLayout(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
        return mFooterLayout.getChildCount() - 1;
    }

    /** The layout shown as the only row (besides the header, see setHeaderAndEmpty) while the data is empty. */
    public void setEmptyView(@LayoutRes int layoutResId) {
        mEmptyResId = layoutResId;
        notifyDataSetChanged();
    }

    /** Whether the header row stays above the empty view. */
    public void setHeaderAndEmpty(boolean isHeadAndEmpty) {
        mHeadAndEmpty = isHeadAndEmpty;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /** Spans of the data rows in a GridLayoutManager; the other rows take the full width. */
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    /**
     * Adds the load-more row after the data. When it is bound and nothing is loading, the listener
     * is asked for the next page (posted to the list, after the layout); the answer is reported
     * with loadMoreComplete, loadMoreEnd or loadMoreFail.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        notifyDataSetChanged();
    }

    /** The page arrived and more may follow. */
    public void loadMoreComplete() {
        setLoadStatus(STATUS_DEFAULT);
    }

    /** There are no more pages. */
    public void loadMoreEnd() {
        setLoadStatus(STATUS_END);
    }

    /** The page failed; a click on the load-more row asks again. */
    public void loadMoreFail() {
        setLoadStatus(STATUS_FAIL);
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        notifyDataSetChanged();
    }

    /**
     * From now on, when the load-more row comes into view while all the rows fit on the screen
     * (the list cannot scroll), load more is switched off instead of asking for a page.
     */
    public void disableLoadMoreIfNotFullPage() {
        // The library makes this check once, shortly after the call. Here the flag stays set, and
        // the check runs each time the bound load-more row would ask for a page.
        mCheckFullPage = true;
    }

    @Override
    public int getItemCount() {
        if (isEmptyShown()) {
            return (mHeadAndEmpty ? getHeaderCount() : 0) + 1;
        }
        return getHeaderCount() + mData.size() + getFooterCount() + getLoadMoreCount();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = isEmptyShown() && !mHeadAndEmpty ? 0 : getHeaderCount();
        if (position < headers) {
            return HEADER_VIEW;
        }
        if (isEmptyShown()) {
            return EMPTY_VIEW;
        }
        int p = position - headers;
        if (p < mData.size()) {
            return getDefItemViewType(p);
        }
        return p - mData.size() < getFooterCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        switch (viewType) {
            case HEADER_VIEW:
                view = mHeaderLayout;
                break;
            case FOOTER_VIEW:
                view = mFooterLayout;
                break;
            case EMPTY_VIEW:
                view = new FrameLayout(mContext);
                view.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case LOADING_VIEW:
                view = newLoadMoreView();
                break;
            default:
                view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
                break;
        }
        BaseViewHolder holder = new BaseViewHolder(view);
        holder.mAdapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
                break;
            case EMPTY_VIEW:
                bindEmptyView((FrameLayout) holder.itemView);
                break;
            case LOADING_VIEW:
                bindLoadMoreView((TextView) holder.itemView);
                break;
            default:
                if (mOnItemClickListener != null) {
                    holder.itemView.setOnClickListener(holder.mClick);
                }
                convertRow(holder, mData.get(position - getHeaderCount()));
                break;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW || type == LOADING_VIEW) {
                        return grid.getSpanCount();
                    }
                    return mSpanSizeLookup == null ? 1 : mSpanSizeLookup.getSpanSize(grid, position - getHeaderCount());
                }
            });
        }
    }

    /** The view type of the data row at position p of the data. */
    int getDefItemViewType(int p) {
        return 0;
    }

    /** The layout of a data row of this view type. */
    int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    /** Fills a data row. */
    void convertRow(K holder, T item) {
        convert(holder, item);
    }

    /** The data position of a bound row, or -1 when it is not a data row. */
    int getDataPosition(RecyclerView.ViewHolder holder) {
        int p = holder.getAdapterPosition() - getHeaderCount();
        return p >= 0 && p < mData.size() ? p : -1;
    }

    /** A click on a row (itemView) or on a view registered with BaseViewHolder.addOnClickListener. */
    void onClick(BaseViewHolder holder, View view) {
        int p = getDataPosition(holder);
        if (p < 0) {
            return;
        }
        if (view == holder.itemView) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(this, view, p);
            }
        } else if (mOnItemChildClickListener != null) {
            mOnItemChildClickListener.onItemChildClick(this, view, p);
        }
    }

    private int getHeaderCount() {
        return mHeaderLayout != null && mHeaderLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getFooterCount() {
        return mFooterLayout != null && mFooterLayout.getChildCount() > 0 ? 1 : 0;
    }

    private int getLoadMoreCount() {
        return mLoadMoreListener != null && mLoadMoreEnable && !mData.isEmpty() ? 1 : 0;
    }

    private boolean isEmptyShown() {
        return mEmptyResId != 0 && mData.isEmpty();
    }

    private void setLoadStatus(int status) {
        mLoadStatus = status;
        notifyDataSetChanged();
    }

    private LinearLayout newStackLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    /** Inflates the current empty layout into the row, unless it is already there. */
    private void bindEmptyView(FrameLayout container) {
        Object shown = container.getTag();
        if (shown != null && (Integer) shown == mEmptyResId) {
            return;
        }
        container.removeAllViews();
        View empty = LayoutInflater.from(mContext).inflate(mEmptyResId, container, false);
        container.addView(empty);
        container.getLayoutParams().height = empty.getLayoutParams().height;
        container.setTag(mEmptyResId);
    }

    /**
     * This is a plain text row with fixed texts and no progress spinner, unlike the library's
     * default load-more view, which has its own layout.
     */
    private TextView newLoadMoreView() {
        TextView view = new TextView(mContext);
        int padding = (int) (15 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(14);
        view.setTextColor(0xFF888888);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadStatus == STATUS_FAIL) {
                    setLoadStatus(STATUS_DEFAULT);
                }
            }
        });
        return view;
    }

    private void bindLoadMoreView(TextView view) {
        if (mLoadStatus == STATUS_DEFAULT) {
            mLoadStatus = STATUS_LOADING;
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (mCheckFullPage && !mRecyclerView.canScrollVertically(1)
                            && !mRecyclerView.canScrollVertically(-1)) {
                        mLoadStatus = STATUS_DEFAULT;
                        setEnableLoadMore(false);
                    } else if (mLoadMoreListener != null) {
                        mLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
        if (mLoadStatus == STATUS_END) {
            view.setText("没有更多了");
        } else if (mLoadStatus == STATUS_FAIL) {
            view.setText("加载失败，点击重试");
        } else {
            view.setText("加载中...");
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager gridLayoutManager, int position);
    }
}
