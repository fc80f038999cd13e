/*
 * Shows a paged list of comments for one goods item. afterCreate reads the goods id from the
 * launching intent, builds the Api client, sets up the list, then initData requests page mPage.
 * The async callback either replaces the rows (page 1) or appends them, then updates the adapter's
 * load-more state. When the user scrolls to the end, onLoadMoreRequested moves mPage to the next
 * page and calls initData again, so mPage, mCurrentPage and mTotalPage carry paging state between
 * requests. initRecyclerView must run before initData because every callback branch uses
 * list_adapter.
 */
package cn.lanvovio.www.three.view.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.three.adapter.AppraiseAdapter;
import cn.lanvovio.www.three.model.AppraiseBean;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.dialog.ShowImagesDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * <p>描述：商品评论</p>
 */
public class AppraiseActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * AppraiseActivity_ViewBinding assigns this field from the layout and sets it back to null on
     * unbind.
     */
    @BindView(R.id.appraise_recyclerView)
    RecyclerView mRecyclerView;
    /*################ 适配器 ################*/
    private AppraiseAdapter list_adapter;

    private View head_view;
    private TagFlowLayout mFlowLayout;

    private Api mApi;
    private String goods_id;

    /**
     * Page number that the next initData call requests. It starts at 1, so the first response
     * replaces the list rather than appending to it.
     */
    private int mPage = 1;
    /**
     * Current and total page numbers, copied from the last successful response and compared to
     * decide whether another page can be loaded.
     */
    private int mCurrentPage;
    private int mTotalPage;
    private List<String> show_list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appraise;
    }

    @Override
    protected String setPageTitle() {
        return "评论";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent, no request is made and the screen closes after the toast.
        if (intent == null) {
            showToast("数据错误");
            finish();
        } else {
            // The Api client and goods id are set before initData runs, because the request reads
            // both.
            mApi = HttpUtils.getRetrofit().create(Api.class);
            goods_id = intent.getStringExtra(UrlUtils.COMMENTS_BEAN);
            /*初始化列表*/
            initRecyclerView();
            initData();
        }
    }

    /**
     * Requests page mPage of this goods item's comments. The response decides between showing an
     * empty or error view, replacing the rows, or appending them.
     */
    private void initData() {
        /*获取评论信息*/
        mApi.getGoodsComment(goods_id, mPage).enqueue(new MyCallback<BaseCallModel<AppraiseBean>>() {

            @Override
            public void onSuc(Response<BaseCallModel<AppraiseBean>> response) {
                LogUtil("onSuc", "onSuc");
                BaseCallModel<AppraiseBean> body = response.body();
                assert body != null;
                AppraiseBean data = body.data;
                mCurrentPage = data.getCurrentpage();
                mTotalPage = data.getTotalpage();
                List<AppraiseBean.ReviewBean> beans = data.getReview();

                // This check does not look at mPage, so a later page with zero rows also clears
                // the rows already shown and shows the empty view.
                if (mTotalPage < 1 || beans.size() < 1) {
                    list_adapter.setNewData(null);
                    list_adapter.setEmptyView(R.layout.custom_empty_view2);
                } else {
                    if (mPage == 1) {
                        list_adapter.setNewData(beans);
                    } else {
                        list_adapter.addData(beans);
                    }
                    // For example, current page 2 of 3 calls loadMoreComplete, which keeps
                    // load-more active. Page 3 of 3 calls loadMoreEnd, which stops further
                    // requests.
                    if (mCurrentPage < mTotalPage) {
                        list_adapter.loadMoreComplete();
                    } else {
                        list_adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            public void onRequestFailed(String msg) {
                LogUtil("onRequestFailed", "onRequestFailed");
                // A later page's failure keeps the loaded rows; a tap on the load-more row asks
                // again.
                if (mPage > 1) {
                    list_adapter.loadMoreFail();
                    return;
                }
                list_adapter.setNewData(null);
                list_adapter.setEmptyView(R.layout.custom_empty_view2);
            }

            @Override
            public void onFail(String message) {
                LogUtil("onFail", "onFail");
                if (mPage > 1) {
                    list_adapter.loadMoreFail();
                    return;
                }
                list_adapter.setNewData(null);
                list_adapter.setEmptyView(R.layout.custom_error_view2);
            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is derived from the last page the server reported, not from mPage. For
        // example, current page 2 requests page 3.
        mPage = mCurrentPage + 1;
        initData();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        list_adapter = new AppraiseAdapter(R.layout.appraise_item2);
        list_adapter.openLoadAnimation();
        // Registering here makes reaching the end of mRecyclerView call onLoadMoreRequested.
        list_adapter.setOnLoadMoreListener(this, mRecyclerView);
        list_adapter.setOnItemChildClickListener(this);
        list_adapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(list_adapter);
    }


    /**
     * Inflates the header layout and finds its score views and tag layout. A tap on any tag shows
     * the progress dialog, and returning true marks the tap as handled.
     */
    private void initHead() {
        head_view = getLayoutInflater().inflate(R.layout.appraise_head, null);

        TextView tv1 = (TextView) head_view.findViewById(R.id.score_all_tv);
        TextView tv2 = (TextView) head_view.findViewById(R.id.score_all);
        mFlowLayout = (TagFlowLayout) head_view.findViewById(R.id.id_flowlayout);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                showProgressDialog();
                return true;
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Each of the three image views in a comment row maps to image index 0, 1 or 2, which is
        // passed on as the dialog's item argument.
        switch (view.getId()) {
            case R.id.appraise_img01:
                showVpDialog(position, 0);
                break;
            case R.id.appraise_img02:
                showVpDialog(position, 1);
                break;
            case R.id.appraise_img03:
                showVpDialog(position, 2);
                break;
        }
    }

    /**
     * show_list is emptied before each dialog is built, so nothing from an earlier tap is carried
     * over. position is not read here.
     */
    private void showVpDialog(int position, int item) {
        show_list.clear();
        ShowImagesDialog dialog = new ShowImagesDialog(this, show_list, item);
        dialog.show();
    }
}
