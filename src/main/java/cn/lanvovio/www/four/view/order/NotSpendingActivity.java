/*
 * Shows the detail screen for one order, which the launching Intent passes as a parcelable under
 * "list". afterCreate reads that order and creates the Api client. It then fills the product rows
 * with addView, and the phone, price, state and time fields with initView. The refund button asks
 * for confirmation in a BackDialog and then sends the order code to orderRefund; on success it
 * sets the refresh flag through SpUtils and closes the screen. The refund-detail button opens
 * RefundsDetailActivity.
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
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.Count;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.dialog.BackDialog;
import cn.lanvovio.www.utils.glide.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import retrofit2.Response;

/**
 * 订单详情
 */

public class NotSpendingActivity extends BaseActivity {

    /**
     * Container that addView fills with one inflated order_content row per product.
     */
    @BindView(R.id.not_spend_add)
    LinearLayout mNot_spend_add;
    @BindView(R.id.state)
    TextView mState;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.balance_price)
    TextView mBalance_price;
    @BindView(R.id.mk_price)
    TextView mMk_price;
    @BindView(R.id.all_price)
    TextView mAll_price;
    @BindView(R.id.time)
    TextView mTime;
    /**
     * Refund button; initView shows it only for states 2 and 3 and hides it for 4 to 7.
     */
    @BindView(R.id.refunds)
    TextView mRefunds;
    /**
     * Retrofit service built in afterCreate and used only by the refund confirmation.
     */
    private Api mApi;
    /**
     * Order passed in by the caller; addView, initView and the refund call all read it, so it must
     * be set before any of them run.
     */
    private OrderBean2.ListBean order_bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notspending;
    }

    @Override
    protected String setPageTitle() {
        return "订单详情";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Intent intent=getIntent();
        // With no Intent, no field is filled and mApi is not created.
        if(intent!=null){
            order_bean=intent.getParcelableExtra("list");
            // Created before any click can reach the refund call that uses it.
            mApi= HttpUtils.getRetrofit().create(Api.class);
            addView();
            initView();
        }
    }

    private void initView() {
        String res_price=order_bean.getRes_price();
        String price=order_bean.getPrice();
        // Price and reservation deposit arrive as strings; the value Count.sub returns for the two
        // is shown below as the amount to pay at the clinic.
        double sub=Count.sub(Double.valueOf(price),Double.valueOf(res_price));

        mPhone.setText("预约手机："+order_bean.getC_phone());
        mBalance_price.setText("到院支付：¥"+(sub));
        mMk_price.setText("预约金合计：¥"+order_bean.getRes_price());
        mAll_price.setText("合计：¥"+order_bean.getPrice());

        // State arrives as a string code; the switch below maps codes 2 to 7 to a status text and
        // decides whether refunding is offered.
        int state=Integer.valueOf(order_bean.getState());
        String res_time=order_bean.getRes_time();

        String time;
        // A reservation time of 0 or less means none was set and shows "无". Otherwise three zeros
        // are appended before formatting, so "1500000000" becomes 1500000000000, seconds times
        // 1000, which is the milliseconds DateFormat.format expects for a Long.
        if(Integer.valueOf(res_time)>0){
            time=SimpleDateFormat.getDateTimeInstance().format(Long.valueOf(res_time+"000"));
        }else {
            time="无";
        }

        // Only states 2 and 3, paid but not yet visited, show the refund button. Any code outside
        // 2 to 7 leaves the state text, the time text and the button as the layout set them.
        switch (state){
            case 2:
                mState.setText("已付款，到店时间未定");
                mTime.setText("预约到店时间："+time);
                mRefunds.setVisibility(View.VISIBLE);
                break;
            case 3:
                mState.setText("已付款，未到店");
                mTime.setText("预约到店时间："+time);
                mRefunds.setVisibility(View.VISIBLE);
                break;
            case 4:
                mState.setText("尾款未付");
                mTime.setText("预约到店时间："+time);
                mRefunds.setVisibility(View.GONE);
                break;
            case 5:
                mState.setText("消费完成");
                mTime.setText("预约到店时间："+time);
                mRefunds.setVisibility(View.GONE);
                break;
            case 6:
                mState.setText("退款中...");
                mTime.setText("预约到店时间："+time);
                mRefunds.setVisibility(View.GONE);
                break;
            case 7:
                mState.setText("退款成功");
                mTime.setText("预约到店时间："+time);
                mRefunds.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void addView() {
        // Clearing first keeps rows from doubling if the list is rebuilt.
        mNot_spend_add.removeAllViews();

        List<OrderBean2.ListBean.ProInfoBean> pro_info=order_bean.getPro_info();
        for (int i = 0; i < pro_info.size(); i++) {
            // Inflated with attachToRoot false so the parent's layout params apply, while addView
            // below attaches the row exactly once.
            View child=getLayoutInflater().inflate(R.layout.order_content,mNot_spend_add,false);
            TextView title=(TextView)child.findViewById(R.id.order_content_title);
            TextView sub_title=(TextView)child.findViewById(R.id.order_content_subtitle);
            TextView mk_price=(TextView)child.findViewById(R.id.order_content_mk_price);
            TextView number=(TextView)child.findViewById(R.id.order_content_number);
            ImageView img=(ImageView)child.findViewById(R.id.order_content_img);

            OrderBean2.ListBean.ProInfoBean bean=pro_info.get(i);

            title.setText(bean.getGoodname());
            sub_title.setText("已选："+bean.getPro());
            mk_price.setText("¥"+bean.getRes_price());
            number.setText("x"+bean.getNum());
            // The image path from the order is appended to IMG_BASE_URL and loaded with corner
            // radius 10.
            ImageUtils.GlideRoundImage(this,UrlUtils.IMG_BASE_URL+bean.getImg(), img,10);
            mNot_spend_add.addView(child);
        }
    }

    /**
     * Single handler for both buttons, told apart by view id.
     */
    @OnClick({R.id.refunds, R.id.refunds_detail})
    public void setViewClick(View view) {
        switch (view.getId()) {
            case R.id.refunds:
                // The refund request runs only after the user confirms in this dialog; cancelling
                // just closes it.
                final BackDialog dialog=BackDialog.newInstance("您确定要申请退款吗？");
                dialog.setCallListener(new BackDialog.callListener() {
                    @Override
                    public void clickCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickSure() {
                        dialog.dismiss();
                        // The progress dialog stays up until one of the three callbacks below
                        // dismisses it.
                        showProgressDialog();
                        mApi.orderRefund(order_bean.getOrder_code())
                                .enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
                                    @Override
                                    public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                                        // The refresh flag is stored before closing. The screen
                                        // finishes only on success, so a failed request leaves the
                                        // user here to try again.
                                        SpUtils.setRefresh(NotSpendingActivity.this,true);
                                        dismissProgressDialog();
                                        showToast("申请成功");
                                        finish();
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
                });
                dialog.show(getSupportFragmentManager());
                break;
            case R.id.refunds_detail:
                // Starts the refund detail screen without passing the order to it.
                startActivity(new Intent(this,RefundsDetailActivity.class));
                break;
            default:
                break;
        }
    }
}
