/*
 * Fragment that shows a fixed list of OneListBean rows under a header holding a two-tab
 * CommonTabLayout. getLayoutId, afterCreate and lazyLoad override BaseFragment hooks. afterCreate
 * builds the RecyclerView and header, while lazyLoad fills the rows and tabs once, guarded by
 * isLoadData together with the inherited mIsInitView and mIsVisible flags. Because the data lists
 * are fields, a recreated view gets the earlier rows and tabs back in afterCreate instead of
 * rebuilding them.
 */
package cn.lanvovio.www.one.view;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseFragment;
import cn.lanvovio.www.one.adapter.OneHodgepodgeAdapter;
import cn.lanvovio.www.one.model.OneListBean;
import cn.lanvovio.www.one.model.TabEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class FOneChildHodgepodge extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Bundle key for the argument stored by newInstance and read into mArgument in onCreate.
     */
    public static final String ARGUMENT = "argument";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRf)
    SwipeRefreshLayout mSwipeRf;
    private OneHodgepodgeAdapter adapter;
    private View header_view;
    private String mArgument;
    /**
     * Set after the first initData so that lazyLoad fills the data only once.
     */
    private boolean isLoadData;
    /**
     * One tab entry is built per title.
     */
    private String[] mTitles = {"首页", "消息"};
    /**
     * Tab entries and list rows are kept on the fragment so they outlive a recreated view.
     */
    private ArrayList<CustomTabEntity> list = new ArrayList<>();
    private List<OneListBean> mList_item = new ArrayList<>();
    private CommonTabLayout mTab;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArgument = bundle.getString(ARGUMENT);
        }
    }

    public static FOneChildHodgepodge newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        FOneChildHodgepodge contentFragment = new FOneChildHodgepodge();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_one_child_hodgepodge;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("FOneChildHodgepodge", "setUserVisibleHint=" + isVisibleToUser);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        initRecyclerView();
        // restore data already loaded before the view was recreated
        if (list.size() > 0 && mList_item.size() > 0) {
            adapter.setNewData(mList_item);
            mTab.setTabData(list);
        }



    }

    @Override
    protected void lazyLoad() {
        if (!isLoadData && mIsInitView && mIsVisible) {
            Log.e("FOneChildHodgepodge", "UserVisible");
            initData();
            isLoadData = true;
        }
    }


    private void initRecyclerView() {
        initHeadView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OneHodgepodgeAdapter(R.layout.one_hodgepodge_item);
        adapter.openLoadAnimation();
        mSwipeRf.setOnRefreshListener(this);
        mSwipeRf.setColorSchemeResources(R.color.main_color);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.addHeaderView(header_view);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


        });
        mRecyclerView.setAdapter(adapter);

    }

    private void initHeadView() {
        header_view = LayoutInflater.from(getContext()).
                inflate(R.layout.f_one_child_hodgepodge_top, null);
        mTab = (CommonTabLayout) header_view.findViewById(R.id.hodgepodge_tl_1);

        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }


    private void initData() {
        // Both lists are cleared first so a repeated call does not duplicate rows or tabs.
        mList_item.clear();
        List<String> label1 = new ArrayList<>();
        List<String> label2 = new ArrayList<>();
        label1.add("那份");
        label1.add("大商股份");
        label1.add("搜房网");
        label1.add("水电费");
        label1.add("刚让发");

        label2.add("爱干净");
        label2.add("我那个");
        label2.add("自己");
        label2.add("机构");

        // Six rounds of two rows give 12 rows that alternate between the five-label and four-label
        // sets; rows with the same set share one list object.
        for (int i = 0; i < 6; i++) {
            mList_item.add(new OneListBean("小小花", label1));
            mList_item.add(new OneListBean("小小花", label2));
        }

        list.clear();
        for (String title : mTitles) {
            list.add(new TabEntity(title, 0, 0));
        }
        // The rows go to the adapter first, then the tab entries go to the header's tab layout.
        adapter.setNewData(mList_item);

        mTab.setTabData(list);

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }


}
