/*
 * Shows the signed-in user's diary books as a paged list and opens a book's diary entries when a
 * row is tapped. afterCreate builds the Retrofit API, reads the user id from preferences, sets up
 * the list and fetches the first page. initData requests page mPage and either replaces the rows
 * (page 1) or appends them. onLoadMoreRequested uses current_page and TOTAL_PAGE from the last
 * response to decide whether to set mPage to the next page and call initData again, or to end
 * loading.
 */
package cn.lanvovio.www.four.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.four.adapter.PersonDiaryAdapter;
import cn.lanvovio.www.four.model.DiaryListBean;
import cn.lanvovio.www.one.view.diary.DiaryListActivity;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Response;

public class PersonDiaryActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Paging numbers copied from the last successful response; onLoadMoreRequested compares them
     * to decide whether another page exists.
     */
    private int current_page, TOTAL_PAGE;
    private Api mApi;
    private String userId;
    /**
     * Page sent with the next request; it starts at 1 and becomes current_page + 1 on load-more,
     * so it also tells the callbacks whether to replace or append.
     */
    private int mPage = 1;
    private int PAGE_SIZE = UrlUtils.PAGE_SIZE;
    private PersonDiaryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.person_fragment;
    }

    @Override
    protected String setPageTitle() {
        return "日记本";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        mApi = HttpUtils.getRetrofit().create(Api.class);
        userId = SpUtils.getUserId(this);

        initRecyclerView();

        showLoadingView();
        initData();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PersonDiaryAdapter(R.layout.person_diary_item);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // Keeps load-more from firing while the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        mRecyclerView.setAdapter(adapter);
    }

    private void initData() {
        mApi.diaryList(userId, mPage)
                .enqueue(new MyCallback<BaseCallModel<DiaryListBean>>() {
                    @Override
                    public void onSuc(Response<BaseCallModel<DiaryListBean>> response) {
                        showContentView();
                        BaseCallModel<DiaryListBean> body = response.body();
                        assert body != null;
                        DiaryListBean data = body.data;
                        current_page = data.getCurrentpage();
                        TOTAL_PAGE = data.getTotalpage();

                        // A total of zero pages or fewer means the user has no diary books, so the
                        // empty view is shown instead of the list.
                        if (TOTAL_PAGE <= 0) {
                            showEmptyView();
                        } else {
                            List<DiaryListBean.DiaryBooksBean> diary_list = data.getDiary_books();
                            // A null or empty list leaves the adapter untouched, and
                            // loadMoreComplete is not called in that case.
                            if (diary_list != null && diary_list.size() > 0) {
                                // Only the first page sets the image URL prefix and drops old
                                // rows, so loading page 1 again replaces the rows instead of
                                // duplicating them.
                                if (mPage == 1) {
                                    adapter.setUrl(data.getUrl_prefix());
                                    adapter.getData().clear();
                                }
                                adapter.addData(diary_list);
                                adapter.loadMoreComplete();
                            }
                        }

                    }

                    @Override
                    public void onRequestFailed(String msg) {
                        // A failed first page leaves nothing to show, so the empty view is used;
                        // on later pages the rows already loaded stay and only the load-more
                        // footer reports the failure.
                        if (mPage == 1) {
                            showEmptyView();
                        } else {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // Same split as onRequestFailed, except that a failed first page shows the
                        // error view.
                        if (mPage == 1) {
                            showErrorView();
                        } else {
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Retries with the current mPage, showing the loading view until the response arrives.
     */
    @Override
    public void onNetworkViewRefresh() {
        super.onNetworkViewRefresh();
        showLoadingView();
        initData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List data = adapter.getData();
        DiaryListBean.DiaryBooksBean diaryBook = (DiaryListBean.DiaryBooksBean) data.get(position);
        int book_id = diaryBook.getId();
        String use_id = diaryBook.getUse_id();
        Intent intent = new Intent(this, DiaryListActivity.class);
        // use_id arrives as a string and is parsed with Integer.valueOf, so a non-numeric value
        // throws NumberFormatException here.
        intent.putExtra("use_id", Integer.valueOf(use_id));
        intent.putExtra("book_id", book_id);
        startActivity(intent);
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer rows than PAGE_SIZE means even the first page was not full, so there is nothing
        // more to fetch.
        if (adapter.getData().size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            // Example: with current_page 2 and TOTAL_PAGE 3, page 3 is requested; once its
            // response sets current_page to 3, the next call ends loading.
            if (current_page >= TOTAL_PAGE) {
                adapter.loadMoreEnd();
            } else {
                mPage = current_page + 1;
                initData();
            }
        }
    }
}
