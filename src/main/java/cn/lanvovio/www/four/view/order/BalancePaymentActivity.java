/*
 * Shows a list of shopping-cart items on a balance-payment screen, with a footer view that holds a
 * total-price text. afterCreate builds the list first, because initData hands mList_item to the
 * adapter created there.
 */
package cn.lanvovio.www.four.view.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.four.adapter.BalanceAdapter;
import cn.lanvovio.www.three.model.ShopCarBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class BalancePaymentActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private BalanceAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private View footView;
    private TextView balance_all_price;

    /**
     * Rows handed to the adapter by initData; the list starts empty.
     */
    private List<ShopCarBean> mList_item = new ArrayList<>();
    private Double sum=0.0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_payment;
    }

    @Override
    protected String setPageTitle() {
        return "付余款";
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

    private void initData() {

        adapter.setNewData(mList_item);
    }

    private void initRecyclerView() {
        // The footer is inflated before the adapter exists, so addFooterView receives a non-null
        // view.
        initFootView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BalanceAdapter(R.layout.balance_item);
        adapter.openLoadAnimation();
        adapter.setOnItemChildClickListener(this);
        adapter.addFooterView(footView);
        mRecyclerView.setAdapter(adapter);

    }

    private void initFootView() {
        // Inflated with a null parent, so the footer root gets no layout params from a parent
        // here.
        footView = getLayoutInflater().inflate(R.layout.balance_foot_view, null);
        balance_all_price = (TextView) footView.findViewById(R.id.balance_all_price);
    }

    /**
     * Has no body, and nothing in this class calls it.
     */
    private void computations() {
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
