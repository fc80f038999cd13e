/*
 * Fragment showing a list of comment entries under an inflated header, with pull-to-refresh and a
 * tap on any row opening RevertActivity. newInstance stores a string argument under ARGUMENT, and
 * onCreate reads it back into mArgument. afterCreate builds the list, wiring the header, the
 * refresh listener and the click listeners, then loads one placeholder entry. lazyLoad is empty,
 * so the content loads only through afterCreate.
 */
package cn.lanvovio.www.two;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseFragment;
import cn.lanvovio.www.two.adapter.FragmentTwoAdapter;
import cn.lanvovio.www.two.model.FragmentTwoBean;
import cn.lanvovio.www.two.view.RevertActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复评论界面
 */

public class FragmentTwo extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRf)
    SwipeRefreshLayout mSwipeRf;

    /**
     * Bundle key shared by newInstance, which writes the argument, and onCreate, which reads it.
     */
    public static final String ARGUMENT = "argument";
    /**
     * Stays null when no arguments were set or the key is missing.
     */
    private String mArgument;
    private View header_view;

    private FragmentTwoAdapter adapter;

    private List<FragmentTwoBean> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        //防止空指针异常
        if (bundle != null) {
            mArgument = bundle.getString(ARGUMENT);
        }
    }

    /**
     * Passes the value through setArguments rather than a field, so Android can restore it when it
     * recreates the fragment.
     */
    public static FragmentTwo newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        FragmentTwo contentFragment = new FragmentTwo();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_two;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initRecyclerView();
        initData();
    }

    private void initHeadView() {
        // With a null parent the root layout attributes of f_two_header are not applied to the
        // header view.
        header_view = LayoutInflater.from(getContext()).inflate(R.layout.f_two_header, null);
    }

    private void initRecyclerView() {
        // Must come first: addHeaderView below needs header_view to exist.
        initHeadView();
        //初始化布局为垂直布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FragmentTwoAdapter(R.layout.f_two_item);
        // Turns on the adapter's load animation for rows as they appear.
        adapter.openLoadAnimation();
        mSwipeRf.setOnRefreshListener(this);
        // The refresh spinner uses the main_color resource.
        mSwipeRf.setColorSchemeResources(R.color.main_color);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.addHeaderView(header_view);
        mRecyclerView.setAdapter(adapter);

    }

    private void initData() {
        // mList is never cleared, so each call appends another entry.
        mList.add(new FragmentTwoBean("标题"));
        adapter.setNewData(mList);
    }

    @Override
    public void onRefresh() {
        // Stops the spinner at once; no data is reloaded on a pull.
        mSwipeRf.setRefreshing(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens RevertActivity for any row, regardless of position.
        startActivity(new Intent(getContext(), RevertActivity.class));
    }

    /**
     * Registered for child view clicks but empty.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
