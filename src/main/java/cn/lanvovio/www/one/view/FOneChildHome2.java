/*
 * Shows one home page: a header with an auto-playing image carousel, three fixed promo images, a
 * grid of icon shortcuts and a row of topic tabs, above a paged list of diaries. Everything in the
 * header comes from the HomeBean passed in the arguments; only the diary list is requested from
 * the server, by page number and diary type. onCreateView builds the view once and caches it, then
 * lazyLoad runs getData when the page is already visible. Topic tabs, the filter popup,
 * pull-to-refresh and load-more all change mPage and mDiary_type before calling getListData, whose
 * callback either replaces or appends the adapter data.
 */
package cn.lanvovio.www.one.view;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.one.adapter.OneAdapter;
import cn.lanvovio.www.one.model.HomeBean;
import cn.lanvovio.www.one.model.HomeDiaryBean;
import cn.lanvovio.www.one.view.diary.DiaryListActivity;
import cn.lanvovio.www.three.view.ClassActivity;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.FilterView.FilterData;
import cn.lanvovio.www.utils.FilterView.FilterEntity;
import cn.lanvovio.www.utils.FilterView.HomeFilterView;
import cn.lanvovio.www.utils.FilterView.ModelUtil;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.ShowToastUtils;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.glide.GlideImageLoader;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class FOneChildHome2 extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener
{
    /**
     * Bundle key for the string argument; the home data is stored under the separate key
     * "home_data".
     */
    public static final String ARGUMENT = "argument";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRf)
    SwipeRefreshLayout mSwipeRf;
    @BindView(R.id.home_filterView)
    HomeFilterView realFilterView;
    /**
     * Written by measureWH with the natural height of the measured view.
     */
    private int height;//滑动头高度
    private String mArgument;
    private View mFragmentView;
    private Unbinder unbinder;
    //进行网络请求的api
    private Api mApi;
    //当前页和页面总数
    private int current_page,TOTAL_PAGE;
    //头view
    private View header_view;
    //头条标签父view
    private LinearLayout mHome_top_tab;
    private ImageView banner_02_img, banner_03_img, banner_04_img;
    //标签布局集合
    private List<LinearLayout> views=new ArrayList<>();
    //recyclerView适配器
    private OneAdapter adapter;
    private Resources res;
    /**
     * Carousel entries; OnBannerClick indexes this list by slide position, so it must stay in the
     * same order as the image URLs given to the banner in setData.
     */
    private List<HomeBean.BannerBean> banner_list;
    private HomeBean mHome_data;

    /**
     * Diary type sent with every list request; refresh and state restore reset it to "0".
     */
    private String mDiary_type="0";
    /**
     * Page asked for by the next getListData call; 1 replaces the list, any higher page appends to
     * it.
     */
    private int mPage=1;
    private List<HomeDiaryBean.DiarysBean> diary_list;
    private Banner banner;
    private FilterData filterData;
    /**
     * Topic entries shared by the filter popup and the header tab row; their selected flags decide
     * which tab is highlighted.
     */
    private List<FilterEntity> filterData4;

    private Boolean mIsVisible=false;
    /**
     * Set after the first getData so the lazy load runs once, and so visibility changes touch the
     * banner only after it has been started.
     */
    private boolean isLoadData;
    private Boolean mIsInitView=false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are present only when the fragment was made through newInstance; otherwise
        // mArgument and mHome_data stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArgument = bundle.getString(ARGUMENT);
            mHome_data = (HomeBean) bundle.getSerializable("home_data");
        }
    }

    /**
     * Packs the argument and the serializable home data into the fragment arguments, which
     * onCreate reads back.
     */
    public static FOneChildHome2 newInstance(String argument, HomeBean data) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        bundle.putSerializable("home_data",data);
        FOneChildHome2 contentFragment = new FOneChildHome2();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("FOneChildHome","是否可见="+isVisibleToUser);
        mIsVisible=isVisibleToUser;
        //已加载过时根据可见性启停轮播
        if(isLoadData){
            if(mIsVisible){
                banner.startAutoPlay();
            }else {
                banner.stopAutoPlay();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.e("FOneChildHome","onCreateView");
        // The inflated view is cached, so binding, API creation and list setup happen only on the
        // first call; when the view is recreated the same view is returned and only ButterKnife is
        // bound again.
        if (mFragmentView == null) {
            mFragmentView =
                    inflater.inflate(R.layout.f_one_child_home, container, false);
            unbinder = ButterKnife.bind(this, mFragmentView);
            mApi = HttpUtils.getRetrofit().create(Api.class);
            initRecyclerView();
            mIsInitView=true;
            // This is the only caller of lazyLoad in this class, so the data loads here only if
            // the page is already marked visible.
            lazyLoad();
        }else {
            //视图重建时重新绑定
            unbinder = ButterKnife.bind(this, mFragmentView);
        }
        return mFragmentView;
    }
    //懒加载
    protected void lazyLoad() {
        // All three conditions are needed: loaded-once guard, visible page, and views that getData
        // can fill.
        if(!isLoadData&&mIsVisible&&mIsInitView){
            Log.e("FOneChildHome","懒加载");
            getData();
            isLoadData=true;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //加载前数据更新
        if (savedInstanceState != null) {
            Log.e("FOneChildHome","onActivityCreated");
            mPage=1;
            mDiary_type="0";
            getData();
        }
    }

    //销毁
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("FOneChildHome","onDestroyView");
        unbinder.unbind();
        banner.stopAutoPlay();
        // Detaching the cached view from its parent lets the next onCreateView return the same
        // view, since a view that still has a parent cannot be added to another container.
        if (mFragmentView != null) {
            ((ViewGroup) mFragmentView.getParent()).removeView(mFragmentView);
        }
    }


    private void initRecyclerView() {
        // Must come first: it creates header_view, which the adapter receives as its header below.
        initHeadRecyclerView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OneAdapter(R.layout.one_item);
        adapter.openLoadAnimation();
        mSwipeRf.setOnRefreshListener(this);
        mSwipeRf.setColorSchemeResources(R.color.main_color);
        adapter.setOnLoadMoreListener(this,mRecyclerView);
        // Keeps load-more from firing when the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.addHeaderView(header_view);
        mRecyclerView.setAdapter(adapter);
    }

    private void initHeadRecyclerView() {
        // initBanner and initView need header_view, so they run only after it is inflated.
        header_view = LayoutInflater.from(getContext()).inflate(R.layout.f_one_child_home_top, null);
        initBanner();
        initView();
        mHome_top_tab = (LinearLayout) header_view.findViewById(R.id.home_top_tab);
        banner_02_img = (ImageView) header_view.findViewById(R.id.banner_02);
        banner_03_img = (ImageView) header_view.findViewById(R.id.banner_03);
        banner_04_img = (ImageView) header_view.findViewById(R.id.banner_04);
        header_view.findViewById(R.id.f_one_child_home_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filter view belongs to the fragment layout, not the header, so it is shown
                // over the list.
                realFilterView.setVisibility(View.VISIBLE);
                realFilterView.show();
            }
        });
        banner_02_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannerOnclick(0);
            }
        });
        banner_03_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannerOnclick(1);
            }
        });
        banner_04_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannerOnclick(2);
            }
        });
    }

    /**
     * Maps the promo image index 0 to 2 to an entry of the banner_two list read from mHome_data at
     * click time, and opens it in StoryActivity by its value and title.
     */
    private void bannerOnclick(int id) {
        List<HomeBean.BannerTwoBean> banner_two = mHome_data.getBanner_two();
        Intent intent = new Intent(getContext(), StoryActivity.class);
        intent.putExtra(UrlUtils.WEB_VIEW_URL,banner_two.get(id).getValue());
        intent.putExtra("title",banner_two.get(id).getTitle());
        startActivity(intent);
    }

    private void initView() {
        // Picking an entry in the popup sets the type to the entry's value, redraws the tab row
        // from the updated selected flags and reloads page 1.
        realFilterView.setOnItemFilterClickListener(new HomeFilterView.OnItemFilterClickListener() {
            @Override
            public void onItemFilterClick(FilterEntity entity) {
                mDiary_type=entity.getValue();
                setAddViewData();
                mPage=1;
                getListData();
            }
        });
        views.clear();
        res = getResources();
        // Collects the eight icon containers named f_three_ly00 to f_three_ly07 in order;
        // setTagData takes the i-th container for the i-th icon.
        for(int i=0;i<8;i++){
            int id = res.getIdentifier("f_three_ly0" + i, "id", getContext().getPackageName());
            LinearLayout btn = (LinearLayout) header_view.findViewById(id);
            views.add(btn);
        }
    }

    private void initBanner() {
        banner = (Banner) header_view.findViewById(R.id.banner);
        //设置样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        // The delay is in milliseconds, so slides change every three seconds.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getContext(), StoryActivity.class);
                intent.putExtra(UrlUtils.WEB_VIEW_URL,banner_list.get(position).getValue());
                intent.putExtra("title",banner_list.get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    private void getData() {
        // The list request is asynchronous, while setData fills the header at once from the
        // argument data.
        getListData();
        setData();
    }

    private void getListData() {
        mApi.getHomeDiary(mPage,mDiary_type).enqueue(new MyCallback<BaseCallModel<HomeDiaryBean>>() {
            @Override
            public void onSuc(Response<BaseCallModel<HomeDiaryBean>> response) {
                mSwipeRf.setRefreshing(false);
                BaseCallModel<HomeDiaryBean> body = response.body();
                assert body != null;
                HomeDiaryBean data = body.data;
                // The current page arrives as a string and is parsed; the total page count is
                // already an int.
                current_page=Integer.valueOf(data.getCurrentpage());
                TOTAL_PAGE=data.getTotalpage();
                diary_list=data.getDiarys();
                //重新设置适配器
                if(TOTAL_PAGE>0&&diary_list.size()>0){
                    // The URL prefix and logo URL are taken only from the first page and kept by
                    // the adapter for later pages.
                    if(mPage==1){
                        adapter.setPrefixUrl(data.getUrl_prefix());
                        adapter.setLogoUrl(data.getUrl_log());
                        adapter.setNewData(diary_list);
                    }else {
                        adapter.addData(diary_list);
                    }
                    //是否还有下一页
                    if(current_page<TOTAL_PAGE){
                        adapter.loadMoreComplete();
                    }else {
                        adapter.loadMoreEnd();
                    }
                }else {
                    // No pages or no diaries clears the list; setHeaderAndEmpty keeps the header
                    // visible above the empty view.
                    adapter.setNewData(null);
                    adapter.setHeaderAndEmpty(true);
                    adapter.setEmptyView(R.layout.custom_empty_view);
                }
            }

            @Override
            public void onRequestFailed(String msg) {
                // Failed requests stop the spinner and show the same empty state as an empty
                // result.
                mSwipeRf.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setHeaderAndEmpty(true);
                adapter.setEmptyView(R.layout.custom_empty_view);
            }

            @Override
            public void onFail(String message) {
                mSwipeRf.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setHeaderAndEmpty(true);
                adapter.setEmptyView(R.layout.custom_empty_view);
            }
        });
    }

    private void setData() {
        banner_list = mHome_data.getBanner();
        List<String> list = new ArrayList<>();
        list.clear();
        for (int i = 0; i < banner_list.size(); i++) {
            // Each image URL is the base image URL, then the home data's URL prefix, then the
            // entry's image path.
            list.add(UrlUtils.IMG_BASE_URL+mHome_data.getUrl_prefix() +banner_list.get(i).getImg());
        }
        banner.setImages(list);
        banner.start();
        List<String> diarys = mHome_data.getDiarys();
        filterData = new FilterData();
        filterData4 = ModelUtil.getFilterData4(diarys);
        // The first topic starts selected so one tab is highlighted; getFilterData4 must return at
        // least one entry.
        filterData4.get(0).setSelected(true);
        filterData.setFilters(filterData4);
        //重新设置主题筛选器
        realFilterView.setFilterData(getActivity(),filterData);

        // Must follow the lines above, as setAddViewData reads filterData4 to build the tab row.
        setTagData();
        setAddViewData();
        setBannerTwoData();
    }

    private void setBannerTwoData() {
        List<HomeBean.BannerTwoBean> banner_two = mHome_data.getBanner_two();
        // Three promo images need at least three entries; with fewer the images are left unset and
        // a toast is shown instead.
        if(banner_two.size()>2){
            ImageUtils.GlideImage(getContext(),UrlUtils.IMG_BASE_URL+mHome_data.getUrl_prefix() +banner_two.get(0).getImg(),banner_02_img);
            ImageUtils.GlideImage(getContext(),UrlUtils.IMG_BASE_URL+mHome_data.getUrl_prefix() +banner_two.get(1).getImg(),banner_03_img);
            ImageUtils.GlideImage(getContext(),UrlUtils.IMG_BASE_URL+mHome_data.getUrl_prefix() +banner_two.get(2).getImg(),banner_04_img);
        }else {
            ShowToastUtils.showToast("服务端错误");
        }
    }

    private void setTagData() {
        List<HomeBean.IconBean> icon = mHome_data.getIcon();
        for(int i=0;i<icon.size();i++){
            // Image and text views are found by the names f_three_img0i and f_three_tv0i inside
            // the i-th container, e.g. f_three_img02 for the third icon.
            int img_id = res.getIdentifier("f_three_img0" + i, "id", getContext().getPackageName());
            int tv_id = res.getIdentifier("f_three_tv0" + i, "id", getContext().getPackageName());
            LinearLayout layout = views.get(i);
            ImageView img = (ImageView) layout.findViewById(img_id);
            TextView tv = (TextView) layout.findViewById(tv_id);
            HomeBean.IconBean iconBean = icon.get(i);
            ImageUtils.GlideImage(getContext(),UrlUtils.IMG_BASE_URL+mHome_data.getUrl_prefix() +iconBean.getImg(),img);
            tv.setText(iconBean.getName());
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking an icon opens ClassActivity with the icon's value as tag code and
                    // its name as tag name.
                    String tag_id = iconBean.getValue();
                    String tag_name = iconBean.getName();
                    Intent intent = new Intent(getContext(), ClassActivity.class);
                    intent.putExtra(UrlUtils.TAG_CODE,tag_id);
                    intent.putExtra(UrlUtils.TAG_NAME,tag_name);
                    startActivity(intent);
                }
            });
        }
    }
    private void setAddViewData() {
        // The row is rebuilt from scratch each time, so the highlight always matches the selected
        // flags in filterData4.
        mHome_top_tab.removeAllViews();
        for (int i = 0; i < filterData4.size(); i++) {
            View add_top = LayoutInflater.from(getContext()).inflate(R.layout.one_head_item, mHome_top_tab,false);
            TextView head_item_tv = (TextView) add_top.findViewById(R.id.one_head_item_tv);
            FilterEntity entity = filterData4.get(i);
            head_item_tv.setText(entity.getKey());
            if (entity.isSelected()) {
                head_item_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.main_color));
            } else {
                head_item_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.one_level));
            }
            // The view id equals the tab position, so the click handler gets its position from
            // getId and finds its sibling tabs with findViewById(i).
            add_top.setId(i);
            add_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int id = view.getId();
                    // The tab position is sent as the diary type string, e.g. the third tab sends
                    // "2", and the list restarts at page 1.
                    mDiary_type=(id+"");
                    mPage=1;
                    getListData();
                    // Updates the selected flags along with the colours, so the filter popup and
                    // the tab row agree.
                    for(int i=0;i<filterData4.size();i++){
                        FilterEntity entity = filterData4.get(i);
                        TextView item_tv = (TextView) mHome_top_tab.findViewById(i).findViewById(R.id.one_head_item_tv);
                        if(id == i){
                            entity.setSelected(true);
                            item_tv.setTextColor(ContextCompat.getColor(getContext(),R.color.main_color));
                        }else {
                            entity.setSelected(false);
                            item_tv.setTextColor(ContextCompat.getColor(getContext(),R.color.one_level));
                        }
                    }
                }
            });
            mHome_top_tab.addView(add_top);
        }
    }

    private void measureWH(View view) {
        // UNSPECIFIED specs let the view take its natural size, so the measured height is not
        // limited by a parent.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w,h);
        height = view.getMeasuredHeight();
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 of type "0"; getData also rebuilds the header from the same mHome_data,
        // without a new home request.
        mPage=1;
        mDiary_type="0";
        getData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is worked out from the last page the server reported, not from mPage.
        mPage=current_page+1;
        getListData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used as an index into the adapter data, and the diary's user id and book
        // id are passed as use_id and book_id.
        HomeDiaryBean.DiarysBean diary = (HomeDiaryBean.DiarysBean ) adapter.getData().get(position);
        Intent intent = new Intent(getContext(), DiaryListActivity.class);
        intent.putExtra("use_id",diary.getUse_id());
        intent.putExtra("book_id",diary.getId());
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }



    @Override
    public void onStart() {
        super.onStart();
        Log.e("HomeFragment","onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("HomeFragment","onResume");
        // The carousel runs only while the fragment is resumed; onPause stops it.
        banner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("HomeFragment","onPause");
        banner.stopAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("HomeFragment","onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
