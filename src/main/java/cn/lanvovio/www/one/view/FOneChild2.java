/*
 * Shows one category tab as a header and a list below it: the header holds a grid of sub-category
 * tiles and three filter buttons, and the list is a paged, pull-to-refresh list of goods. Loading
 * is lazy, because setUserVisibleHint and onCreateView both call lazyLoad, which fetches once, and
 * only after the view exists and the tab is visible. getData requests the header tiles and fills
 * the filter dropdown, while the goods request starts from the header callback, so tiles are
 * requested first. The fields city, catagury_goods, filter and mPage are shared by the filter
 * listeners, refresh, load-more and getListData, and each filter pick resets mPage to 1 before
 * reloading.
 */
package cn.lanvovio.www.one.view;

import android.content.Intent;
import android.os.Bundle;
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
import cn.lanvovio.www.three.view.detail.DetailsActivity;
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

/**
 * Acts as its own pull-to-refresh, row-click and load-more listener, so onRefresh, onItemClick and
 * onLoadMoreRequested below drive reloading, detail navigation and paging.
 */
public class FOneChild2 extends Fragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private Unbinder unbinder;

    @BindView(R.id.swipeRf)
    SwipeRefreshLayout mSwipeRf;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.real_filterView)
    FilterView realFilterView;
    @BindView(R.id.f_one_child_loading)
    RelativeLayout f_one_child_loading;

    /**
     * Running sum of vertical scroll deltas in pixels, added to by the scroll listener and reset
     * to 0 by onRefresh.
     */
    private int scrolledDistance = 0;
    /**
     * Header height minus 40dp, in pixels, set by measureWH each time new tiles are shown.
     */
    private int height;

    private View mFragmentView;
    private View header_view;
    private View foot_view;

    /**
     * Replaced from SpUtils when the view is first built and by an area pick in the dropdown;
     * getListData swaps null for a fixed default label.
     */
    private String city = "";  // search city
    private String catagury = "";  // search catagury
    /**
     * Sent as the goods category: it starts as "0-0" and is overwritten by the tab argument in
     * onCreate. The sort dropdown then sets it to the left and right picks joined by '-', so picks
     * 2 and 5 give "2-5".
     */
    private String catagury_goods = "0-0"; // search catagury_goods
    private String filter = "0";  // search filter

    /**
     * Page asked for by getListData, where 1 replaces the list and a higher page appends to it.
     */
    private int mPage = 1;
    /**
     * Page number reported by the last successful goods response; load-more builds the next page
     * from it.
     */
    private int current_page;
    /**
     * Page total from the last response; a total of 0 is handled as no results.
     */
    private int TOTAL_PAGE;   // totalPage

    public static final String ARGUMENT = "argument";

    private Api mApi;

    private RecyclerView head_recycle;

    private OneChildHeadAdapter childAdapter;
    private FragmentThreeAdapter adapter;

    /**
     * Tiles built by getTopData. The same list object is given to childAdapter and read by the
     * span lookup, so it is cleared and refilled in place.
     */
    private ArrayList<OneChildHeadBean> top_list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When arguments are present, the tab key drives both the header request and the first
        // goods category.
        Bundle bundle = getArguments();
        if(bundle!= null){
            catagury = bundle.getString(ARGUMENT);
            catagury_goods = catagury;
        }
    }

    /**
     * Set by setUserVisibleHint; lazyLoad only fetches while it is true.
     */
    private boolean mIsVisible = false;

    /**
     * Becomes true once onCreateView has built and bound the view, so lazyLoad can touch the
     * widgets.
     */
    private boolean mIsInitView = false;

    /**
     * Makes lazyLoad fetch once per instance; later reloads come from refresh, paging and the
     * filters.
     */
    private boolean isLoadData = false;

    /**
     * Stores the tab key under ARGUMENT for onCreate to read back.
     */
    public static FOneChild2 newInstance(String content) {
        //方便后面接收fragment传递的数据，这里使用Bundle携带数据
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, content);

        FOneChild2 contentFragment = new FOneChild2();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    /**
     * The pager may call this before the view exists; in that case lazyLoad does nothing and the
     * fetch waits for onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("FOneChild", "是否可见=" + isVisibleToUser+catagury);
        mIsVisible = isVisibleToUser;
        lazyLoad();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("FOneChild", "onCreateView" + catagury);
        // The inflated view is kept across view recreation, so the Api and list setup run only once
        // per instance; a recreated view is bound again, as onDestroyView unbound it.
        if (mFragmentView == null) {
            mFragmentView = inflater.inflate(R.layout.f_one_child, container, false);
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
     * Fires the first fetch whichever of setUserVisibleHint or onCreateView is called last. It
     * shows the loading overlay, and getListData's callbacks hide it again.
     */
    protected void lazyLoad() {
        if(!isLoadData && mIsVisible && mIsInitView){
            Log.e("FOneChild", "懒加载" + catagury);
            f_one_child_loading.setVisibility(View.VISIBLE);
            getData();
            isLoadData = true;
        }
    }

    /**
     * The kept view is removed from its old parent so the next onCreateView can return it to a new
     * container; Android rejects adding a view that still has a parent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("FOneChild", "onDestroy" + catagury);
        unbinder.unbind();
        if (mFragmentView != null) {
            ((ViewGroup) mFragmentView.getParent()).removeView(mFragmentView);
        }
    }

    /**
     * Last header response; setChildAdapter reads its URL prefix for tile images.
     */
    private HomeClassificationBean mTop_data;

    /**
     * Used for the first load and for refresh; the goods list is not requested here but from
     * getTopData's callbacks.
     */
    private void getData(){
        getTopData();
        getClassificationData();
    }

    private void getTopData(){
        mApi.getHomeClassification(catagury).enqueue(new MyCallback<BaseCallModel<HomeClassificationBean>>() {
            @Override
            public void onSuc(Response<BaseCallModel<HomeClassificationBean>> response) {
                BaseCallModel<HomeClassificationBean> body = response.body();

                assert body != null;
                mTop_data = body.data;

                 // The list request starts only after the head response arrives. It still runs
                 // when the head list is empty, and when the head request fails.
                 getListData();

                List<HomeClassificationBean.ListBean> mTop_list = mTop_data.getList();
                assert mTop_list != null;
                int classifySize = mTop_list.size();
                // An empty tile list leaves top_list and the grid as they were.
                if(classifySize == 0) {
                } else {
                    // Clearing happens only when new tiles arrived, so a refresh replaces tiles
                    // instead of appending them.
                    top_list.clear();
                    // 如果分类个数为偶数,则创建偶数列表
                    if (classifySize % 2 == 0) {
                        for (int i = 0; i < classifySize; i++) {
                            HomeClassificationBean.ListBean bean = mTop_list.get(i);
                            addData(bean, OneChildHeadBean.HALF);
                        }
                    } else {
                        // With an odd count the first three tiles get MIN and the rest get HALF,
                        // so 5 tiles give MIN, MIN, MIN, HALF, HALF.
                        for (int i = 0; i < classifySize; i++) {
                            HomeClassificationBean.ListBean bean = mTop_list.get(i);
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

    private void addData(HomeClassificationBean.ListBean bean, int spanSize){
        // The first argument is always IMG. The last is the span size picked by the caller.
        top_list.add(new OneChildHeadBean(OneChildHeadBean.IMG,
                bean.getImg(),
                bean.getValue(),
                bean.getName(),spanSize));
    }

    /**
     * Dropdown content, rebuilt on every getData call and handed to realFilterView again.
     */
    private FilterData filterData;

    private void getClassificationData() {
        filterData = new FilterData();
        filterData.setCategory(ModelUtil.getCategoryData());
        filterData.setSorts(ModelUtil.getSortData(mApi));
        filterData.setFilters(ModelUtil.getFilterData3());
        realFilterView.setFilterData(getActivity(), filterData);
    }

    /**
     * Requests page mPage using the current city, category and filter. The callbacks choose
     * between replacing rows, appending rows and showing the empty state, and each of them hides
     * the loading overlay.
     */
    private void getListData(){
        if(city == null) city = "全部地区";
        mApi.getGoods(mPage, city, catagury_goods, filter).enqueue(new MyCallback<BaseCallModel<ProjectBean>>() {
            @Override
            public void onSuc(Response<BaseCallModel<ProjectBean>> response) {
               f_one_child_loading.setVisibility(View.GONE);
               mSwipeRf.setRefreshing(false);

               BaseCallModel<ProjectBean> body = response.body();
               assert body != null;

               ProjectBean data = body.data;
               current_page = data.getCurrentpage();
               TOTAL_PAGE = data.getTotalpage();
               List<ProjectBean.ListBean> list_data = data.getList();

                // A zero page total or an empty list clears the adapter and shows the empty
                // layout, with the header kept visible.
                if(TOTAL_PAGE > 0 && list_data.size() != 0) {
                    // Page 1 replaces rows, so a refresh or filter change drops old results; later
                    // pages append.
                    if(mPage == 1) {
                        adapter.setNewData(list_data);
                    } else {
                        adapter.addData(list_data);
                    }
                    // If page 2 of 5 arrives, load-more stays armed; if page 5 of 5 arrives,
                    // loading ends and the adapter shows its end state.
                    if(current_page < TOTAL_PAGE){
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                } else {
                    adapter.setNewData(null);
                    adapter.setHeaderAndEmpty(true);
                    adapter.setEmptyView(R.layout.custom_empty_view);
                }
            }

            @Override
            public void onRequestFailed(String msg) {
                f_one_child_loading.setVisibility(View.GONE);
                // On page 1 only the spinner stops; on later pages the adapter marks the load-more
                // as failed.
                if(mPage == 1) {
                    mSwipeRf.setRefreshing(false);
                } else {
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onFail(String message) {
                // Handled the same way as onRequestFailed.
                f_one_child_loading.setVisibility(View.GONE);
                if(mPage == 1) {
                    mSwipeRf.setRefreshing(false);
                } else {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Needs the bound views, so it runs after ButterKnife.bind. The header is inflated first
     * because addHeaderView below needs it.
     */
    private void initRecyclerView(){
        initHeadView();
        initFilterViewListener();
        /**
         * 初始配置list
         */
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts with no rows; getListData fills it.
        adapter = new FragmentThreeAdapter(R.layout.f_one_child_item, null);
        adapter.openLoadAnimation();//设置动画加载
        mSwipeRf.setOnRefreshListener(this);//设置下滑刷新
        mSwipeRf.setColorSchemeResources(R.color.main_color);//设置刷新图标颜色
        adapter.setOnLoadMoreListener(this,mRecyclerView);//设置监听，adapter无法触底的时候自动加载
        adapter.setOnItemClickListener(this);//item的点击事件
        // The header becomes adapter position 0, ahead of the goods rows.
        adapter.addHeaderView(header_view);

        setListRecyclerAdapter();
    }

    /**
     * 记录list的滑动距离并设置adapter
     */
    private void setListRecyclerAdapter() {
        // Keeps scrolledDistance in step with the list.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledDistance = scrolledDistance + dy;
                Log.e("滑动","滑动"+scrolledDistance);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    private TextView choose_products_tv;
    private TextView choose_area_tv;
    private TextView choose_screening_tv;


    /**
     * Each dropdown listener stores its choice, resets to page 1, updates the matching header
     * label, shows the refresh spinner and reloads goods.
     */
    private void initFilterViewListener() {
        realFilterView.setOnFilterClickListener(new FilterView.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                // 显示 position 的下拉内容
                realFilterView.show(position);
            }
        });
        realFilterView.setOnItemCategoryClickListener(new FilterView.OnItemCategoryClickListener() {
            @Override
            public void onItemCategoryClick(FilterTwoEntity leftEntity, FilterEntity rightEntity) {

                // The key of the chosen area becomes the city sent to the server and the text of
                // the area label.
                city = rightEntity.getKey();
                mPage = 1;
                choose_area_tv.setText(city);
                mSwipeRf.setRefreshing(true);
                getListData();
            }
        });
        realFilterView.setOnItemSortClickListener(new FilterView.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(int leftP,int rightP, FilterTwoEntity leftEntity, FilterEntity rightEntity) {

                catagury_goods = leftP+"-"+rightP;
                mPage = 1;
                // The label shows the entry's key, but the request uses the positions stored
                // above.
                choose_products_tv.setText(rightEntity.getKey());
                mSwipeRf.setRefreshing(true);
                getListData();

            }
        });
        realFilterView.setOnItemFilterClickListener(new FilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(FilterEntity entity) {
                // The request sends the entry's value, while the label shows its key.
                filter = entity.getValue();
                mPage = 1;
                choose_screening_tv.setText(entity.getKey());
                mSwipeRf.setRefreshing(true);
                getListData();
            }
        });
    }

    /**
     * Inflated against the list's parent so layout params resolve without attaching it; the three
     * labels are kept for the filter listeners to update.
     */
    private void initHeadView() {
        header_view = LayoutInflater.from(getContext()).inflate(R.layout.f_one_child_head, (ViewGroup)mRecyclerView.getParent(), false);
        choose_products_tv = header_view.findViewById(R.id.choose_products_tv);
        choose_area_tv = header_view.findViewById(R.id.choose_area_tv);
        choose_screening_tv = header_view.findViewById(R.id.choose_screening_tv);

        header_view.findViewById(R.id.choose_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position 0 is the header, so pinning position 1 to the top scrolls the header
                // away before the area dropdown opens in the filter view.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                // 将目标 item 置顶
                mLayoutManager.scrollToPositionWithOffset(1,0);
                realFilterView.setVisibility(View.VISIBLE);
                realFilterView.show(0);
            }
        });

        // Opens dropdown 1, the one whose picks set the products label; only the area button also
        // makes the filter view visible.
        header_view.findViewById(R.id.choose_products).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                realFilterView.show(1);
            }
        });

        header_view.findViewById(R.id.choose_screening).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                realFilterView.show(2);
            }
        });

        head_recycle = header_view.findViewById(R.id.f_one_child_head_recycle);
        // Six-column grid in which each tile's width comes from its span size through the lookup
        // set in setChildAdapter.
        head_recycle.setLayoutManager(new GridLayoutManager(getContext(),6));
        childAdapter = new OneChildHeadAdapter(top_list);
        childAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the tapped tile from the adapter data and opens the class screen with the
                // tile's value and name.
                List data = adapter.getData();
                OneChildHeadBean childHeadBean = (OneChildHeadBean) data.get(position);

                Intent intent = new Intent(getContext(), ClassActivity.class);
                intent.putExtra(UrlUtils.TAG_CODE,
                        childHeadBean.getValue());
                intent.putExtra(UrlUtils.TAG_NAME,
                        childHeadBean.getName());
                startActivity(intent);
            }
        });
    }

    /**
     * Runs each time tiles arrive: it sets the span lookup, attaches the adapter with the image
     * URL prefix and the tiles, then measures the header.
     */
    private void setChildAdapter() {
            childAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                   return  top_list.get(position).getSpanSize();
                }
            });
            head_recycle.setAdapter(childAdapter);
            childAdapter.setUrl(mTop_data.getUrl_prefix());
            childAdapter.setNewData(top_list);

            measureWH(header_view);
    }

    // 下拉刷新
    @Override
    public void onRefresh() {
        // Goes back to page 1 and reloads tiles and filters as well; goods follow from
        // getTopData's callback.
        scrolledDistance = 0;
        mPage = 1;
        getData();
    }

    // 加载更多
    @Override
    public void onLoadMoreRequested() {
        // Built from the last reported page rather than from mPage, so after a failed load the
        // same page is asked for again.
        mPage = current_page+1;
        getListData();
    }

    // 点击跳转详情
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens details for the tapped goods row using the row's id.
        ProjectBean.ListBean bean = (ProjectBean.ListBean) adapter.getData().get(position);
        Intent intent = new Intent(getContext(), DetailsActivity.class);
        intent.putExtra(UrlUtils.GOODS_DETAIL,
                bean.getId());
        startActivity(intent);
    }

    // 测量view
    private void measureWH(View view) {
        // A size of 0 with UNSPECIFIED lets the header report its full natural height. For
        // example, 600px measured with 40dp being 120px at 3x density gives a height of 480.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w,h);
        int measuredHeight = view.getMeasuredHeight();
        int offset = DensityUtils.dp2px(getContext(),40);
        height = measuredHeight-offset;
    }
}
