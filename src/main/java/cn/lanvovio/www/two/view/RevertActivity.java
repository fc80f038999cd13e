/*
 * Reply detail screen: a list of twelve placeholder replies under a header, with a footer holding
 * three extra child rows and a "more" control. initRecyclerView inflates the header and footer and
 * finds the footer's revert_add container before building the adapter. initData then fills the
 * list and calls addView, which needs both the adapter and revert_add. Clicks on the footer's more
 * view reach this activity's onClick and open RevertAllActivity.
 */
package cn.lanvovio.www.two.view;

import android.content.Intent;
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

/**
 * 回复详情界面
 */

public class RevertActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private List<RevertBean> mList = new ArrayList<>();

    private RevertAdapter adapter;
    private View header_view;
    private View footer_view;
    /**
     * Container inside the footer; set by initFootView and filled by addView, so addView must run
     * after it.
     */
    private LinearLayout revert_add;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revert;
    }

    @Override
    protected String setPageTitle() {
        return "回复详情";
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
        // Header and footer must be inflated before the adapter adds them below.
        initHeadView();
        initFootView();
        //初始化布局为垂直布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(RevertActivity.this));
        adapter = new RevertAdapter(R.layout.revert_item);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(this);
        adapter.addHeaderView(header_view);
        adapter.addFooterView(footer_view);
        mRecyclerView.setAdapter(adapter);
    }

    private void initFootView() {
        footer_view = getLayoutInflater().inflate(R.layout.revert_footer, null);
        revert_add = (LinearLayout) footer_view.findViewById(R.id.revert_add);
        // Passing this works because BaseActivity, the only source of OnClickListener here,
        // provides the listener that onClick overrides.
        footer_view.findViewById(R.id.more).setOnClickListener(this);
    }

    private void initHeadView() {
        header_view = getLayoutInflater().inflate(R.layout.revert_header, null);
    }

    /**
     * Appends twelve entries without clearing mList, so a repeat call would show twenty-four.
     */
    private void initData() {
        for (int i = 0; i < 12; i++) {
            mList.add(new RevertBean("标题"));
        }
        adapter.setNewData(mList);
        addView();
    }

    /**
     * 向底部布局添加子项
     */
    private void addView(){
        // Clearing first keeps exactly three children however many times this runs.
        revert_add.removeAllViews();
        for (int i = 0; i < 3; i++) {
            // Inflating against revert_add with attachToRoot false gives each child the
            // container's layout params; addView then attaches it.
            View view = getLayoutInflater().inflate(R.layout.revert_footer_itme,revert_add,false);
            revert_add.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        // Calls the base class first so its own click handling still runs.
        super.onClick(v);
        switch (v.getId()){
            case R.id.more:
                startActivity(new Intent(this,RevertAllActivity.class));
                break;
            default:break;
        }
    }

    /**
     * Registered as the row click listener but empty.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
