/*
 * Shows a screen titled 选择医院 with a vertical list driven by DiarySearchAdapter. The base-class
 * hooks give the layout, title and toolbar flag, and afterCreate only sets up the list, so the
 * adapter holds no items when the screen opens.
 */
package cn.lanvovio.www.one.view.acbutton;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.adapter.DiarySearchAdapter;
import cn.lanvovio.www.utils.data.DataServer;

import java.util.List;

public class DiarySearchActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private DiarySearchAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diary_search;
    }

    @Override
    protected String setPageTitle() {
        return "选择医院";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initRecyclerView();

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiarySearchAdapter(R.layout.diary_search_item);
        // Turns on the adapter's item load animation.
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
    }


    private void initData() {
        List data = DataServer.getData(7);
        if (data.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        adapter.setNewData(data);
    }
}
