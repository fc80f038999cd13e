/*
 * A screen that binds a phone number to the stored user with a code sent to that phone.
 * afterCreate reads the user id, prepares a 60-second countdown and the error dialog, and creates
 * the Api only when an id exists. setViewClick reads both fields on every click and then does one
 * of two things. It either asks for a code through getValidation, disabling the button while the
 * timer runs, or it submits phone and code through validation, which closes the screen on success.
 */
package cn.lanvovio.www.four.view.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.model.LoginBean3;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.ShowToastUtils;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.baseF.ProgressDialogUtils;

import retrofit2.Response;

public class PhoneActivity extends BaseActivity {

    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.get_vc)
    TextView mGet_vc;
    @BindView(R.id.vc)
    EditText mVc;

    /**
     * phone and vc are refreshed at the start of each click and read by the request methods, so
     * each request uses the values from the click that started it.
     */
    private String phone;
    private String vc;
    private Api mApi;
    /**
     * This id may be null, and mApi exists only when it is not. Both click branches check it
     * before calling a request method.
     */
    private String userId;

    private CountDownTimer timer;
    private ProgressDialogUtils progressDialog;//错误弹窗提示
    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone;
    }

    @Override
    protected String setPageTitle() {
        return "绑定手机";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        userId = SpUtils.getUserId(this);
        countDown();
        progressDialog = new ProgressDialogUtils(this,R.style.progress_dialog);
        // Without a user id, mApi is not created; the field checks and onDestroy still have
        // their progressDialog and timer.
        if (userId == null){
            return;
        }
        mApi = HttpUtils.getRetrofit().create(Api.class);
    }

    @OnClick({R.id.get_vc,R.id.validation})
    public void setViewClick(View view){
        phone = mPhone.getText().toString().trim();
        vc = mVc.getText().toString().trim();

        switch (view.getId()){
            case R.id.get_vc:
                // This branch skips an empty id as well as a null one, while the validation branch
                // below checks only for null. With no id, a tap on get_vc does nothing visible.
                if (!TextUtils.isEmpty(userId)){
                    if (TextUtils.isEmpty(phone)){
                        progressDialog.showProgressFail("请输入手机号");
                    }else if (phone.length() < 11){
                        progressDialog.showProgressFail("手机号最少11位");
                    }else {
                        // The button is disabled and the timer started before the request is sent,
                        // so no second request can be sent while the countdown runs. onFinish, or
                        // onFail in getValidation, enables the button again.
                        mGet_vc.setEnabled(false);
                        timer.start();//按钮规则
                        getValidation();
                    }
                }

                break;
            case R.id.validation:
                if (TextUtils.isEmpty(phone)){
                    progressDialog.showProgressFail("请输入手机号");
                }else if (phone.length() < 11){
                    progressDialog.showProgressFail("手机号最少11位");
                }else if (TextUtils.isEmpty(vc)){
                    progressDialog.showProgressFail("请输入验证码");
                }else {
                    if (userId != null){
                       validation();
                    }
                }
                break;
        }
    }

    private void countDown() {
        // The timer runs for 60000 ms in total and ticks every 1000 ms. onTick shows whole
        // seconds: 59400 ms left gives 59400/1000 = 59 and the label "59s", because long division
        // truncates.
        timer = new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long l) {
                String time = l/1000+"s";
                mGet_vc.setText(time);
            }

            @Override
            public void onFinish() {
                mGet_vc.setEnabled(true);
                mGet_vc.setText("获取验证码");
            }
        };
    }



    /**
     * Sends the user id, code and phone in that order. No progress dialog is shown; results appear
     * only as toasts, and success finishes the activity.
     */
    private void validation() {
        mApi.bindingPhone(userId,vc,phone)
                .enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
                    @Override
                    public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                        ShowToastUtils.showToast("绑定成功");
                        finish();
                    }

                    @Override
                    public void onRequestFailed(String msg) {
                        ShowToastUtils.showToast(msg);
                    }

                    @Override
                    public void onFail(String message) {
                        ShowToastUtils.showToast("未知错误");
                    }
                });
    }

    public void getValidation() {
        mApi.getVc(userId,phone,"3")
                .enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
                    @Override
                    public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                        ShowToastUtils.showToast("验证码发送成功");
                    }

                    @Override
                    public void onRequestFailed(String msg) {
                        ShowToastUtils.showToast(msg);
                    }

                    // Only onFail stops the countdown and restores the button. After
                    // onRequestFailed the button stays disabled until the timer finishes on its
                    // own.
                    @Override
                    public void onFail(String message) {
                        ShowToastUtils.showToast("未知错误");
                        timer.cancel();
                        mGet_vc.setEnabled(true);
                        mGet_vc.setText("获取验证码");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, which would otherwise keep updating mGet_vc after
        // destruction. countDown runs in afterCreate before the user-id check, so the timer exists
        // even when mApi does not.
        timer.cancel();
    }
}
