/*
 * Shows the current user's collected items as a paged list whose rows can be swiped away to delete
 * them. afterCreate builds the API client, reads the user id and shows the loading view. It then
 * prepares the swipe listener before the RecyclerView, because initRecyclerView hands that
 * listener to the adapter, and only then requests page 1. initListData fills the list from the
 * server's page counters, onLoadMoreRequested moves mPage past current_page, and a finished swipe
 * sends a delete request for the row captured when the swipe began. Tapping a row opens a detail
 * screen for that item's id.
 */
package cn.lanvovio.www.four.view;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.four.adapter.CollectAdapter;
import cn.lanvovio.www.one.model.LoginBean3;
import cn.lanvovio.www.three.model.ProjectBean;
import cn.lanvovio.www.three.view.detail.DetailsActivity2;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.DensityUtils;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;

import java.util.List;

import retrofit2.Response;

public class CollectActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private OnItemSwipeListener onItemSwipeListener;
    private ItemDragAndSwipeCallback mItemDragAndSwipeCallback;
    private ItemTouchHelper mItemTouchHelper;
    private CollectAdapter adapter;
    private Api mApi;
    /**
     * current_page and TOTAL_PAGE echo the last server response. mPage is the page the next
     * request asks for, starting at 1, and it decides whether a response starts the list or
     * appends to it.
     */
    private int current_page, TOTAL_PAGE, mPage = 1;//分页
    private String userId;
    private Paint paint;
    /**
     * Set at swipe start and read again when the swipe completes, so the delete targets the row
     * the user actually touched.
     */
    private ProjectBean.ListBean mSwiped;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    protected String setPageTitle() {
        return "收藏";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mApi = HttpUtils.getRetrofit().create(Api.class);
        userId = SpUtils.getUserId(this);
        showLoadingView();
        // Must run before initRecyclerView, otherwise onItemSwipeListener is still null when it is
        // passed to the adapter.
        initPlant();
        initRecyclerView();
        initListData();

    }

    private void initPlant() {
        // Used only to draw the swipe hint: white, anti-aliased text at 14sp converted to pixels.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(DensityUtils.sp2px(this, 14f));
        paint.setColor(Color.WHITE);
        onItemSwipeListener = new OnItemSwipeListener() {
            @Override
            public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtil("onItemSwipeStart", "onItemSwipeStart");
                // Captured here, before any removal, so the index still points at the swiped row.
                mSwiped = adapter.getData().get(pos);
            }

            @Override
            public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtil("clearView", "clearView");
            }

            // The row is the one taken at the swipe's start, since the adapter may already have
            // removed it from its data. Only a toast reports the outcome, and the list is not
            // reloaded here.
            @Override
            public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {
                LogUtil("onItemSwiped", "onItemSwiped");
                deleteCollect(mSwiped.getId());
            }

            @Override
            public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
                // Fills the canvas behind the moving row with the main colour, then draws the hint
                // at x = 10 px with its baseline 75 dp down.
                canvas.drawColor(ContextCompat.getColor(CollectActivity.this, R.color.main_color));
                canvas.drawText("滑动删除收藏", 10, DensityUtils.dp2px(CollectActivity.this, 75f), paint);
            }
        };
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectAdapter(R.layout.f_one_child_item);
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemClickListener(this);

        mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        // Rows can be swiped only toward the end edge.
        mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.END);

        adapter.enableSwipeItem();
        adapter.setOnItemSwipeListener(onItemSwipeListener);
        mRecyclerView.setAdapter(adapter);
    }

    private void initListData() {
        // Requests page mPage for the stored user; each callback branches on mPage to tell a first
        // load from a load-more.
        mApi.getCollect(mPage, userId).enqueue(new MyCallback<BaseCallModel<ProjectBean>>() {
            @Override
            public void onSuc(Response<BaseCallModel<ProjectBean>> response) {
                showContentView();
                BaseCallModel<ProjectBean> body = response.body();
                assert body != null;
                ProjectBean data = body.data;
                // The counters are recorded before the list is checked, so onLoadMoreRequested
                // sees them even when a page comes back empty.
                current_page = data.getCurrentpage();
                TOTAL_PAGE = data.getTotalpage();
                List<ProjectBean.ListBean> list = data.getList();
                // Taken only when the server reports pages and this page has rows. An empty later
                // page ends load-more and keeps the rows; an empty first page shows the empty
                // layout.
                if (TOTAL_PAGE > 0 && list.size() > 0) {
                    if (mPage == 1) {
                        // Page 1 starts from an empty list, so its rows are not appended after
                        // stale ones.
                        adapter.getData().clear();
                    }
                    adapter.addData(list);
                    adapter.loadMoreComplete();
                } else if (mPage > 1) {
                    adapter.loadMoreEnd();
                } else {
                    // Clears the rows before the empty layout is set, so the empty layout is what
                    // appears.
                    adapter.setNewData(null);
                    adapter.setEmptyView(R.layout.custom_empty_view);
                }
            }

            @Override
            public void onRequestFailed(String msg) {
                // A failed first page replaces the screen with the empty view; a failed later page
                // only marks load-more as failed, and the rows already shown stay.
                if (mPage == 1) {
                    showEmptyView();
                } else {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onFail(String message) {
                // On page 1 the error view is shown; later pages again only mark load-more as
                // failed.
                if (mPage == 1) {
                    showErrorView();
                } else {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void deleteCollect(int id) {
        // The int id is sent as text by string concatenation, so 42 becomes "42".
        mApi.delCollect(userId, id + "").enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
            @Override
            public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                showToast("收藏删除成功");
            }

            @Override
            public void onRequestFailed(String msg) {
                showToast(msg);
            }

            @Override
            public void onFail(String message) {
                showToast("访问出现错误");
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // With current_page 2 and TOTAL_PAGE 2 the list ends; with 1 and 3, mPage becomes 2 and
        // page 2 is requested. Before any response both are 0, so load-more ends.
        if (current_page >= TOTAL_PAGE) {
            adapter.loadMoreEnd();
        } else {
            mPage = current_page + 1;
            initListData();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is cast to the collect item type, and its id travels under the
        // UrlUtils.GOODS_DETAIL key.
        ProjectBean.ListBean listBean = (ProjectBean.ListBean) adapter.getData().get(position);
        Intent intent = new Intent(this, DetailsActivity2.class);
        intent.putExtra(UrlUtils.GOODS_DETAIL, listBean.getId());
        startActivity(intent);
    }
}
