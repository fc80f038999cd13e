/*
 * Shows one order, passed in as the Parcelable extra "list": one inflated row per product, plus
 * the price and phone texts. The cancel button asks for confirmation, then calls the orderCancel
 * API and stores a refresh flag through SpUtils, set to true on success and false on failure. The
 * bottom button opens PayActivity with the products converted to UpOrderBean, the order price and
 * the order code. addView fills order_bean_list, so it runs in afterCreate before any click can
 * reach the pay button.
 */
package cn.lanvovio.www.four.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.model.LoginBean3;
import cn.lanvovio.www.three.model.OrderBean2;
import cn.lanvovio.www.three.model.UpOrderBean;
import cn.lanvovio.www.three.view.PayActivity;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.dialog.BackDialog;
import cn.lanvovio.www.utils.glide.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CancelOrderActivity extends BaseActivity {

    @BindView(R.id.cancel_order_add)
    LinearLayout mAdd_view;
    @BindView(R.id.cancel_order_all_price)
    TextView mCancel_order_all_price;
    @BindView(R.id.cancel_order_mk_price)
    TextView mCancel_order_mk_price;
    @BindView(R.id.cancel_order_phone)
    TextView mCancel_order_phone;

    private Api mApi;
    private OrderBean2.ListBean mOrder_bean;

    /**
     * Filled by addView with one entry per product and passed to PayActivity; addView is called
     * once, from afterCreate.
     */
    private ArrayList<UpOrderBean> order_bean_list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected String setPageTitle() {
        return null;
    }

    @Override
    protected Boolean ShowToolBar() {
        return false;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // Without an intent, mApi stays null and the views are left unfilled.
        if (intent != null) {
            // addView and initView dereference this bean, so the extra must be present.
            mOrder_bean = intent.getParcelableExtra("list");
            mApi = HttpUtils.getRetrofit().create(Api.class);
            addView();
            initView();
        }

    }


    /**
     * 初始化页面
     */
    private void initView() {
        // Both the total and the market-price texts show res_price.
        mCancel_order_all_price.setText("¥" + mOrder_bean.getRes_price());
        mCancel_order_mk_price.setText("¥" + mOrder_bean.getRes_price());
        mCancel_order_phone.setText(mOrder_bean.getC_phone());
    }

    /**
     * 添加自定义View
     */
    private void addView() {
        // Clears any existing rows before a new row is inflated for each product.
        mAdd_view.removeAllViews();
        List<OrderBean2.ListBean.ProInfoBean> pro_info = mOrder_bean.getPro_info();
        for (int i = 0; i < pro_info.size(); i++) {
            // Passing the parent with attachToRoot false gives the row mAdd_view's layout params,
            // and the row is added explicitly at the end of the loop.
            View view = getLayoutInflater().inflate(R.layout.order_content, mAdd_view, false);
            TextView title = (TextView) view.findViewById(R.id.order_content_title);
            TextView sub_title = (TextView) view.findViewById(R.id.order_content_subtitle);
            TextView mk_price = (TextView) view.findViewById(R.id.order_content_mk_price);
            TextView number = (TextView) view.findViewById(R.id.order_content_number);
            ImageView img = (ImageView) view.findViewById(R.id.order_content_img);
            OrderBean2.ListBean.ProInfoBean bean = pro_info.get(i);

            // num arrives as a string and is parsed with Integer.valueOf; the other arguments are
            // fixed 0 and empty-string values.
            order_bean_list.add(new UpOrderBean(0,0,bean.getGoodname(),bean.getPrice(), Integer.valueOf(bean.getNum()), bean.getImg(),0,"",bean.getPro()));

            title.setText(bean.getGoodname());
            sub_title.setText(bean.getPro());
            mk_price.setText("¥" + bean.getRes_price());
            number.setText("x" + bean.getNum());
            // The image path is prefixed with UrlUtils.IMG_BASE_URL, and the image is drawn with
            // rounded corners of radius 10.
            ImageUtils.GlideRoundImage(this, UrlUtils.IMG_BASE_URL + bean.getImg(), img, 10);
            mAdd_view.addView(view);
        }
    }


    @OnClick({R.id.order_back, R.id.order_cancel,R.id.order_cancel_bottom})
    public void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.order_back:
                finish();
                break;
            case R.id.order_cancel:
                // Declared final so that the anonymous listener below can dismiss it.
                final BackDialog dialog = BackDialog.newInstance("您确定要取消该订单吗？");
                dialog.setCallListener(new BackDialog.callListener() {
                    @Override
                    public void clickCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickSure() {
                        // The dialog closes first, then the progress dialog covers the screen
                        // until a callback dismisses it.
                        dialog.dismiss();
                        showProgressDialog();
                        mApi.orderCancel(mOrder_bean.getOrder_code())
                                .enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
                                    @Override
                                    public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                                        // Every outcome writes the refresh flag, true here and
                                        // false in both failure callbacks, so it reflects the
                                        // latest cancel attempt.
                                        SpUtils.setRefresh(CancelOrderActivity.this, true);
                                        dismissProgressDialog();
                                        showToast("成功");
                                        // Closes the screen only after a successful cancel; on
                                        // failure the user stays here and sees a toast.
                                        finish();
                                    }

                                    @Override
                                    public void onRequestFailed(String msg) {
                                        SpUtils.setRefresh(CancelOrderActivity.this, false);
                                        dismissProgressDialog();
                                        showToast(msg);
                                    }

                                    @Override
                                    public void onFail(String message) {
                                        SpUtils.setRefresh(CancelOrderActivity.this, false);
                                        dismissProgressDialog();
                                        showToast("访问错误");
                                    }
                                });
                    }
                });
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.order_cancel_bottom:
                // PayActivity receives the product list, res_price and the order code under the
                // UrlUtils keys.
                Intent intent = new Intent(this, PayActivity.class);
                intent.putParcelableArrayListExtra(UrlUtils.MAKE_PAY, order_bean_list);
                intent.putExtra(UrlUtils.MAKE_PAY2, mOrder_bean.getRes_price());
                intent.putExtra(UrlUtils.MAKE_PAY_SN, mOrder_bean.getOrder_code());
                startActivity(intent);
                break;

        }
    }

}
