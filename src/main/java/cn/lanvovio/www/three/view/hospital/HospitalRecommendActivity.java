/*
 * Lists the goods recommended by a hospital, read from a parcelable list extra under
 * UrlUtils.HOSPITAL_GOODS. Tapping a row opens DetailsActivity for that item's goods id.
 * afterCreate sets up only when an intent exists, creating the adapter before handing it the list.
 * The same list object feeds the adapter and is indexed in onItemClick, so row positions line up
 * with list indexes.
 */
package cn.lanvovio.www.three.view.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.model.OneListBean;
import cn.lanvovio.www.three.adapter.HospitalRecommendAdapter;
import cn.lanvovio.www.three.model.HospitalGoodsBean;
import cn.lanvovio.www.three.view.detail.DetailsActivity;
import cn.lanvovio.www.utils.UrlUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class HospitalRecommendActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    private HospitalRecommendAdapter adapter;
    /**
     * Shared by initData, which displays it, and onItemClick, which looks rows up in it by
     * position; null if the extra is missing.
     */
    private ArrayList<HospitalGoodsBean> goods_data;
    private List<OneListBean> mList_item = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_recommend;
    }

    @Override
    protected String setPageTitle() {
        return "本院推荐";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            goods_data = intent.getParcelableArrayListExtra(UrlUtils.HOSPITAL_GOODS);
            initRecyclerView();
            initData();
        }
    }

    private void initData(){
       adapter.setNewData(goods_data);
    }

    private void initRecyclerView(){

        //初始化布局为垂直布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Rows use the f_one_child_item2 layout.
        adapter = new HospitalRecommendAdapter(R.layout.f_one_child_item2);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The adapter has no header here, so position is a direct index into goods_data; for example,
     * tapping the third row reads goods_data.get(2).
     */
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HospitalGoodsBean bean = goods_data.get(position);
        // Only starts the details screen when the id's string form is non-empty.
        if (!TextUtils.isEmpty(String.valueOf(bean.getGoods_id()))) {
            Intent intent_details = new Intent(this, DetailsActivity.class);
            // The goods id travels under UrlUtils.GOODS_DETAIL for DetailsActivity to read.
            intent_details.putExtra(UrlUtils.GOODS_DETAIL, bean.getGoods_id());
            startActivity(intent_details);
        }
    }
}
