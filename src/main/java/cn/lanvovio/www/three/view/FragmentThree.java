/*
 * Runs the shop home tab: a goods list with pull-to-refresh, load-more paging and a filter bar,
 * plus a toolbar showing the chosen city and a cart badge. afterCreate reads the saved user id and
 * city, sets up the badge, the list and the filter data, then fetches page one through
 * initListData. initListData checks connectivity before sending mPage, city, catagury and filter
 * to getGoods. Filter picks, pull-to-refresh and a city returned from CityActivity reset mPage to
 * 1 and fetch again, while load-more asks for the page after the one the server last reported.
 * Header helpers measure the header and compute scroll offsets so that header buttons can scroll
 * the list and open a filter tab.
 */
package cn.lanvovio.www.three.view;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseFragment;
import cn.lanvovio.www.one.view.SearchActivity;
import cn.lanvovio.www.one.view.login.LoginActivity;
import cn.lanvovio.www.three.adapter.FragmentThreeAdapter;
import cn.lanvovio.www.three.model.ProjectBean;
import cn.lanvovio.www.three.view.detail.DetailsActivity2;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.DensityUtils;
import cn.lanvovio.www.utils.FilterView.FilterData;
import cn.lanvovio.www.utils.FilterView.FilterEntity;
import cn.lanvovio.www.utils.FilterView.FilterTwoEntity;
import cn.lanvovio.www.utils.FilterView.FilterViewNoCity;
import cn.lanvovio.www.utils.FilterView.ModelUtil;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.NetUtil;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.city.CityActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Response;

/**
 * 商城首页
 */

