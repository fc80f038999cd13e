/*
 * Shows a fan list built from hardcoded sample data rather than a server request. Two string lists
 * are paired with the same user-name label, and the pair is added three times, giving six rows
 * that alternate between the two lists. Taps on rows are registered but ignored.
 */
package cn.lanvovio.www.four.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.four.adapter.FansAdapter;
import cn.lanvovio.www.one.model.OneListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class FansActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private FansAdapter adapter;
    private List<OneListBean> mList_item = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    protected String setPageTitle() {
        return "我的粉丝";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // initRecyclerView must run first, because initData hands its rows to adapter.
        initRecyclerView();
        initData();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FansAdapter(R.layout.fans_item);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void initData() {
        List<String> stringList = new ArrayList<>();
        List<String> stringList1 = new ArrayList<>();
        stringList.add("那份");
        stringList.add("大商股份");
        stringList.add("搜房网");
        stringList.add("水电费");
        stringList.add("刚让发");
        stringList1.add("速度噶尔");
        stringList1.add("我那个");
        stringList1.add("自己");
        stringList1.add("机构");
        // Three passes with two adds each give six rows, alternating stringList and stringList1.
        for (int i = 0; i < 3; i++) {
            mList_item.add(new OneListBean("用户名", stringList));
            mList_item.add(new OneListBean("用户名", stringList1));
        }
        // Hands mList_item to the adapter as its data in one call.
        adapter.setNewData(mList_item);
    }

    /**
     * The body is empty, so tapping a fan does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
