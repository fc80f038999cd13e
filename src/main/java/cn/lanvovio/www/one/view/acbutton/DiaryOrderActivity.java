/*
 * Shows the user's orders as a paged list, and when one is tapped opens CreateDiaryNextActivity
 * with that order's code so that a new entry is created for it. The base-class hooks supply
 * layout, title and toolbar, and afterCreate builds the API, sets up the list and requests page 1.
 * Each response records the server's current and total page; the first page replaces the list and
 * later pages append to it. The load-more listener asks for the page after the last one the server
 * reported.
 */
package cn.lanvovio.www.one.view.acbutton;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.adapter.DiaryOrderAdapter;
import cn.lanvovio.www.three.model.OrderBean2;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.SpUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Response;

/**
 * 选择订单
 */
public class DiaryOrderActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private Api mApi;
    private DiaryOrderAdapter adapter;
    /**
     * Page to request next; 1 means a fresh load, which decides replace versus append and which
     * failure view is shown.
     */
    private int mPage = 1;
    private int TOTAL_PAGE;   //总页数
    /**
     * Last page number reported by the server; onLoadMoreRequested adds one to it.
     */
    private int current_page;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diary_order;
    }

    @Override
    protected String setPageTitle() {
        return "选择订单";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mApi = HttpUtils.getRetrofit().create(Api.class);
        initRecyclerView();
        getData();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiaryOrderAdapter(R.layout.order_content_diary_item);
        adapter.openLoadAnimation();
        // Scrolling near the end of the list calls onLoadMoreRequested on this activity.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    public void getData() {
        String userId = SpUtils.getUserId(this);
        mApi.orderList(userId, 3, mPage).enqueue(new MyCallback<BaseCallModel<OrderBean2>>() {
            @Override
            public void onSuc(Response<BaseCallModel<OrderBean2>> response) {
                showContentView();
                BaseCallModel<OrderBean2> body = response.body();
                assert body != null;
                OrderBean2 data = body.data;
                current_page = data.getCurrentpage();
                TOTAL_PAGE = data.getTotalpage();
                List<OrderBean2.ListBean> list = data.getList();
                // An empty list or a current page of 0 shows the empty view, on any page.
                if (current_page > 0 && list.size() > 0) {
                    if (mPage == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                    // Example: page 2 of 3 keeps load-more active, and page 3 of 3 ends it.
                    if (current_page < TOTAL_PAGE) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    showEmptyView();
                }
            }

            @Override
            public void onRequestFailed(String msg) {
                // A failed first page replaces the screen with the error view; a failed later page
                // only marks load-more as failed, so rows already shown stay.
                if (mPage == 1) {
                    showErrorView();
                } else {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onFail(String message) {
                // Same handling as onRequestFailed.
                if (mPage == 1) {
                    showErrorView();
                } else {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Based on the server's page rather than on mPage, so a retry after a failure asks for the
        // same page again.
        mPage = current_page + 1;
        getData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<OrderBean2.ListBean> data = adapter.getData();
        OrderBean2.ListBean order = data.get(position);
        // Only order_code is passed, so the next screen gets no update_diary extra and takes its
        // create path.
        Intent intent = new Intent(this, CreateDiaryNextActivity.class);
        intent.putExtra("order_code", order.getOrder_code());
        startActivity(intent);
    }
}
