/*
 * Full reply list: twelve placeholder replies in a plain vertical list with no header or footer,
 * using RevertAdapter with the revert_item row layout. afterCreate builds the adapter before
 * initData fills it.
 */
package cn.lanvovio.www.two.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.two.adapter.RevertAdapter;
import cn.lanvovio.www.two.model.RevertBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部回复
 */

public class RevertAllActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private List<RevertBean> mList = new ArrayList<>();
    private RevertAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revert_all;
    }

    @Override
    protected String setPageTitle() {
        return "全部回复";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initRecyclerView();
        initData();
    }

    private void initRecyclerView() {
        //初始化布局为垂直布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RevertAdapter(R.layout.revert_item);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Titles carry the loop index, so the rows read 标题0 through 标题11. mList is not cleared first,
     * so a second call would append twelve more.
     */
    private void initData(){
        for (int i = 0; i < 12; i++) {
            mList.add(new RevertBean("标题"+i));
        }
        adapter.setNewData(mList);
    }


    /**
     * Registered as the row click listener but does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
