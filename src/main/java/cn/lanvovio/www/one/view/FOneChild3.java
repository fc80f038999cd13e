/*
 * Shows one category's goods as a paged, pull-to-refresh list under a header that holds a grid of
 * sub-category tiles and three filter chips (area, products, screening). Loading is lazy:
 * setUserVisibleHint and onCreateView both call lazyLoad, which fetches only once the fragment is
 * visible and its view is built, and only the first time. Each load first requests the
 * classification data, and when that response arrives, successful or not, the goods page is
 * requested with the current city, catagury_goods and filter values. Filter choices and paging
 * change those fields and mPage, then call getListData again. The floating FilterView is shown or
 * hidden as the header scrolls out of view.
 */
package cn.lanvovio.www.one.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.one.adapter.OneChildHeadAdapter;
import cn.lanvovio.www.one.model.HomeClassificationBean;
import cn.lanvovio.www.one.model.OneChildHeadBean;
import cn.lanvovio.www.three.adapter.FragmentThreeAdapter;
import cn.lanvovio.www.three.model.ProjectBean;
import cn.lanvovio.www.three.view.ClassActivity;
import cn.lanvovio.www.three.view.detail.DetailsActivity2;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.DensityUtils;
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

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FOneChild3 extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle key under which newInstance stores the category and onCreate reads it back.
     */
    public static final String ARGUMENT = "argument";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRf)
    SwipeRefreshLayout mSwipeRf;
    @BindView(R.id.real_filterView)
    FilterView realFilterView;
    //loading
    @BindView(R.id.f_one_child_loading)
    RelativeLayout f_one_child_loading;
    /**
     * Inflated once and kept across onDestroyView/onCreateView cycles, so the list, adapter and
     * header survive when the view is destroyed and recreated.
     */
    private View mFragmentView;
    private Unbinder unbinder;
    private FragmentThreeAdapter adapter;
    private LinearLayoutManager mLayoutManager;
    private View header_view, foot_view;
    private TextView choose_products_tv, choose_area_tv, choose_screening_tv;
    //top item recycle
    private OneChildHeadAdapter childAdapter;
    private RecyclerView head_recycle;
    private Api mApi;
    private FilterData filterData;

    private int scrolledDistance = 0;
    /**
     * Adapter position of the first visible row, updated on every scroll and read by onDisMiss;
     * position 0 is the header, so 0 means the header is at least partly on screen.
     */
    private int firstPosition;
    /**
     * Area value sent with every goods request; read from SpUtils when the view is first created
     * and replaced by the area picker.
     */
    private String city = "";
    /**
     * catagury drives the classification request, while catagury_goods is sent with goods
     * requests; it starts as the argument (or "0-0" without one) and is later replaced by the sort
     * picker's leftP-rightP pair.
     */
    private String catagury = "";
    private String catagury_goods = "0-0";
    /**
     * Filter value sent with goods requests, replaced by the filter picker.
     */
    private String filter = "0";
    /**
     * Page asked for by the next getListData call; 1 replaces the list, any higher page appends to
     * it.
     */
    private int mPage = 1;
    /**
     * Backing list of the header grid, shared with childAdapter and read by position in the span
     * lookup, so it must stay in step with the adapter's data.
     */
    private ArrayList<OneChildHeadBean> top_list = new ArrayList<>();
    private HomeClassificationBean mTop_data;
    /**
     * current_page and TOTAL_PAGE are copied from the last successful goods response; load-more
     * builds the next page number from current_page.
     */
    private int current_page;
    private int TOTAL_PAGE;
    /**
     * Lazy-load flags: visibility from setUserVisibleHint, view readiness from onCreateView, and
     * whether the first load has run.
     */
    private boolean mIsVisible = false;
    private boolean mIsInitView = false;
    private boolean isLoadData = false;
    /**
     * Header height minus a 40 offset, set by measureWH.
     */
    private int height;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both category fields keep their defaults: empty for the classification
        // request and "0-0" for goods.
        Bundle bundle = getArguments();
        if (bundle != null) {
            catagury = bundle.getString(ARGUMENT);
            catagury_goods = catagury;
        }
    }

    /**
     * The category is put in the arguments so the framework restores it if it recreates the
     * fragment.
     */
    public static FOneChild3 newInstance(String argument) {

        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        FOneChild3 contentFragment = new FOneChild3();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("FOneChild", "是否可见=" + isVisibleToUser + catagury);
        // This can run before onCreateView; lazyLoad then does nothing and the call from
        // onCreateView performs the load.
        mIsVisible = isVisibleToUser;
        lazyLoad();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("FOneChild", "onCreateView" + catagury);
        // Binding, API setup and the first load happen only when the view is first inflated; later
        // calls bind the cached view again, as onDestroyView unbound it, and return it.
        if (mFragmentView == null) {
            mFragmentView = inflater
                    .inflate(R.layout.f_one_child, container, false);
            unbinder = ButterKnife.bind(this, mFragmentView);
            mApi = HttpUtils.getRetrofit().create(Api.class);
            city = SpUtils.getCity(getContext());
            initRecyclerView();
            mIsInitView = true;
            lazyLoad();
        } else {
            unbinder = ButterKnife.bind(this, mFragmentView);
        }
        return mFragmentView;
    }

    /**
     * Runs getData at most once per fragment instance, and only when the fragment is both visible
     * and built; onRefresh calls getData directly and bypasses this guard.
     */
    protected void lazyLoad() {
        if (!isLoadData && mIsVisible && mIsInitView) {
            Log.e("FOneChild", "懒加载" + catagury);
            // The loading overlay stays until the goods response, whatever its outcome, hides it.
            f_one_child_loading.setVisibility(View.VISIBLE);
            getData();
            isLoadData = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("FOneChild", "onDestroy" + catagury);
        unbinder.unbind();

        // Detaches the cached view from its old container so onCreateView can return it into a new
        // one, since a view can have only one parent.
        if (mFragmentView != null) {
            ((ViewGroup) mFragmentView.getParent()).removeView(mFragmentView);
        }
    }

    /**
     * The classification request and the filter setup start together; the goods list waits on the
     * classification response.
     */
    private void getData() {
        getTopData();
        getClassificationData();
    }

    private void getTopData() {

        // The goods list is requested once this response arrives, whether it succeeds or fails.
        mApi.getHomeClassification(catagury)
                .enqueue(new MyCallback<BaseCallModel<HomeClassificationBean>>() {
                    @Override
                    public void onSuc(Response<BaseCallModel<HomeClassificationBean>> response) {
                        BaseCallModel<HomeClassificationBean> body = response.body();
                        assert body != null;
                        mTop_data = body.data;

                        // The goods list is requested before the grid is rebuilt; from here the
                        // two proceed independently.
                        getListData();

                        List<HomeClassificationBean.ListBean> mTop_list = mTop_data.getList();
                        assert mTop_list != null;
                        int classifySize = mTop_list.size();
                        // An empty classification list leaves top_list and the grid as they were,
                        // so a refresh that returns nothing keeps the old tiles.
                        if (classifySize != 0) {
                            top_list.clear();

                            // even count: two items per row; odd count: first three share a row
                            if (classifySize % 2 == 0) {
                                for (int i = 0; i < classifySize; i++) {
                                    HomeClassificationBean.ListBean bean = mTop_list.get(i);
                                    addData(bean, OneChildHeadBean.HALF);

                                }
                            } else {
                                for (int i = 0; i < classifySize; i++) {
                                    HomeClassificationBean.ListBean bean = mTop_list.get(i);
                                    // Example: with 5 items, indices 0 to 2 get MIN and indices 3
                                    // and 4 get HALF.
                                    if (i < 3) {
                                        addData(bean, OneChildHeadBean.MIN);
                                    } else {
                                        addData(bean, OneChildHeadBean.HALF);
                                    }
                                }
                            }
                            setChildAdapter();

                        }
                    }

                    @Override
                    public void onRequestFailed(String msg) {
                        getListData();
                    }

                    @Override
                    public void onFail(String message) {
                        getListData();
                    }
                });
    }

    /**
     * Wraps a classification item as an image tile; the span size is in units of the 6-column grid
     * set up in initHeadView.
     */
    private void addData(HomeClassificationBean.ListBean bean, int spanSize) {
        top_list.add(new OneChildHeadBean(OneChildHeadBean.IMG, bean.getImg(), bean.getValue(), bean.getName(), spanSize));
    }

    /**
     * Builds a fresh FilterData on every load, so each refresh replaces the filter options; the
     * sort options are built with mApi.
     */
    private void getClassificationData() {

        filterData = new FilterData();
        filterData.setCategory(ModelUtil.getCategoryData());//分类;
        filterData.setSorts(ModelUtil.getSortData(mApi));//排序;
        filterData.setFilters(ModelUtil.getFilterData3());//筛选
        realFilterView.setFilterData(getActivity(), filterData);

    }

    private void getListData() {

        // A null city falls back to a fixed area label before the request is sent.
        if (city == null) {
            city = "全部地区";
        }
        // Uses whatever mPage, city, catagury_goods and filter hold at call time, so callers set
        // them first.
        mApi.getGoods(mPage, city, catagury_goods, filter)
                .enqueue(new MyCallback<BaseCallModel<ProjectBean>>() {

                    @Override
                    public void onSuc(Response<BaseCallModel<ProjectBean>> response) {
                        // Both the loading overlay and the refresh spinner are cleared on success,
                        // whatever the page.
                        f_one_child_loading.setVisibility(View.GONE);
                        mSwipeRf.setRefreshing(false);

                        BaseCallModel<ProjectBean> body = response.body();
                        assert body != null;
                        ProjectBean data = body.data;
                        current_page = data.getCurrentpage();
                        TOTAL_PAGE = data.getTotalpage();
                        List<ProjectBean.ListBean> list_data = data.getList();
                        // A response counts as data only if the server reports at least one page
                        // and the list is non-empty. Example: currentpage 2 of 3 appends the rows
                        // (mPage is 2) and leaves load-more open; currentpage 3 of 3 calls
                        // loadMoreEnd, which stops further load-more calls.
                        if (TOTAL_PAGE > 0 && list_data.size() != 0) {
                            if (mPage == 1) {
                                adapter.setNewData(list_data);
                            } else {
                                adapter.addData(list_data);
                            }
                            if (current_page < TOTAL_PAGE) {
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // Otherwise the list is emptied and the empty layout is shown;
                            // setHeaderAndEmpty(true) keeps the header, with its grid and filter
                            // chips, above the empty view so the filters stay reachable.
                            adapter.setNewData(null);
                            adapter.setHeaderAndEmpty(true);
                            adapter.setEmptyView(R.layout.custom_empty_view);
                        }

                    }

                    @Override
                    public void onRequestFailed(String msg) {
                        f_one_child_loading.setVisibility(View.GONE);
                        // On page 1 only the refresh spinner is stopped and the current rows stay;
                        // on later pages the load-more footer is put in its failed state.
                        if (mPage == 1) {
                            mSwipeRf.setRefreshing(false);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        f_one_child_loading.setVisibility(View.GONE);
                        // Handled the same way as onRequestFailed.
                        if (mPage == 1) {
                            mSwipeRf.setRefreshing(false);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void initRecyclerView() {
        // initHeadView runs first because header_view is added to the adapter further down.
        initHeadView();
        initFilterViewListener();
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter starts with no rows; they come from getListData.
        adapter = new FragmentThreeAdapter(R.layout.f_one_child_item, null);
        adapter.openLoadAnimation();
        mSwipeRf.setOnRefreshListener(this);
        mSwipeRf.setColorSchemeResources(R.color.main_color);
        // Binds load-more to mRecyclerView, so onLoadMoreRequested fires when the list end is
        // reached.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener(this);
        adapter.addHeaderView(header_view);
        setListRecyclerAdapter();
    }

    private void setListRecyclerAdapter() {
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // show the floating filter bar once the header has scrolled away
                firstPosition = mLayoutManager.findFirstVisibleItemPosition();
                // Because the header sits at position 0, any first position from 1 on means the
                // in-header chips are off screen and the floating FilterView takes their place.
                if (firstPosition >= 1) {
                    realFilterView.setVisibility(View.VISIBLE);
                } else {
                    realFilterView.setVisibility(View.GONE);
                }


            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


        });
    }

    private void initFilterViewListener() {
        realFilterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // Tapping a tab on the floating bar opens that tab's panel directly.
                realFilterView.show(position);

            }
        });
        //地区筛选点击
        realFilterView.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterTwoEntity leftEntity, FilterEntity rightEntity) {
                // Each picker closes the floating bar, stores its choice, resets to page 1, copies
                // the label onto the header chip, shows the refresh spinner and reloads; the
                // scroll listener shows the bar again once the header is scrolled away.
                realFilterView.setVisibility(View.GONE);
                // The right-hand entry's key becomes the area value for later goods requests.
                city = rightEntity.getKey();
                mPage = 1;
                choose_area_tv.setText(city);
                mSwipeRf.setRefreshing(true);
                getListData();
            }
        });
        //排序点击
        realFilterView.setOnItemSortClickListener(new FilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(int leftP, int rightP, FilterTwoEntity leftEntity, FilterEntity rightEntity) {
                realFilterView.setVisibility(View.GONE);
                // Example: left index 2 and right index 5 give "2-5", which replaces the category
                // argument in goods requests.
                catagury_goods = leftP + "-" + rightP;
                mPage = 1;
                choose_products_tv.setText(rightEntity.getKey());
                mSwipeRf.setRefreshing(true);
                getListData();
            }
        });
        //筛选点击
        realFilterView.setOnItemFilterClickListener(new FilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(FilterEntity entity) {
                realFilterView.setVisibility(View.GONE);
                // The entry's value is sent with requests and its key is shown on the chip.
                filter = entity.getValue();
                mPage = 1;
                choose_screening_tv.setText(entity.getKey());
                mSwipeRf.setRefreshing(true);
                getListData();
            }
        });
        realFilterView.setOnDismissListener(new FilterView.OnDismissListener() {
            @Override
            public void onDisMiss() {
                // Hides the bar on dismiss only while the header is at the top, where the
                // in-header chips are visible; further down, the bar stays as a sticky filter row.
                if (firstPosition == 0) {
                    realFilterView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initHeadView() {
        // Inflated against the RecyclerView's parent so its layout params resolve, but left
        // unattached, because the adapter adds it as a header.
        header_view = LayoutInflater.from(getContext()).inflate(R.layout.f_one_child_head,
                (ViewGroup) mRecyclerView.getParent(), false);
        choose_products_tv = (TextView) header_view.findViewById(R.id.choose_products_tv);
        choose_area_tv = (TextView) header_view.findViewById(R.id.choose_area_tv);
        choose_screening_tv = (TextView) header_view.findViewById(R.id.choose_screening_tv);
        // Chip indices 0, 1 and 2 select the FilterView panels for area, products and screening.
        header_view.findViewById(R.id.choose_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topLayoutShow(0);
            }
        });
        header_view.findViewById(R.id.choose_products).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topLayoutShow(1);
            }
        });
        header_view.findViewById(R.id.choose_screening).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                topLayoutShow(2);
            }
        });
        head_recycle = (RecyclerView) header_view.findViewById(R.id.f_one_child_head_recycle);
        // 6-column grid; the span sizes set in setChildAdapter decide how many tiles share a row.
        head_recycle.setLayoutManager(new GridLayoutManager(getContext(), 6));
        childAdapter = new OneChildHeadAdapter(top_list);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens ClassActivity with the tapped tile's value and name.
                List<OneChildHeadBean> data = adapter.getData();
                OneChildHeadBean childHeadBean = data.get(position);
                Intent intent = new Intent(getContext(), ClassActivity.class);
                intent.putExtra(UrlUtils.TAG_CODE, childHeadBean.getValue());
                intent.putExtra(UrlUtils.TAG_NAME, childHeadBean.getName());
                startActivity(intent);
            }
        });

    }

    private void topLayoutShow(int position) {
        // The floating bar is made visible before show, since it is GONE while the header is on
        // screen.
        if (realFilterView.getVisibility() == View.GONE) {
            realFilterView.setVisibility(View.VISIBLE);
        }
        realFilterView.show(position);
    }

    /**
     * Called after top_list is refilled; the lookup reads top_list at layout time, so its size
     * must match the adapter's data.
     */
    private void setChildAdapter() {
        childAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                OneChildHeadBean childHeadBean = top_list.get(position);
                return childHeadBean.getSpanSize();
            }
        });

        head_recycle.setAdapter(childAdapter);
        // Passes the response's URL prefix to the adapter before the new tiles are set.
        childAdapter.setUrl(mTop_data.getUrl_prefix());
        childAdapter.setNewData(top_list);
        // Re-measures the header now that the grid has data.
        measureWH(header_view);
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 and reruns both requests and the filter setup; isLoadData
        // stays true.
        scrolledDistance = 0;
        mPage = 1;
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page comes from the server-reported current page, not from mPage: after
        // currentpage 3, page 4 is requested.
        mPage = current_page + 1;
        getListData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ProjectBean.ListBean bean = (ProjectBean.ListBean) adapter.getData()
                .get(position);
        // Opens DetailsActivity2 with the tapped row's id.
        Intent intent = new Intent(getContext(), DetailsActivity2.class);
        intent.putExtra(UrlUtils.GOODS_DETAIL, bean.getId());
        startActivity(intent);
    }

    private void measureWH(View view) {
        // UNSPECIFIED in both directions lets the header take its natural size, with no size limit
        // applied.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int measuredHeight = view.getMeasuredHeight();
        int offset = DensityUtils.dp2px(getContext(), 40.0F);
        // Example: a measured height of 600 px with a 120 px offset gives height 480.
        height = measuredHeight - offset;
    }

}
