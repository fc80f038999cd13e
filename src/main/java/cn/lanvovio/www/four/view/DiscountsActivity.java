/*
 * Shows a coupon screen with three status tabs over one list filled with ten local sample rows
 * from DataServer. Choosing a tab passes that tab's title to the adapter's setSate and redraws
 * every row. The rows themselves are never reloaded; only the adapter's state string changes.
 */
package cn.lanvovio.www.four.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.four.adapter.DiscountsAdapter;
import cn.lanvovio.www.one.model.TabEntity;
import cn.lanvovio.www.utils.data.DataServer;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class DiscountsActivity extends BaseActivity {


    @BindView(R.id.discounts_tl_1)
    CommonTabLayout mTab;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private DiscountsAdapter adapter;
    /**
     * Order matters: index 0 to 2 here must match the tab positions handled in the switch in
     * initTab.
     */
    private String[] mTitles = {"未使用", "已使用", "已过期"};
    private ArrayList<CustomTabEntity> tab_list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_discounts;
    }

    @Override
    protected String setPageTitle() {
        return "优惠券";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // initRecyclerView must run first, because initData and the tab listener both use adapter.
        initRecyclerView();
        initData();
        initTab();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiscountsAdapter(R.layout.discounts_item);
        adapter.openLoadAnimation();
        mRecyclerView.setAdapter(adapter);
    }

    private void initData() {
        // A raw List, so the ten sample rows reach the adapter unchecked.
        List list = DataServer.getData(10);
        adapter.setNewData(list);
    }

    private void initTab() {
        for (String mTitle : mTitles) {
            tab_list.add(new TabEntity(mTitle, 0, 0));
        }
        mTab.setTabData(tab_list);
        mTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A position outside 0 to 2 leaves the state as it was but still redraws.
                switch (position) {
                    case 0:
                        adapter.setSate("未使用");
                        break;
                    case 1:
                        adapter.setSate("已使用");
                        break;
                    case 2:
                        adapter.setSate("已过期");
                        break;
                }
                // Redraws every row so they pick up the new state string.
                adapter.notifyDataSetChanged();
            }

            // Does nothing, so tapping the tab that is already selected does not redraw.
            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
