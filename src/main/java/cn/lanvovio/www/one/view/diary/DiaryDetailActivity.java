/*
 * Shows a content page: a vertical list of RevertAdapter rows under a header whose container,
 * diary_add, holds three inflated child rows. afterCreate builds the header and list first, then
 * initData puts six items into mList, hands them to the adapter and fills the header container.
 * Item clicks go to onItemClick, which does nothing.
 */
package cn.lanvovio.www.one.view.diary;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.two.adapter.RevertAdapter;
import cn.lanvovio.www.two.model.RevertBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class DiaryDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private RevertAdapter adapter;
    private View header_view;
    private LinearLayout diary_add;
    private List<RevertBean> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diary_detail;
    }

    @Override
    protected String setPageTitle() {
        return "内容";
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

    private void initRecyclerView(){
        // The header must exist before addHeaderView below, and addView later relies on the
        // diary_add found here.
        initHeadView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RevertAdapter(R.layout.revert_item);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(this);
        adapter.addHeaderView(header_view);
        mRecyclerView.setAdapter(adapter);
    }

    private void initHeadView(){
        // Inflated with no parent, because the adapter attaches the header to the list itself.
        header_view = getLayoutInflater().inflate(R.layout.diary_detail_header,null);
        diary_add = header_view.findViewById(R.id.diary_detail_header_add);
    }

    private void initData(){
        // mList is never cleared, so each call appends six more items; afterCreate calls this
        // once.
        for (int i = 0;i < 6;i++){
            mList.add(new RevertBean("内容"));
        }
        adapter.setNewData(mList);
        addView();
    }

    private void addView(){
        // Clearing first keeps the header at exactly three child rows even if addView runs again.
        diary_add.removeAllViews();
        for (int i = 0;i < 3;i++){
            // Passing diary_add with attachToRoot false gives the row layout params from the
            // container without adding it, so addView attaches it only once.
            View view = getLayoutInflater().inflate(R.layout.diary_headver_itme,diary_add,false);
            diary_add.addView(view);
        }

    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
