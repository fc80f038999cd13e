/*
 * Shows a vertical list of hospital cases built from fixed sample entries rather than loaded data.
 * afterCreate first builds the RecyclerView and its HospitalAdapter, then initData fills the
 * shared list and hands it to that adapter. The order matters because initData calls the adapter
 * that initRecyclerView creates. Row taps come back to this activity but trigger nothing.
 */
package cn.lanvovio.www.three.view.hospital;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.model.OneListBean;
import cn.lanvovio.www.three.adapter.HospitalAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class HospitalCaseActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    /**
     * Backing list handed to the adapter; initData clears it first so a second call rebuilds it
     * instead of appending.
     */
    private List<OneListBean> mList_item = new ArrayList<>();
    private HospitalAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_recommend;
    }

    @Override
    protected String setPageTitle() {
        return "医院案例";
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


    /**
     * Builds one label list of five entries and one of four, then loops three times adding one
     * entry for each, giving six rows that alternate label1, label2. Rows with the same labels
     * share one list instance.
     */
    private void initData(){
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
        for (int i = 0; i < 3; i++) {
            mList_item.add(new OneListBean("用户名",label1));
            mList_item.add(new OneListBean("用户名",label2));
        }
        adapter.setNewData(mList_item);
    }

    private void initRecyclerView(){
        //初始化布局为垂直布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row is inflated from hospital_item.
        adapter = new HospitalAdapter(R.layout.hospital_item);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);


    }

    /**
     * Registered as the item click listener in initRecyclerView but left empty.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
