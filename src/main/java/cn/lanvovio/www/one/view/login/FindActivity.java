/*
 * First step of password recovery: the user enters a phone number, requests a verification code,
 * and submits the phone and code to the phoneLogin endpoint. On success the returned user id goes
 * to Find2Activity as the "user_id" extra, and this screen finishes. A 60-second CountDownTimer,
 * created in onCreate, disables the get-code view and shows the seconds left; a failed code
 * request ends it early through stopCountDown. The phone and vc fields are refreshed on every
 * click, so the request methods see what was typed at that click.
 */
package cn.lanvovio.www.one.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.one.model.LoginBean3;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.ShowToastUtils;
import cn.lanvovio.www.utils.baseF.ActivityUtils;
import cn.lanvovio.www.utils.baseF.ProgressDialogUtils;

import com.jaeger.library.StatusBarUtil;

import retrofit2.Response;

public class FindActivity extends AppCompatActivity {
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.vc)
    EditText mVc;
    @BindView(R.id.get_vc)
    TextView mGet_vc;
    private Unbinder unbinder;
    private Api mApi;
    private ProgressDialogUtils progressDialog;
    private String phone;
    private String vc;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);
        ActivityUtils.addActivity(this);
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.setTransparent(this);
        mApi = HttpUtils.getRetrofit().create(Api.class);
        progressDialog = new ProgressDialogUtils(this, R.style.progress_dialog);
        // The timer must exist before any get_vc click, because that branch calls timer.start().
        countDown();

    }

    @OnClick({R.id.next, R.id.back, R.id.get_vc})
    public void setViewClick(View v) {
        phone = mPhone.getText().toString().trim();
        vc = mVc.getText().toString().trim();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.next:
                phoneLogin();
                break;
            case R.id.get_vc:
                // A number shorter than 11 characters is rejected before any request, and longer
                // input is not checked further. These errors use the dialog's fail display rather
                // than a toast.
                if (TextUtils.isEmpty(phone)) {

                    progressDialog.showProgressFail("请输入手机号");
                } else if (phone.length() < 11) {

                    progressDialog.showProgressFail("手机号最少11位");
                } else {
                    // The view is disabled before the request so it cannot be tapped again while
                    // the countdown runs; onFinish enables it again.
                    mGet_vc.setEnabled(false);
                    timer.start();
                    getValidation();
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getValidation() {
        // The phone sent is the one read at the click that led here. Success only shows a toast,
        // and the countdown keeps running until it ends.
        mApi.getVc(phone, "4").enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
            @Override
            public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                ShowToastUtils.showToast("验证码发送成功");

            }

            @Override
            public void onRequestFailed(String msg) {

                ShowToastUtils.showToast(msg);
                stopCountDown();
            }

            @Override
            public void onFail(String message) {
                ShowToastUtils.showToast("未知错误");
                stopCountDown();
            }
        });
    }

    /**
     * 手机号验证
     */
    private void phoneLogin() {
        // Each check stops at the first failure with a toast, and nothing is sent: first an empty
        // phone, then a short phone, then an empty code.
        if (TextUtils.isEmpty(phone)) {
            ShowToastUtils.showToast("手机号不能为空");
        } else if (phone.length() < 11) {
            ShowToastUtils.showToast("手机号为11位");
        } else if (TextUtils.isEmpty(vc)) {
            ShowToastUtils.showToast("验证码不能为空");
        } else {
            progressDialog.showProgressDialog();
            mApi.phoneLogin(phone, vc).enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
                @Override
                public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                    progressDialog.dismissProgressDialog();
                    BaseCallModel<LoginBean3> body = response.body();
                    assert body != null;
                    LoginBean3 data = body.data;
                    int user_id = data.getId();
                    Intent intent = new Intent(FindActivity.this,Find2Activity.class);
                    // Find2Activity reads this with getIntExtra and sends it back with the new
                    // password.
                    intent.putExtra("user_id",user_id);
                    startActivity(intent);
                    // Finishing here means that backing out of the next screen skips this one.
                    finish();
                }

                @Override
                public void onRequestFailed(String msg) {
                    progressDialog.dismissProgressDialog();
                    ShowToastUtils.showToast(msg);
                }

                @Override
                public void onFail(String message) {
                    progressDialog.dismissProgressDialog();
                    ShowToastUtils.showToast("未知错误");
                }
            });
        }
    }

    /**
     * A failed code request ends the countdown early, and the button reads and acts as at its end.
     * After onDestroy the views are unbound, and there is no button to enable.
     */
    private void stopCountDown() {
        timer.cancel();
        if (!isDestroyed()) {
            timer.onFinish();
        }
    }

    /**
     * 获取验证码进行倒计时以及相关设置
     */
    private void countDown() {
        // The timer runs 60000 ms in total with 1000 ms ticks; at 59400 ms left, onTick shows
        // "59s" because the integer division truncates.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                String result = seconds + "s";
                mGet_vc.setText(result);
            }

            @Override
            public void onFinish() {
                // stopCountDown also calls this directly, so it must do no more than restore the
                // view.
                mGet_vc.setEnabled(true);
                mGet_vc.setText("获取验证码");
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Cancelling stops further onTick calls, which would otherwise run against mGet_vc after
        // unbind has set it to null.
        timer.cancel();
        progressDialog.dismissProgressDialog();
    }
}
