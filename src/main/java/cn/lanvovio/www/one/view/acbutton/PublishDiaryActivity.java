/*
 * Shows a screen titled 选择日记本 with a two-column grid filled from DataServer.getData(3), plus a
 * bottom button. Tapping any grid item opens DiaryListActivity without passing which item was
 * chosen. The bottom button opens DiaryOrderActivity, which leads on to CreateDiaryNextActivity.
 */
package cn.lanvovio.www.one.view.acbutton;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.adapter.PublishAdapter;
import cn.lanvovio.www.one.view.diary.DiaryListActivity;
import cn.lanvovio.www.utils.data.DataServer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class PublishDiaryActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private PublishAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_diary;
    }

    @Override
    protected String setPageTitle() {
        return "选择日记本";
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
        // Two cells per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new PublishAdapter(R.layout.publish_item);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void initData() {
        List data = DataServer.getData(3);
        adapter.setNewData(data);
    }

    /**
     * Only publish_bottom is bound to this method, so the default branch does nothing.
     */
    @OnClick(value = {R.id.publish_bottom})
    public void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.publish_bottom:
                startActivity(new Intent(this, DiaryOrderActivity.class));
                break;
            default:
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is ignored, so every item opens the same list screen.
        startActivity(new Intent(this, DiaryListActivity.class));
    }
}
