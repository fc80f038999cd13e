/*
 * Shows a doctor team as a vertical list, taking the doctors from a parcelable list extra stored
 * under UrlUtils.DOCTOR_GOODS in the launching intent. afterCreate does all setup only when
 * getIntent returns non-null. It sets up the RecyclerView and HospitalDoctorAdapter before passing
 * the list in, because initData uses the adapter created there.
 */
package cn.lanvovio.www.three.view.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.model.OneListBean;
import cn.lanvovio.www.three.adapter.HospitalDoctorAdapter;
import cn.lanvovio.www.three.model.HospitalBean;
import cn.lanvovio.www.utils.UrlUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class HospitalDoctorActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    private List<OneListBean> mList_item = new ArrayList<>();
    /**
     * Filled from the intent extra and null when that extra is absent; passed to the adapter as
     * is.
     */
    private ArrayList<HospitalBean.DoctorBean> doctor;

    private HospitalDoctorAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_recommend;
    }

    @Override
    protected String setPageTitle() {
        return "医生团队";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With no intent the list is never given an adapter, so the screen stays empty.
        if (intent != null) {
            doctor = intent.getParcelableArrayListExtra(UrlUtils.DOCTOR_GOODS);
            initRecyclerView();
            initData();
        }
    }

    private void initData(){
        // Hands the parcelled list straight to the adapter, which replaces whatever it showed
        // before.
        adapter.setNewData(doctor);
    }

    private void initRecyclerView(){

        //初始化布局为垂直布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HospitalDoctorAdapter(R.layout.hospital_doctor_item);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Registered as the row click listener but does nothing.
     */
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
