/*
 * Fragment that shows a vertical list using OneAdapter with the one_item row layout. newInstance
 * stores a string argument in the fragment's arguments bundle, and onCreate reads it back into
 * mArgument. After the view is created, afterCreate sets up the list first and then builds the
 * sample rows into mList_item. The item click and child click handlers and lazyLoad have empty
 * bodies.
 */
package cn.lanvovio.www.three.view.detail;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseFragment;
import cn.lanvovio.www.one.adapter.OneAdapter;
import cn.lanvovio.www.one.model.OneListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.widget.vertical.VerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DetailF02 extends BaseFragment
        implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * VerticalRecyclerView from the layout, bound by its ButterKnife field annotation.
     */
    @BindView(R.id.recyclerView)
    VerticalRecyclerView mRecyclerView;

    /*适配器*/
    private OneAdapter adapter;
    /**
     * Holds the rows built by initData. It is created once with the fragment and refilled on each
     * call.
     */
    private List<OneListBean> mList_item = new ArrayList<>();

    private String mArgument;
    /**
     * Bundle key shared by newInstance, which writes the value, and onCreate, which reads it.
     */
    public static final String ARGUMENT = "argument";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example when the fragment was made with the constructor instead
        // of newInstance, mArgument stays null.
        Bundle bundle = getArguments();
        if (bundle != null) { mArgument = bundle.getString(ARGUMENT); }
    }

    /**
     * Creates the fragment with its argument in a bundle, so onCreate can read it back the same
     * way.
     */
    public static DetailF02 newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        DetailF02 contentFragment = new DetailF02();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_02;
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
        // One row per line, in a vertical list, because LinearLayoutManager is vertical by
        // default.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OneAdapter(R.layout.one_item);
        // This fragment receives both whole-row clicks and child-view clicks from the adapter.
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(adapter);


    }

    /**
     * Builds 12 placeholder rows, six loop passes with two rows each. The rows alternate between
     * the two tag lists, and every row shares the same label1 or label2 instance.
     */
    private void initData() {
        // Clearing first keeps the count at 12 if initData runs again, instead of growing to 24.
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

        // Each pass adds one row with label1 and one with label2, so even positions hold label1
        // and odd positions hold label2.
        for (int i = 0; i < 6; i++) {
            mList_item.add(new OneListBean("用户名", label1));
            mList_item.add(new OneListBean("用户名", label2));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
