/*
 * Shows an order confirmation screen for the items passed in the launching intent, totals their
 * prices, collects a contact phone and name, and submits the order to the server before moving on
 * to PayActivity. afterCreate reads the intent extras and the stored user data, then builds the
 * list with its footer before initData fills it, because initData writes into the footer's text
 * views. A submit click validates the inputs and asks for confirmation in a dialog. Only then does
 * it call submitOrder, whose success hands the items, the summed res_price total and the server's
 * result string to PayActivity and closes this screen.
 */
package cn.lanvovio.www.three.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.model.LoginBean3;
import cn.lanvovio.www.three.adapter.MakeAppAdapter;
import cn.lanvovio.www.three.model.SubmitOrderBean;
import cn.lanvovio.www.three.model.UpOrderBean;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.Count;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.dialog.ConfirmDialog;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MakeAppActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_make_price)
    TextView all_make_price;
    @BindView(R.id.all_balance_price)
    TextView all_balance_price;

    /**
     * Footer inflated by initFootView; it holds the phone, name, time and balance text views that
     * initData and setViewClick read and write.
     */
    private View foot_view;
    private MakeAppAdapter adapter;
    private TextView make_app_edit_phone, make_app_edit_name, make_time, balance_price;
    private Api mApi;
    private String body, userId;
    /**
     * Items read from the intent, shown and totalled in initData, and passed on to PayActivity
     * after a successful submit.
     */
    private ArrayList<UpOrderBean> order_bean;
    /**
     * make_sum totals res_price times num over all items, balance_sum totals price times num, and
     * balance_sum2 is balance_sum minus make_sum, all set in initData.
     */
    private Double make_sum = 0.0, balance_sum = 0.0, balance_sum2 = 0.0;
    /**
     * One submit entry per item, filled in initData and sent as the order data by submitOrder.
     */
    List<SubmitOrderBean.DataBean> mList_up = new ArrayList<>();
    private String make_type;
    private String name;
    private String phone;
    private TimePickerView pvTime;
    private long time_choose;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_make_app;
    }

    @Override
    protected String setPageTitle() {
        return "确定订单";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            mApi = HttpUtils.getRetrofit().create(Api.class);
            order_bean = intent.getParcelableArrayListExtra(UrlUtils.MAKE_ORDER);
            make_type = intent.getStringExtra("make_type");
            phone = SpUtils.getPhone(this);
            userId = SpUtils.getUserId(this);

            // initRecyclerView must come first, because it creates the adapter and the footer
            // views that initData uses.
            initRecyclerView();
            initData();
        }
    }

    private void initData() {
        StringBuilder sb = new StringBuilder();
        adapter.setNewData(order_bean);
        // For each item, add a submit entry with ids and count as strings, append the name and a
        // comma to body, and add the item's prices times its count to the totals.
        // Double.parseDouble throws for a null or non-numeric price.
        for (int i = 0; i < order_bean.size(); i++) {
            UpOrderBean bean = order_bean.get(i);
            mList_up.add(new SubmitOrderBean.DataBean("" + bean.getGoods_id(), "" + bean.getGoods_classify_id(),
                    "" + bean.getNum()));
            String make_price = bean.getRes_price();
            String balance_price = bean.getPrice();
            String s = bean.getGoods_name() + ",";
            // body is re-read from the builder on each pass, so after two items named A and B it
            // is "A,B,", and the trailing comma is dropped after the loop.
            body = sb.append(s).toString();
            int num_item = bean.getNum();
            make_sum = Count.add(make_sum, Count.mul(Double.parseDouble(make_price), num_item));
            balance_sum = Count.add(balance_sum, Count.mul(Double.parseDouble(balance_price), num_item));
        }

        // drop the trailing comma
        if (body != null && body.length() > 0)
            body = body.substring(0, body.length() - 1);
        // Trace with one item of res_price "10", price "50" and num 2: make_sum gets Count.mul(10,
        // 2) and balance_sum gets Count.mul(50, 2). balance_sum2 is Count.sub of the two, and both
        // the header and the footer show it after a yen sign.
        balance_sum2 = Count.sub(balance_sum, make_sum);
        all_make_price.setText("¥" + make_sum);
        all_balance_price.setText("¥" + balance_sum2);
        balance_price.setText("¥" + balance_sum2);
        // The stored phone prefills the footer field, and setViewClick later replaces phone with
        // whatever the field holds.
        if (phone != null) {
            make_app_edit_phone.setText(phone);
        }
    }

    private void initRecyclerView() {
        initFootView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MakeAppAdapter(R.layout.make_app_item);
        adapter.openLoadAnimation();
        adapter.addFooterView(foot_view);
        mRecyclerView.setAdapter(adapter);
    }

    private void initFootView() {
        // Inflated without a parent because the adapter attaches it as a footer in
        // initRecyclerView.
        foot_view = getLayoutInflater().inflate(R.layout.make_app_foot, null);
        make_app_edit_phone = foot_view.findViewById(R.id.make_app_edit_phone);
        make_app_edit_name = foot_view.findViewById(R.id.make_app_edit_name);
        make_time = foot_view.findViewById(R.id.make_time);
        balance_price = foot_view.findViewById(R.id.balance_price);
    }

    @OnClick({R.id.make_app_submit})
    public void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.make_app_submit:
                // Checks run in order: a missing userId is only logged, then an empty phone or
                // name shows a prompt, and the dialog appears only when all three are present.
                phone = make_app_edit_phone.getText().toString().trim();
                name = make_app_edit_name.getText().toString().trim();
                if (TextUtils.isEmpty(userId)) {
                    Log.e("userId", "error=" + userId);
                } else if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机");
                } else if (TextUtils.isEmpty(name)) {
                    showToast("请输入姓名");
                } else {
                    ConfirmDialog backDialog = ConfirmDialog.newInstance("提交订单后信息将无法更改，请确认订单信息无误！");
                    backDialog.setCallListener(new ConfirmDialog.callListener() {
                        @Override
                        public void clickCancel() {
                            backDialog.dismiss();
                        }

                        @Override
                        public void clickSure() {
                            backDialog.dismiss();
                            // submitOrder runs only after the user confirms in this dialog;
                            // cancelling just closes it.
                            submitOrder();
                        }
                    });
                    backDialog.show(getSupportFragmentManager());
                }
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        showProgressDialog();
        SubmitOrderBean bean = new SubmitOrderBean();
        bean.setType(make_type);
        bean.setClient_id(userId);
        bean.setClient_phone(phone);
        bean.setClient_name(name);
        bean.setData(mList_up);
        Gson gson = new Gson();
        gson.toJson(bean);

        // Every callback path dismisses the progress dialog shown at the start of this method.
        mApi.UpOrder(bean).enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
            @Override
            public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                dismissProgressDialog();
                assert response.body() != null;
                LoginBean3 data = response.body().data;
                // The result string is passed to PayActivity under MAKE_PAY_SN, where it is sent
                // to the payment requests as order_sn.
                String result = data.getResult();
                Intent intent = new Intent(MakeAppActivity.this, PayActivity.class);
                intent.putParcelableArrayListExtra(UrlUtils.MAKE_PAY, order_bean);
                // The amount passed on is make_sum, the res_price total, as the text of the
                // Double, for example "20.0".
                intent.putExtra(UrlUtils.MAKE_PAY2, String.valueOf(make_sum));
                intent.putExtra(UrlUtils.MAKE_PAY_SN, result);
                MakeAppActivity.this.startActivity(intent);
                // Finishing here means going back from PayActivity does not return to this already
                // submitted order.
                MakeAppActivity.this.finish();
            }

            @Override
            public void onRequestFailed(String msg) {
                dismissProgressDialog();
                showToast(msg);
            }

            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                showToast("访问错误");

            }
        });
    }

}
