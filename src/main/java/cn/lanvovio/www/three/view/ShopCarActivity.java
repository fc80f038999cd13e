/*
 * Shows the user's shopping cart in a list, lets the user change quantities, tick rows and
 * swipe-delete them, and passes the ticked rows on to MakeAppActivity. afterCreate builds the API
 * client, reads the user id, sets up the list and the select-all box, and then loads the cart. The
 * loaded list mList_item is shared by the adapter and every handler. Each change to a row's
 * quantity, tick or presence calls computations, which rebuilds the total, the select-all state
 * and mList_up from scratch.
 */
package cn.lanvovio.www.three.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.model.LoginBean3;
import cn.lanvovio.www.three.model.ShopCarBean;
import cn.lanvovio.www.three.model.UpOrderBean;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.Count;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ShopCarActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    private String userId;
    private ShopCarAdapter adapter;
    private Api mApi;
    /**
     * Total of the ticked rows; computations resets it to zero and sums it again on every call
     * rather than adjusting it.
     */
    private Double sum = 0.00;
    /**
     * Mirrors the select-all box: the box's click handler flips it, and computations overwrites it
     * so it tracks whether every row is ticked.
     */
    private Boolean mAll_check = false;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.shop_car_all_cb)
    CheckBox mShop_car_all_cb;
    @BindView(R.id.shop_car_all_price)
    TextView mShop_car_all_price;
    /**
     * After loading, this is the same list instance the adapter displays, so changing a bean here
     * and calling notifyDataSetChanged updates the screen.
     */
    private List<ShopCarBean.ListBean> mList_item = new ArrayList<>();
    /**
     * Ticked rows converted for ordering; it is only current right after computations, which
     * clears and refills it.
     */
    private ArrayList<UpOrderBean> mList_up = new ArrayList<>();
    /**
     * Gets one true per ticked row; only its size is read, and that size is compared with the row
     * count.
     */
    private List<Boolean> mAll_check_list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    @Override
    protected String setPageTitle() {
        return "购物车";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        mApi = HttpUtils.getRetrofit().create(Api.class);
        userId = SpUtils.getUserId(this);
        // The adapter must exist before initData runs, because its success callback calls
        // adapter.setNewData.
        initRecyclerView();
        initCb();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        showLoadingView();
        // Success shows the server list, onRequestFailed shows the empty view and onFail shows the
        // error view; loading does not call computations, so the total and select-all box stay as
        // they were until the first row change.
        mApi.getShopCar(userId).enqueue(new MyCallback<BaseCallModel<ShopCarBean>>() {
            @Override
            public void onSuc(Response<BaseCallModel<ShopCarBean>> response) {
                showContentView();
                BaseCallModel<ShopCarBean> body = response.body();
                assert body != null;
                ShopCarBean data = body.data;
                // mList_item now refers to the list the adapter holds, so later edits and removals
                // act on the displayed data.
                mList_item = data.getList();
                adapter.setNewData(mList_item);
            }

            @Override
            public void onRequestFailed(String msg) {
                showEmptyView();
            }

            @Override
            public void onFail(String message) {
                showErrorView();
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopCarAdapter(R.layout.shop_car_item);
        adapter.openLoadAnimation();
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void initCb() {
        mShop_car_all_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the stored flag rather than reading the box's checked state, then sets
                // every row's tick to match.
                mAll_check = !mAll_check;
                if (mAll_check) {
                    for (int i = 0; i < mList_item.size(); i++) {
                        ShopCarBean.ListBean bean = mList_item.get(i);
                        bean.setCheck(true);
                    }
                } else {
                    for (int i = 0; i < mList_item.size(); i++) {
                        ShopCarBean.ListBean bean = mList_item.get(i);
                        bean.setCheck(false);
                    }
                }

                // With an empty cart, computations forces the box back to unchecked even after
                // this toggle.
                computations();
            }
        });
    }

    @OnClick(R.id.make_app_settlement)
    public void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.make_app_settlement:
                // An empty cart and a cart with nothing ticked each show a toast and stop before
                // any navigation.
                if (mList_item.size() == 0) {
                    showToast("购物车无商品");
                    return;
                }
                if (mList_up.size() == 0) {
                    showToast("请选择商品");
                    return;
                }

                Intent intent = new Intent(ShopCarActivity.this, MakeAppActivity.class);
                // mList_up is sent as a parcelable list under UrlUtils.MAKE_ORDER; finish takes
                // the cart off the back stack.
                intent.putParcelableArrayListExtra(UrlUtils.MAKE_ORDER, mList_up);
                intent.putExtra("make_type", "2");
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mList_item, the list the adapter shows. The quantity is stored as a
        // string and parsed here, so a non-numeric value throws NumberFormatException.
        ShopCarBean.ListBean bean = mList_item.get(position);
        int num = Integer.valueOf(bean.getPro_num());
        boolean check = bean.getCheck();
        switch (view.getId()) {
            case R.id.make_addition:
                // Example: a quantity of "2" becomes "3"; minus on "3" gives back "2".
                bean.setPro_num((num + 1) + "");
                break;
            case R.id.make_subtraction:
                // The quantity has a floor of 1: at 1 the minus button shows a toast and returns
                // before computations, so nothing changes.
                if (num == 1) {
                    showToast("数量不能小于1", Toast.LENGTH_SHORT);
                    return;
                }
                bean.setPro_num((num - 1) + "");
                break;
            case R.id.shop_car_cb:
                bean.setCheck(!check);
                break;
        }

        computations();
    }

    /**
     * Rebuilds every derived value from mList_item in one pass. Example: a ticked row with
     * res_price "12.5" and quantity 2, plus an unticked row, adds 12.5 × 2 to sum, puts one entry
     * in mList_up and leaves the select-all box unchecked.
     */
    private void computations() {


        sum = 0.00;
        mAll_check_list.clear();
        mList_up.clear();
        for (int i = 0; i < mList_item.size(); i++) {
            ShopCarBean.ListBean bean = mList_item.get(i);
            boolean check = bean.getCheck();
            if (check) {
                String price = bean.getRes_price();
                int num_item = Integer.valueOf(bean.getPro_num());
                // The total uses res_price, while UpOrderBean also receives getPrice as a separate
                // value.
                sum = Count.add(sum, Count.mul(Double.parseDouble(price), num_item));
                mAll_check_list.add(true);
                // The ids and quantity are parsed to int, so a non-numeric value throws. The image
                // gets the same IMG_BASE_URL prefix that convert uses.
                mList_up.add(new UpOrderBean(
                        0,
                        Integer.valueOf(bean.getGood_id()),
                        bean.getGood_name(),
                        bean.getPrice(),
                        Integer.valueOf(bean.getPro_num()),
                        UrlUtils.IMG_BASE_URL + bean.getImg(),
                        Integer.valueOf(bean.getProduct_id()),
                        bean.getRes_price(),
                        bean.getPro_name()
                ));
            }
        }
        // The box is checked only when the cart is non-empty and every row is ticked.
        if (mList_item.size() > 0) {
            if (mAll_check_list.size() == mList_item.size()) {
                mShop_car_all_cb.setChecked(true);
                mAll_check = true;
            } else {
                mShop_car_all_cb.setChecked(false);
                mAll_check = false;
            }

        } else {
            mShop_car_all_cb.setChecked(false);
            mAll_check = false;
        }

        // sum is a Double joined straight into the string, so it shows in Java's default form,
        // e.g. "¥25.0".
        mShop_car_all_price.setText("¥" + sum);
        // Redraws every row so that ticks and quantities set on the beans appear.
        adapter.notifyDataSetChanged();

    }

    /**
     * Binds one cart row. The minus, plus and tick views report through onItemChildClick, while
     * the delete button handles its own click.
     */
    private class ShopCarAdapter extends BaseQuickAdapter<ShopCarBean.ListBean, BaseViewHolder> {

        private ShopCarAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(final BaseViewHolder helper, ShopCarBean.ListBean item) {
            helper.setText(R.id.shop_car_title, item.getGood_name());
            helper.setText(R.id.shop_car_subtitle, "已选：" + item.getPro_name());
            helper.setText(R.id.shop_car_price, "¥" + item.getRes_price());
            helper.setText(R.id.make_num, item.getPro_num()+"");
            ImageView img = helper.getView(R.id.shop_car_img);
            ImageUtils.GlideRoundImage(mContext, UrlUtils.IMG_BASE_URL + item.getImg(), img, 10);
            helper.addOnClickListener(R.id.make_subtraction);
            helper.addOnClickListener(R.id.make_addition);
            helper.addOnClickListener(R.id.shop_car_cb);
            // The tick is set again from the bean on every bind, so a recycled row does not keep
            // another row's tick.
            helper.setChecked(R.id.shop_car_cb, item.getCheck());
            helper.addOnClickListener(R.id.car_content);
            helper.addOnClickListener(R.id.car_right);

            helper.getView(R.id.car_content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            // Collapses the swipe menu, then asks the server to delete the row's good and product
            // ids; the row is removed locally only on success, and on failure it stays and a toast
            // shows the message.
            helper.getView(R.id.car_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToast("正在删除...");
                    EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.es);
                    easySwipeMenuLayout.resetStatus();
                    // Captured at click time. onSuc removes this row once the request returns,
                    // wherever earlier removals have moved it.
                    final int position = helper.getAdapterPosition();
                    final ShopCarBean.ListBean bean = mList_item.get(position);
                    mApi.delShopCar(userId, bean.getGood_id(), bean.getProduct_id()).enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {

                        @Override
                        public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                            showToast("删除成功");
                            mList_item.remove(bean);
                            // Recomputing drops the removed row from the total and mList_up and
                            // refreshes the list.
                            computations();
                        }


                        @Override
                        public void onRequestFailed(String msg) {
                            showToast(msg);
                        }

                        @Override
                        public void onFail(String message) {
                            showToast("访问出现错误");
                        }
                    });
                }
            });

        }
    }

}
