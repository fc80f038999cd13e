/*
 * Searches by text, lists paged results, and keeps a history of opened results as tags.
 * afterCreate builds the Retrofit API, sets up the result list, and turns stored history into
 * tags. A search tap resets mPage to 1 and calls getListData. Load-more calls it again for the
 * page after current_page, and the callback either replaces or appends data depending on mPage.
 * Tapping a result adds "title-id," to the stored history unless that id is already there, then
 * opens DetailsActivity2, which history tags also open.
 */
package cn.lanvovio.www.one.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.model.SearchBean;
import cn.lanvovio.www.three.adapter.FragmentThreeAdapter;
import cn.lanvovio.www.three.model.ProjectBean;
import cn.lanvovio.www.three.view.detail.DetailsActivity2;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.ShowToastUtils;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class SearchActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.search_history)
    TagFlowLayout search_history;
    @BindView(R.id.search_hot)
    TagFlowLayout search_hot;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.search_edit)
    EditText mSearch_edit;
    private FragmentThreeAdapter adapter;
    private Api mApi;
    /**
     * Page reported by the last successful response; onLoadMoreRequested builds the next request
     * from it.
     */
    private int current_page;
    /**
     * Total pages from the last response; reaching it makes the list end load-more.
     */
    private int TOTAL_PAGE;
    /**
     * Saved when search is tapped, so later pages reuse that query even if the edit text changes.
     */
    private String search_text;
    private TagAdapter adapter_history;
    /**
     * Backs adapter_history and the tag click lookup, so any change must be followed by
     * notifyDataChanged.
     */
    List<SearchBean.GoodsBean> list_history = new ArrayList<>();
    /**
     * Page to request next; 1 means the response replaces the list instead of appending.
     */
    private int mPage = 1;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mApi = HttpUtils.getRetrofit().create(Api.class);
        initRecyclerView();
        initAdapter();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; results arrive through setNewData or addData in getListData.
        adapter = new FragmentThreeAdapter(R.layout.f_one_child_item, null);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(this);
        // Calls onLoadMoreRequested when the list scrolls near its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Builds history tags from stored text. For example, "A-3,B-7," splits into "A-3" and "B-7",
     * which give (3, "A") and (7, "B"). Only a "," after "-" and the id's digits ends an entry, so
     * a title may hold ",". An entry is added only when an odd index (the id) is reached, so a
     * piece with no "-" adds nothing.
     */
    private void initAdapter() {
        String title = null;
        String id = null;
        // History is stored as "title-id," entries
        String search = SpUtils.getSearch();
        if (search != null) {
            String[] split = search.split("(?<=-\\d{1,9}),");
            for (String entry : split) {
                // Only the last "-" splits, so a title may hold "-".
                String[] parts = entry.split("-(?=[^-]*$)");
                for (int i = 0; i < parts.length; i++) {
                    if (i % 2 == 0) {
                        title = parts[i];
                    } else {
                        id = parts[i];
                    }
                    if (i % 2 == 1) {
                        list_history.add(new SearchBean.GoodsBean(Integer.valueOf(id), title));
                    }
                }
            }
        }

        adapter_history = new TagAdapter<SearchBean.GoodsBean>(list_history) {

            @Override
            public View getView(FlowLayout parent, int position, SearchBean.GoodsBean goodsBean) {
                TextView view = (TextView) getLayoutInflater().inflate(R.layout.search_tag_tv,
                        search_hot, false);
                view.setText(goodsBean.getName());
                return view;
            }
        };
        search_history.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Intent intent = new Intent(SearchActivity.this, DetailsActivity2.class);
                // position indexes list_history, the same list adapter_history shows, so the tag
                // and id match.
                intent.putExtra(UrlUtils.GOODS_DETAIL, list_history.get(position).getId());
                startActivity(intent);
                // Returning true marks the tap as handled.
                return true;
            }
        });
        search_history.setAdapter(adapter_history);
    }

    @OnClick({R.id.search_history_clear, R.id.search, R.id.search_clear})
    public void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.search_history_clear:
                // A null value makes initAdapter skip parsing and onItemClick start a fresh
                // history string.
                SpUtils.setSearch(null);
                list_history.clear();
                adapter_history.notifyDataChanged();
                break;
            case R.id.search:
                // Trimming makes input of only spaces count as empty, which shows a prompt instead
                // of searching.
                search_text = mSearch_edit.getText().toString().trim();
                if (TextUtils.isEmpty(search_text)) {
                    showToast("请输入搜索内容");
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    assert imm != null;
                    // Hides the keyboard so the results are not covered.
                    imm.hideSoftInputFromWindow(mRecyclerView.getWindowToken(), 0);
                    // Resets to page 1 so the new query's results replace the old list.
                    mPage=1;
                    getListData();
                }
                break;
            case R.id.search_clear:
                mSearch_edit.setText("");
                // Only hides the list; its data stays until the next response.
                mRecyclerView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected String setPageTitle() {
        // No title is given, since the toolbar is hidden.
        return null;
    }

    @Override
    protected Boolean ShowToolBar() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Adapter data holds the ProjectBean.ListBean items set by getListData, which makes the
        // cast below hold.
        List data = adapter.getData();
        ProjectBean.ListBean bean = (ProjectBean.ListBean) data.get(position);
        int id = bean.getId();
        String title = bean.getName();
        String search = SpUtils.getSearch();
        if (search != null) {
            // For example, with history "Pen-12," and id 12 the check finds "-12," and adds
            // nothing, while id 1 looks for "-1," and does not match.
            if (!search.contains("-" + id + ",")) {
                // Appending "Cup-3" gives "Pen-12,Cup-3,", the form initAdapter splits.
                SpUtils.setSearch(search + title + "-" + id + ",");
            }
        } else {
            SpUtils.setSearch(title + "-" + id + ",");
        }
        Intent intent = new Intent(SearchActivity.this, DetailsActivity2.class);
        intent.putExtra(UrlUtils.GOODS_DETAIL, id);
        startActivity(intent);
    }

    private void getListData() {
        mApi.homeSearch(search_text, mPage).enqueue(new MyCallback<BaseCallModel<ProjectBean>>() {
            @Override
            public void onSuc(Response<BaseCallModel<ProjectBean>> response) {
                BaseCallModel<ProjectBean> body = response.body();
                assert body != null;
                ProjectBean data = body.data;
                current_page = data.getCurrentpage();
                TOTAL_PAGE = data.getTotalpage();
                List<ProjectBean.ListBean> list = data.getList();
                // Any response with no pages or no items, even for a later page, clears the list
                // and shows the empty view.
                if (TOTAL_PAGE > 0 && list.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    if (mPage == 1) {
                        adapter.setNewData(list);
                    } else {
                        adapter.addData(list);
                    }
                    // For example, page 2 of 3 completes and allows another load, while page 3 of
                    // 3 ends load-more.
                    if (current_page < TOTAL_PAGE) {
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.setNewData(null);
                    adapter.setEmptyView(R.layout.custom_empty_view);
                }
            }

            @Override
            public void onRequestFailed(String msg) {
                ShowToastUtils.showToast(msg);
                // A failed later page marks load-more failed, so a tap on its row asks again.
                if (mPage != 1) {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onFail(String message) {
                // Shows a fixed error message, unlike onRequestFailed, which shows the message it
                // receives.
                ShowToastUtils.showToast("访问出错");
                // A failed later page marks load-more failed, so a tap on its row asks again.
                if (mPage != 1) {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the page the server last reported rather than mPage, so the next request follows
        // the server's count.
        mPage = current_page + 1;
        getListData();
    }
}