public class FragmentThree extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private Resources res;
    private LinearLayout f_three_head_add;
    private TextView choose_area_tv;
    private TextView choose_products_tv;
    private QBadgeView badgeView;
    private CountdownView three_head_countdown;
    @BindView(R.id.swipeRf)
    SwipeRefreshLayout mSwipeRf;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.three_fragment_shopCar)
    ImageView mShop_car;
    @BindView(R.id.home_location)
    TextView mHome_location;
    @BindView(R.id.home_location_translucent)
    RelativeLayout mH_L_T;
    @BindView(R.id.real_filterView)
    FilterViewNoCity realFilterView;
    private View header_view;
    private List<LinearLayout> views = new ArrayList<>();
    /**
     * Header height minus a 40 dp offset, set by measureWH; the header buttons scroll by its
     * difference from scrollYDistance.
     */
    private int height;
    /**
     * Scroll offset subtracted from height before the header buttons scroll; onRefresh resets it
     * to 0.
     */
    private int scrollYDistance = 0;
    private int TOTAL_PAGE;
    /**
     * Last page number reported by the server; onLoadMoreRequested adds one to it, and onSuc
     * compares it with TOTAL_PAGE to end paging.
     */
    private int current_page;
    private String city = "";
    private String catagury = "0-0";
    private String filter = "0";
    private String userId;
    /**
     * Page to request next; the value 1 makes a response replace the list and makes a failure show
     * the empty or error layout.
     */
    private int mPage = 1;
    private FragmentThreeAdapter adapter;
    private FilterData filterData;
    private Api mApi;
    /**
     * Bundle key that newInstance stores the argument under and onCreate reads back.
     */
    public static final String ARGUMENT = "argument";


    private String mArgument;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArgument = bundle.getString(ARGUMENT);
        }
    }


    /**
     * Factory that carries the argument in the fragment's arguments bundle so that onCreate can
     * read it.
     */
    public static FragmentThree newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        FragmentThree contentFragment = new FragmentThree();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("FragmentThree", "setUserVisibleHint=" + isVisibleToUser);
    }



    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mApi = HttpUtils.getRetrofit().create(Api.class);
        userId = SpUtils.getUserId(getContext());
        city = SpUtils.getCity(getContext());
        // With no saved city the request sends "全部地区" while the label reads "未知"; city names
        // longer than two characters also show the mH_L_T overlay.
        if (city == null) {
            city = "全部地区";
            mHome_location.setText("未知");
        } else {
            mHome_location.setText(city);
            if (city.length() > 2) {
                mH_L_T.setVisibility(View.VISIBLE);
            } else {
                mH_L_T.setVisibility(View.GONE);
            }
        }
        // The cart badge is bound to the cart icon here, and onResume sets its number from
        // SpUtils.
        badgeView = new QBadgeView(getContext());
        badgeView.bindTarget(mShop_car);
        badgeView.setGravityOffset(5, 3, true);
        badgeView.setBadgeBackgroundColor(0xffff546a);
        badgeView.setBadgePadding(3, true);
        badgeView.setShowShadow(false);
        badgeView.setBadgeTextSize(8, true);
        filterData = new FilterData();
        // filterData must exist before initFileData fills it, and initRecyclerView must create
        // adapter before the callback in initListData writes to it.
        showLoadingView();
        //列表项
        initRecyclerView();
        //加载筛选器数据
        initFileData();
        //加载列表数据
        initListData();
    }

    /**
     * Fills the three filter sections and hands them to the filter bar; onNetworkViewRefresh calls
     * it again on retry.
     */
    private void initFileData() {
        //分类数据
        filterData.setCategory(ModelUtil.getCategoryData());
        //排序数据
        filterData.setSorts(ModelUtil.getSortData(mApi));
        //筛选数据
        filterData.setFilters(ModelUtil.getFilterData3());
        realFilterView.setFilterData(getActivity(), filterData);
    }

    private void initListData() {
        // Without a connection no request is sent; a toast and the no-network view appear instead,
        // and onNetworkViewRefresh retries.
        if (!NetUtil.isConnected(getContext())) {
            showToast("网络不可用，请检查网络！");
            showNoNetworkView();
        } else {
            mApi.getGoods(mPage, city, catagury, filter)
                    .enqueue(new MyCallback<BaseCallModel<ProjectBean>>() {
                        @Override
                        public void onSuc(Response<BaseCallModel<ProjectBean>> response) {
                            // Stops the spinner started by pull-to-refresh or by the filter and
                            // city handlers.
                            mSwipeRf.setRefreshing(false);
                            showContentView();
                            assert response.body() != null;
                            ProjectBean data = response.body().data;
                            current_page = data.getCurrentpage();
                            TOTAL_PAGE = data.getTotalpage();
                            List<ProjectBean.ListBean> list = data.getList();
                            // Page one replaces the rows and later pages append them; with
                            // current_page 2 of TOTAL_PAGE 3 another load is allowed, and at 3 of
                            // 3 loadMoreEnd stops paging.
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
                                adapter.setEmptyView(R.layout.custom_empty_view2);
                            }
                        }

                        @Override
                        public void onRequestFailed(String msg) {
                            // Failures on page one keep the content view up and put an empty
                            // layout in the list, while failures on later pages only mark the
                            // footer as failed, so the rows already loaded stay.
                            if (mPage == 1) {
                                showContentView();
                                mSwipeRf.setRefreshing(false);
                                adapter.setNewData(null);
                                adapter.setEmptyView(R.layout.custom_empty_view2);
                            } else {
                                adapter.loadMoreFail();
                            }
                        }

                        @Override
                        public void onFail(String message) {
                            // Same split as onRequestFailed, except that page one shows the error
                            // layout instead of the empty one.
                            if (mPage == 1) {
                                showContentView();
                                mSwipeRf.setRefreshing(false);
                                adapter.setNewData(null);
                                adapter.setEmptyView(R.layout.custom_error_view2);
                            } else {
                                adapter.loadMoreFail();
                            }
                        }
                    });
        }
    }


    private void initRecyclerView() {
        initFilterViewListener();
        //加载适配器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passes three_head_countdown as it is at this point; that field is assigned only in
        // initHeadView.
        adapter = new FragmentThreeAdapter(R.layout.f_one_child_item, three_head_countdown);
        adapter.openLoadAnimation();
        mSwipeRf.setOnRefreshListener(this);
        mSwipeRf.setColorSchemeResources(R.color.main_color);
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void initFilterViewListener() {
        realFilterView.setOnFilterClickListener(new FilterViewNoCity.OnFilterClickListener() {
            @Override
            public void onFilterClick(int position) {
                realFilterView.show(position);
            }
        });
        //排序
        realFilterView.setOnItemSortClickListener(new FilterViewNoCity.OnItemSortClickListener() {
            @Override
            public void onItemSortClick(int leftP, int rightP, FilterTwoEntity leftEntity, FilterEntity rightEntity) {
                catagury = leftP + "-" + rightP;
                mPage = 1;
                // Shows the refresh spinner because the list reloads from page one; onSuc or the
                // failure branches turn it off again.
                mSwipeRf.setRefreshing(true);
                initListData();
            }
        });
        //筛选
        realFilterView.setOnItemFilterClickListener(new FilterViewNoCity.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(FilterEntity entity) {
                filter = entity.getValue();
                mPage = 1;
                mSwipeRf.setRefreshing(true);
                initListData();
            }
        });
    }

    /**
     * Inflates the header and wires its three buttons to scroll the list and then open filter tabs
     * 0, 1 and 2.
     */
    private void initHeadView() {
        header_view = LayoutInflater.from(getContext()).inflate(R.layout.f_three_head, null);
        three_head_countdown = header_view.findViewById(R.id.three_head_countdown);
        f_three_head_add = header_view.findViewById(R.id.f_three_head_add);
        choose_area_tv = header_view.findViewById(R.id.choose_area_tv);
        choose_products_tv = header_view.findViewById(R.id.choose_products_tv);
        header_view.findViewById(R.id.choose_area).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter bar is made visible first, in case it is hidden, so that show opens
                // it on screen.
                if (realFilterView.getVisibility() == View.GONE) {
                    realFilterView.setVisibility(View.VISIBLE);
                }
                // Scrolls by the distance left to the header's measured height; with height 480
                // and scrollYDistance 0 the list moves by 480 pixels.
                mRecyclerView.scrollBy(0, height - scrollYDistance);
                realFilterView.show(0);
            }
        });//地区
        header_view.findViewById(R.id.choose_products).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (realFilterView.getVisibility() == View.GONE) {
                    realFilterView.setVisibility(View.VISIBLE);
                }
                mRecyclerView.scrollBy(0, height - scrollYDistance);
                realFilterView.show(1);
            }
        });//产品
        header_view.findViewById(R.id.choose_screening).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (realFilterView.getVisibility() == View.GONE) {
                    realFilterView.setVisibility(View.VISIBLE);
                }
                mRecyclerView.scrollBy(0, height - scrollYDistance);
                realFilterView.show(2);
            }
        });
        //动态
        views.clear();
        res = getResources();
        LinearLayout btn;
        int id;
        for (int i = 0; i < 8; i++) {
            // Looks up ids by name, f_three_ly00 through f_three_ly07, and collects the eight
            // matching layouts in order.
            id = res.getIdentifier("f_three_ly0" + i, "id", getContext().getPackageName());
            btn = header_view.findViewById(id);
            views.add(btn);
        }
    }

    /**
     * Rebuilds the header's item row from three inflated items, then remeasures the header because
     * its height depends on them.
     */
    private void addView() {
        f_three_head_add.removeAllViews();
        for (int i = 0; i < 3; i++) {
            final View add_top = LayoutInflater.from(getContext())
                    .inflate(R.layout.three_head_item, f_three_head_add, false);
            TextView view1 = add_top.findViewById(R.id.three_head_item_tv);
            TextView view2 = add_top.findViewById(R.id.three_head_item_price);
            ImageView view3 = add_top.findViewById(R.id.three_head_item_img);
            // Ids 0, 1 and 2 are set here and read back by the click listener, which shows the id
            // as a toast.
            add_top.setId(i);
            add_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = view.getId();
                    showToast("" + id);
                }
            });
            f_three_head_add.addView(add_top);
        }
        measureWH(header_view);
    }

    /**
     * Estimates the pixels scrolled, taking every row to be as tall as the first visible one: with
     * first visible position 2, rows 100 pixels tall and that row's bottom at 40, it returns 3 ×
     * 100 − 40 = 260.
     */
    public int getScrollYDistance(RecyclerView mRecyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        View firstVisibItem = mRecyclerView.getChildAt(0);
        int posit = layoutManager.findFirstVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        int recyclerViewHeight = mRecyclerView.getHeight();
        int iHeight = firstVisibItem.getHeight();
        int itemBottom = layoutManager.getDecoratedBottom(firstVisibItem);
        return ((posit + 1) * iHeight - itemBottom);
    }

    /**
     * The cart button reads the user id again at click time, so a login made after the fragment
     * was created is seen; without a user id it opens the login screen instead.
     */
    @OnClick({R.id.three_fragment_shopCar, R.id.location, R.id.search})
    public void setViewClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.three_fragment_shopCar:
                userId = SpUtils.getUserId(getContext());
                if (userId == null) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), ShopCarActivity.class));
                }
                break;
            case R.id.location:
                intent = new Intent(getContext(), CityActivity.class);
                // Request code 0; the result is handled in onActivityResult.
                startActivityForResult(intent, 0);
                break;
            case R.id.search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with data is handled, and the request code is not checked; the new
        // city updates the label and overlay, then reloads the list from page one with the spinner
        // shown.
        if (data != null && resultCode == 1) {
            city = data.getStringExtra("city");
            mHome_location.setText(city);
            if (city.length() > 2) {
                mH_L_T.setVisibility(View.VISIBLE);
            } else {
                mH_L_T.setVisibility(View.GONE);
            }
            mPage = 1;
            mSwipeRf.setRefreshing(true);
            initListData();
        }
    }

    /**
     * Measures the view with no size limit to get its natural height, then subtracts the pixel
     * value that DensityUtils.dp2px gives for 40; a 600 pixel header with a 120 pixel offset
     * leaves height at 480.
     */
    private void measureWH(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int headHeight = view.getMeasuredHeight();
        int offset = DensityUtils.dp2px(getContext(), 40);
        height = headHeight - offset;
    }


    @Override
    public void onRefresh() {
        // Resets the scroll offset and the page, so the reload replaces the list.
        scrollYDistance = 0;
        mPage = 1;
        initListData();
    }

    @Override
    public void onNetworkViewRefresh() {
        super.onNetworkViewRefresh();
        // Rebuilds the filter data as well as the list; mPage keeps its value, so the retry asks
        // for the page that was last set.
        initFileData();
        initListData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the server's current page, so after a response reporting page 2 the request is for
        // page 3.
        mPage = current_page + 1;
        initListData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's own data list, the same list onSuc fills.
        List<ProjectBean.ListBean> data = adapter.getData();
        ProjectBean.ListBean bean = data.get(position);
        Intent intent = new Intent(getContext(), DetailsActivity2.class);
        intent.putExtra(UrlUtils.GOODS_DETAIL,bean.getId());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge count is read again on every resume, so a count stored while another screen
        // was in front shows on return.
        int number = SpUtils.getBadgeNumber(getContext());
        badgeView.setBadgeNumber(number);
    }
}
