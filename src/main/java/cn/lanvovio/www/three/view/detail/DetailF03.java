/*
 * Fragment that shows a two-column grid of sample items using RecommendAdapter. newInstance puts a
 * string argument into the arguments bundle, and onCreate copies it into mArgument. afterCreate
 * creates the adapter in initRecyclerView before initData, because initData passes the finished
 * list to that adapter. The click handlers and lazyLoad have empty bodies.
 */
package cn.lanvovio.www.three.view.detail;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseFragment;
import cn.lanvovio.www.one.model.OneListBean;
import cn.lanvovio.www.three.adapter.RecommendAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.widget.vertical.VerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DetailF03 extends BaseFragment
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recyclerView)
    VerticalRecyclerView mRecyclerView;

    /*适配器*/
    private RecommendAdapter adapter;
    private List<OneListBean> mList_item = new ArrayList<>();

    private String mArgument;
    public static final String ARGUMENT = "argument";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // When the fragment has no arguments, mArgument stays null.
        if (bundle != null) { mArgument = bundle.getString(ARGUMENT); }
    }

    public static DetailF03 newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        DetailF03 contentFragment = new DetailF03();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_03;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initRecyclerView();
        initData();
    }

    @Override
    protected void lazyLoad() {

    }

    private void initRecyclerView() {
        // Two columns, so the 12 items from initData fill 6 grid rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new RecommendAdapter(R.layout.recommend_item);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(adapter);

    }

    private void initData() {
        // Clearing first keeps the count at 12 if this runs more than once.
        mList_item.clear();
        for (int i = 0; i < 12; i++) {
            // Names are built from the loop index, from "用户名0" to "用户名11".
            mList_item.add(new OneListBean("用户名"+i));
        }
        // The list is passed to the adapter only after all 12 items are added.
        adapter.setNewData(mList_item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
