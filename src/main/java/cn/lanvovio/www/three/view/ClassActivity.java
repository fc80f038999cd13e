/*
 * Shows a paged list of goods for the category passed in the launching intent, with a filter bar
 * whose pickers change the query. afterCreate reads the intent and the saved city, wires the list
 * and the filter bar, then fetches page one. Every fetch goes through initListData, which sends
 * mPage, city, catagury and filter to getGoods and fills the adapter from the response. Filter
 * choices and the network retry reset mPage to 1 before fetching, while scrolling to the end asks
 * for the page after the one the server last reported. Tapping a row opens the detail screen with
 * that item's id.
 */
package cn.lanvovio.www.three.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.three.adapter.FragmentThreeAdapter;
import cn.lanvovio.www.three.model.ProjectBean;
import cn.lanvovio.www.three.view.detail.DetailsActivity2;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.FilterView.FilterData;
import cn.lanvovio.www.utils.FilterView.FilterEntity;
import cn.lanvovio.www.utils.FilterView.FilterTwoEntity;
import cn.lanvovio.www.utils.FilterView.FilterView;
import cn.lanvovio.www.utils.FilterView.ModelUtil;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Response;

/**
 * 商品
 */

public class ClassActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    private FragmentThreeAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.real_filterView)
    FilterView realFilterView;
    private FilterData filterData;
    private Api mApi;
    /**
     * Total and current page numbers copied from the latest successful response; onSuc compares
     * them to decide whether more pages exist, and onLoadMoreRequested derives the next page from
     * current_page.
     */
    private int TOTAL_PAGE;
    private int current_page;
    private String tag_name = "";
    private String city = "";
    /**
     * Sent to getGoods as it is; the sort picker writes it as the two picker positions joined by a
     * dash, so the default "0-0" means position zero on both sides.
     */
    private String catagury = "0-0";
    private String filter = "0";
    /**
     * Page to request next; the value 1 makes the response replace the list instead of being
     * appended to it.
     */
    private int mPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class;
    }

    @Override
    protected String setPageTitle() {
        // Falls back to the fixed title when no tag name was set.
        return tag_name.equals("") ? "商品" : tag_name;
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mApi = HttpUtils.getRetrofit().create(Api.class);
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for an absent extra, so the "0-0" default and the empty
            // tag name are overwritten even when the launcher leaves these extras out.
            catagury = intent.getStringExtra(UrlUtils.TAG_CODE);
            tag_name = intent.getStringExtra(UrlUtils.TAG_NAME);
            city = SpUtils.getCity(this);
            //列表项
            initRecyclerView();
            // Runs after initRecyclerView because initData starts the first request, and that
            // request's callback writes into adapter.
            initData();
        }

    }

    private void initData() {
        filterData = new FilterData();
        filterData.setCategory(ModelUtil.getCategoryData());
        filterData.setSorts(ModelUtil.getSortData(mApi));
        filterData.setFilters(ModelUtil.getFilterData3());
        realFilterView.setFilterData(this, filterData);
        showLoadingView();
        initListData();//加载列表数据
    }

    private void initListData() {
        // With no saved city no request is sent, so the loading view shown by initData stays on
        // screen.
        if (city != null) {
            mApi.getGoods(mPage, city, catagury, filter)
                    .enqueue(new MyCallback<BaseCallModel<ProjectBean>>() {
                        @Override
                        public void onSuc(Response<BaseCallModel<ProjectBean>> response) {
                            showContentView();
                            assert response.body() != null;
                            ProjectBean data = response.body().data;
                            assert data != null;
                            current_page = data.getCurrentpage();
                            TOTAL_PAGE = data.getTotalpage();
                            List<ProjectBean.ListBean> list = data.getList();
                            // Page one replaces the rows and later pages append them; with
                            // current_page 2 of TOTAL_PAGE 3 the footer stays ready for another
                            // load, while at 3 of 3 loadMoreEnd stops further requests.
                            if (TOTAL_PAGE > 0 && list.size() > 0) {
                                if (mPage == 1) {
                                    adapter.setNewData(list);
                                } else {
                                    adapter.addData(list);
                                }
                                if (current_page < TOTAL_PAGE) {
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                // A zero total or an empty list clears all rows and shows the
                                // empty layout, whichever page was requested.
                                adapter.setNewData(null);
                                adapter.setEmptyView(R.layout.custom_empty_view);
                            }
                        }

                        @Override
                        public void onRequestFailed(String msg) {
                            showEmptyView();
                        }

                        @Override
                        public void onFail(String message) {
                            showErrorView();
                        }
                    });

        }
    }

    private void initRecyclerView() {
        initFilterViewListener();
        //加载适配器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FragmentThreeAdapter(R.layout.f_one_child_item, null);
        adapter.openLoadAnimation();
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void initFilterViewListener() {
        realFilterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                realFilterView.show(position);
            }
        });
        realFilterView.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterTwoEntity leftEntity, FilterEntity rightEntity) {
                // The category picker's right-hand key is what gets stored as city and sent as the
                // city argument.
                city = rightEntity.getKey();
                mPage = 1;
                initListData();
            }
        });
        realFilterView.setOnItemSortClickListener(new FilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(int leftP, int rightP, FilterTwoEntity leftEntity, FilterEntity rightEntity) {
                // Positions are joined so that, for example, 2 and 5 become "2-5".
                catagury = leftP + "-" + rightP;
                mPage = 1;
                initListData();
            }
        });
        realFilterView.setOnItemFilterClickListener(new FilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(FilterEntity entity) {
                filter = entity.getValue();
                mPage = 1;
                initListData();
            }
        });
    }

    @Override
    public void onNetworkViewRefresh() {
        super.onNetworkViewRefresh();
        mPage = 1;
        initListData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ProjectBean.ListBean> data = adapter.getData();
        // position indexes the adapter's own data list, the same list onSuc fills.
        ProjectBean.ListBean bean = data.get(position);
        Intent intent = new Intent(this, DetailsActivity2.class);
        intent.putExtra(UrlUtils.GOODS_DETAIL,bean.getId());
        startActivity(intent);
    }
    @Override
    public void onLoadMoreRequested() {
        // Uses the server's current page instead of incrementing mPage, so after a response
        // reporting page 2 the request is for page 3.
        mPage = current_page + 1;
        LogUtil("mPage", "mPage=" + mPage);
        initListData();
    }
}
