/*
 * Shows what is being paid for and the amount received from MakeAppActivity, lets the user pick
 * one of two payment methods, and starts that payment through PaymentHelper. afterCreate reads the
 * items, amount and order serial from the intent, lists the items and registers for EventBus
 * events, and onDestroy unregisters. A click on the pay button picks a type from the checkboxes
 * and calls Pay, which requests payment data from the server and hands it to the matching
 * PaymentHelper method. A PayResults event with a true state then opens MainActivity.
 */
package cn.lanvovio.www.three.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.base.MainActivity;
import cn.lanvovio.www.three.model.PayResultBean;
import cn.lanvovio.www.three.model.PayResults;
import cn.lanvovio.www.three.model.UpOrderBean;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.PaymentHelper;
import cn.lanvovio.www.utils.UrlUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayActivity extends BaseActivity {

    @BindView(R.id.pay_add)
    LinearLayout mPay_add;
    @BindView(R.id.pay_price)
    TextView mPay_price;
    @BindView(R.id.pay_zfb)
    CheckBox mPay_zfb;
    @BindView(R.id.pay_wx)
    CheckBox mPay_wx;
    @BindView(R.id.pay_bottom)
    Button mPay_btn;

    private ArrayList<UpOrderBean> order_bean;
    private Api mApi;
    /**
     * goods_name and g_c_name are overwritten for every listed item, so Pay sends those of the
     * last item in order_bean.
     */
    private String price, order_sn, goods_name, g_c_name;
    /**
     * Replaced with "1" or "2" on every pay click before Pay reads it.
     */
    private String pay_type = "微信";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected String setPageTitle() {
        return "支付";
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
            order_bean = intent.getParcelableArrayListExtra(UrlUtils.MAKE_PAY);
            price = intent.getStringExtra(UrlUtils.MAKE_PAY2);
            order_sn = intent.getStringExtra(UrlUtils.MAKE_PAY_SN);

            mPay_price.setText("¥" + price);

            addView();
            // Registered only when the intent is present; onPayResultsEvent receives payment
            // outcomes through this registration.
            EventBus.getDefault().register(this);
        } else {
            showToast("错误");
            this.finish();
        }
    }

    private void addView() {
        // Clearing first keeps a repeated call from adding each item twice.
        mPay_add.removeAllViews();
        for (int i = 0; i < order_bean.size(); i++) {
            // Inflated against mPay_add for its layout parameters but not attached, since addView
            // attaches it below.
            View view = getLayoutInflater().inflate(R.layout.pay_item, mPay_add, false);
            TextView pay_title = view.findViewById(R.id.pay_title);
            TextView pay_num = view.findViewById(R.id.pay_num);

            UpOrderBean bean = order_bean.get(i);
            goods_name = bean.getGoods_name();
            g_c_name = bean.getGoods_classify_name();
            pay_title.setText(goods_name+" - "+g_c_name);
            pay_num.setText("x" + bean.getNum());
            mPay_add.addView(view);
        }
    }

    @OnClick({R.id.pay_zfb, R.id.pay_wx, R.id.pay_bottom})
    public void setViewClick(View v) {
        switch (v.getId()) {
            // The two checkboxes act as a single choice: a click clears the other box, and if the
            // click just unchecked this box it is checked again, so clicking the selected method
            // leaves it selected.
            case R.id.pay_zfb:
                mPay_wx.setChecked(false);
                if (!mPay_zfb.isChecked()) {
                    mPay_zfb.setChecked(true);
                }
                break;
            case R.id.pay_wx:
                mPay_zfb.setChecked(false);
                if (!mPay_wx.isChecked()) {
                    mPay_wx.setChecked(true);
                }
                break;
            case R.id.pay_bottom:
                // Type "2" when the WeChat box is checked, otherwise "1", which also covers
                // neither box being checked.
                if (mPay_wx.isChecked()) {
                    pay_type = "2";
                } else {
                    pay_type = "1";
                }
                Pay();
                break;
        }
    }

    private void Pay() {
        showProgressDialog();
        PaymentHelper helper = new PaymentHelper();
        // pay=2  微信支付
        if (pay_type.equals("2")) {
            // The WeChat branch parses the response through MyCallback and passes its
            // PayResultBean data straight to startWeChatPay.
            mApi.pay(goods_name, g_c_name,order_sn, price, pay_type).enqueue(new MyCallback<BaseCallModel<PayResultBean>>() {
                @Override
                public void onSuc(Response<BaseCallModel<PayResultBean>> response) {
                    dismissProgressDialog();
                    assert response.body() != null;
                    PayResultBean data = response.body().data;
                    helper.startWeChatPay(PayActivity.this, data);
                }

                @Override
                public void onRequestFailed(String msg) {
                    dismissProgressDialog();
                    showToast(msg);
                }

                @Override
                public void onFail(String message) {
                    dismissProgressDialog();
                    showToast("访问出错");

                }
            });
        } else {
            // The other branch takes the raw response body: its text is wrapped as pay_info in a
            // new PayResultBean for startAliPay.
            mApi.pay2Ali(goods_name, g_c_name,order_sn, price, pay_type).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    dismissProgressDialog();
                    // Only a successful HTTP status reads the body; any other status shows a
                    // failure toast.
                    if (response.isSuccessful()) {
                        try {
                            ResponseBody body = response.body();
                            assert body != null;
                            // string() consumes the body, so it can be read only once; on an
                            // IOException the trace is printed and no payment starts.
                            String string = body.string();
                            PayResultBean bean = new PayResultBean();
                            bean.setPay_info(string);
                            helper.startAliPay(PayActivity.this, bean);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        showToast("支付失败");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    dismissProgressDialog();
                    Log.e("pay2Ali", "onFailure" + t.getMessage());
                    showToast("访问出错");
                }
            });
        }
    }

    /**
     * Delivered on the main thread so it can start an activity; a false state is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResultsEvent(PayResults event) {
        Log.e("PayResults", "event---->" + event.getPayState());
        if (event.getPayState()) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in afterCreate, so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }
}
