/*
 * Shows ten items from DataServer in a RecyclerView, under a toolbar that carries the page title.
 */
package cn.lanvovio.www.one.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.adapter.KnowledgeAdapter;
import cn.lanvovio.www.utils.data.DataServer;

import java.util.List;

public class knowledgeActivity extends BaseActivity{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private KnowledgeAdapter adapter;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initRecyclerView();
        // Must follow initRecyclerView, since initData uses the adapter it creates.
        initData();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KnowledgeAdapter(R.layout.knowledge_item);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
    }

    private void initData() {
        // The raw List is passed straight to the adapter, whose item type must match what
        // DataServer returns.
        List data = DataServer.getData(10);
        adapter.setNewData(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_knowledge;
    }

    @Override
    protected String setPageTitle() {
        // Shown in the toolbar, which ShowToolBar turns on.
        return "知识盘点";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }
}
