/*
 * Runs a phone-number sign-in screen whose one form serves three modes: code login, password login
 * and registration. Every bound control sends its clicks to setViewClick. It reads the three
 * inputs, then either switches the visible layouts and the state and type fields, or validates and
 * hands off to one of three request methods. Each request shows a progress dialog, and on success
 * it stores the returned user id and the phone through SpUtils, then closes the screen. A
 * 60-second CountDownTimer built in onCreate throttles the code button, and the back key leaves
 * registration for the login layout before it closes the activity.
 */
package cn.lanvovio.www.one.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import cn.lanvovio.www.utils.ShareSDKUtils;
import cn.lanvovio.www.utils.ShowToastUtils;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.baseF.ActivityUtils;
import cn.lanvovio.www.utils.baseF.ProgressDialogUtils;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jaeger.library.StatusBarUtil;

import retrofit2.Response;

/**
 * ButterKnife.bind in onCreate fills the bound view fields, and unbinder.unbind in onDestroy nulls
 * them again, so no view field may be touched after onDestroy.
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.phone_login_hint)
    TextView phone_login_hint;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.password_login_hint)
    TextView password_login_hint;
    @BindView(R.id.get_vc)
    TextView mGet_vc;
    @BindView(R.id.find_password)
    TextView find_password;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.vc)
    EditText mVc;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.vc_layout)
    LinearLayout mVc_layout;
    @BindView(R.id.password_layout)
    LinearLayout mPassword_layout;
    @BindView(R.id.login_toolbar)
    RelativeLayout mLogin_toolbar;
    @BindView(R.id.login_tabLayout)
    RelativeLayout mLogin_tabLayout;
    @BindView(R.id.tv_layout)
    RelativeLayout mTv_layout;

    /**
     * Selects what the login button submits: 1 sends phone and code, 2 sends phone and password, 3
     * registers with all three; the phone-login tab and back reset it to 1.
     */
    private int state = 1;
    /**
     * Sent as text with the code request in getValidation; phone login and back set it to 4,
     * registration sets it to 1, and the password tab leaves it as it was.
     */
    private int type = 4;
    private Api mApi;
    private CountDownTimer timer;
    /**
     * Snapshots of the trimmed inputs, taken at the start of every click; the request methods and
     * their callbacks read these fields, not the EditTexts.
     */
    private String phone;
    private String vc;
    private String password;
    private Unbinder unbinder;
    /**
     * True only while the registration layout is shown, so that back restores the login layout
     * instead of closing the screen.
     */
    private boolean registered;
    private ProgressDialogUtils progressDialog;

    /**
     * Order matters here: setContentView must run before ButterKnife.bind, and countDown must
     * build timer before any get_vc click or onDestroy uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        /*** ButterKnife*/
        unbinder = ButterKnife.bind(this);
        StatusBarUtil.setTransparent(this);
        progressDialog = new ProgressDialogUtils(LoginActivity.this, R.style.progress_dialog);
        /*** 获取服务端接口*/
        mApi = HttpUtils.getRetrofit().create(Api.class);
        /*** 调用倒计时*/
        countDown();
        ActivityUtils.addActivity(this);
    }

    /**
     * The inputs are re-read on each click, so the validation in the login and get_vc branches
     * sees the current text.
     */
    @OnClick({R.id.phone_login, R.id.password_login, R.id.login, R.id.registration, R.id.find_password,
            R.id.get_vc, R.id.login_wechat, R.id.login_weibo, R.id.login_qq, R.id.back})
    public void setViewClick(View view) {
        phone = mPhone.getText().toString().trim();
        vc = mVc.getText().toString().trim();
        password = mPassword.getText().toString().trim();
        switch (view.getId()) {
            // Switches to code login: the code row shows, and the password row and the
            // find-password link hide.
            case R.id.phone_login:
                state = 1;
                type = 4;
                phone_login_hint.setVisibility(View.VISIBLE);
                password_login_hint.setVisibility(View.INVISIBLE);
                find_password.setVisibility(View.GONE);
                mVc_layout.setVisibility(View.VISIBLE);
                mPassword_layout.setVisibility(View.GONE);
                break;
            // Switches to password login; type is not touched here, which only matters for a later
            // code request.
            case R.id.password_login:
                state = 2;
                password_login_hint.setVisibility(View.VISIBLE);
                phone_login_hint.setVisibility(View.INVISIBLE);
                find_password.setVisibility(View.VISIBLE);
                mVc_layout.setVisibility(View.GONE);
                mPassword_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.login:
                // Validation stops at the first problem: an empty phone, then a phone shorter than
                // 11 characters (10 digits fails, 11 or more passes), then the mode's own fields.
                if (TextUtils.isEmpty(phone)) {
                    progressDialog.showProgressFail("请输入手机号");
                    break;
                }
                if (phone.length() < 11) {
                    progressDialog.showProgressFail("手机号最少11位");
                    break;
                }
                // Mode 3 checks the code before the password, so when both are empty only the code
                // message appears.
                switch (state) {
                    case 1:
                        if (TextUtils.isEmpty(vc)) {
                            progressDialog.showProgressFail("请输入验证码");
                        } else {
                            phoneLogin();
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(password)) {
                            progressDialog.showProgressFail("请输入密码");
                        } else {
                            Login();
                        }
                        break;
                    case 3:
                        if (TextUtils.isEmpty(vc)) {
                            progressDialog.showProgressFail("请输入验证码");
                        } else {
                            if (TextUtils.isEmpty(password)) {
                                progressDialog.showProgressFail("请输入密码");
                            } else {
                                userRegistration();
                            }
                        }
                        break;
                }
                break;
            // Registration reuses the same form: both the code and password rows show, the toolbar
            // replaces the tab strip and the button text changes; loginBack undoes each of these.
            case R.id.registration:
                state = 3;
                type = 1;
                registered = true;
                mVc_layout.setVisibility(View.VISIBLE);
                mPassword_layout.setVisibility(View.VISIBLE);
                mLogin_toolbar.setVisibility(View.VISIBLE);
                mLogin_tabLayout.setVisibility(View.INVISIBLE);
                mTv_layout.setVisibility(View.GONE);
                mLogin.setText("注册");
                break;
            case R.id.find_password:
                startActivity(new Intent(LoginActivity.this, FindActivity.class));
                break;
            // Same phone checks as the login branch, so no code is requested for an empty or short
            // number.
            case R.id.get_vc:
                if (TextUtils.isEmpty(phone)) {
                    progressDialog.showProgressFail("请输入手机号");
                    break;
                }
                if (phone.length() < 11) {
                    progressDialog.showProgressFail("手机号最少11位");
                    break;
                }
                // The button is disabled before the timer starts and the request is sent, so
                // repeat taps during the 60 s countdown send nothing. onFinish or a failure of
                // getValidation enables it again.
                mGet_vc.setEnabled(false);
                timer.start();
                getValidation();
                break;
            // Third-party sign-in goes entirely to ShareSDKUtils with the platform name and a
            // label; nothing here stores a result.
            case R.id.login_wechat:
                ShareSDKUtils.Login(LoginActivity.this, Wechat.NAME, "微信");
                break;
            case R.id.login_weibo:
                ShareSDKUtils.Login(LoginActivity.this, SinaWeibo.NAME, "微博");
                break;
            case R.id.login_qq:
                ShareSDKUtils.Login(LoginActivity.this, QQ.NAME, "QQ");
                break;
            // The toolbar back arrow does the same as the back key does while registering.
            case R.id.back:
                loginBack();
                registered = false;
                break;
        }
    }

    /**
     * Puts every view and both mode fields back to the code-login start state, matching the
     * initial values of state and type; each caller clears registered itself.
     */
    private void loginBack() {
        state = 1;
        type = 4;
        mLogin.setText("立即登录");
        mLogin_toolbar.setVisibility(View.INVISIBLE);
        mLogin_tabLayout.setVisibility(View.VISIBLE);
        phone_login_hint.setVisibility(View.VISIBLE);
        password_login_hint.setVisibility(View.INVISIBLE);
        mTv_layout.setVisibility(View.VISIBLE);
        find_password.setVisibility(View.GONE);
        mVc_layout.setVisibility(View.VISIBLE);
        mPassword_layout.setVisibility(View.GONE);
    }

    /*** 用户注册的方法*/
    private void userRegistration() {
        // The dialog is shown before enqueue, and each of the three callbacks dismisses it first,
        // before showing its own result.
        progressDialog.showProgressDialog();
        // Sends the phone, code and password snapshotted in setViewClick.
        mApi.registration(phone, vc, password).enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
            @Override
            public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                progressDialog.dismissProgressDialog();
                BaseCallModel<LoginBean3> body = response.body();
                assert body != null;
                LoginBean3 data = body.data;
                // The id is stored as text and the phone stored is the local snapshot; phoneLogin
                // and Login repeat this same success path.
                SpUtils.setUserId(LoginActivity.this, data.getId() + "");
                SpUtils.setPhone(LoginActivity.this, phone);
                ShowToastUtils.showToast("注册成功");
                finish();
            }

            // Shows the message MyCallback passes in, while onFail below shows a fixed
            // unknown-error text and ignores its argument.
            @Override
            public void onRequestFailed(String msg) {
                progressDialog.dismissProgressDialog();
                progressDialog.showProgressFail(msg);
            }

            @Override
            public void onFail(String message) {
                progressDialog.dismissProgressDialog();
                progressDialog.showProgressFail("未知错误");
            }
        });
    }

    /*** 手机登陆的方法*/
    private void phoneLogin() {
        progressDialog.showProgressDialog();
        // Code login sends only the phone and the code.
        mApi.phoneLogin(phone, vc).enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
            @Override
            public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                progressDialog.dismissProgressDialog();
                BaseCallModel<LoginBean3> body = response.body();
                assert body != null;
                LoginBean3 data = body.data;
                SpUtils.setUserId(LoginActivity.this, data.getId() + "");
                SpUtils.setPhone(LoginActivity.this, phone);
                ShowToastUtils.showToast("登录成功");
                finish();
            }

            @Override
            public void onRequestFailed(String msg) {
                progressDialog.dismissProgressDialog();
                progressDialog.showProgressFail(msg);
            }

            @Override
            public void onFail(String message) {
                progressDialog.dismissProgressDialog();
                progressDialog.showProgressFail("未知错误");
            }
        });
    }

    /*** 用户名登陆的方法*/
    private void Login() {
        progressDialog.showProgressDialog();
        // Password login sends only the phone and the password.
        mApi.login(phone, password).enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
            @Override
            public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                progressDialog.dismissProgressDialog();
                BaseCallModel<LoginBean3> body = response.body();
                assert body != null;
                LoginBean3 data = body.data;
                SpUtils.setUserId(LoginActivity.this, data.getId() + "");
                SpUtils.setPhone(LoginActivity.this, phone);
                ShowToastUtils.showToast("登录成功");
                finish();
            }

            @Override
            public void onRequestFailed(String msg) {
                progressDialog.dismissProgressDialog();
                progressDialog.showProgressFail(msg);
            }

            @Override
            public void onFail(String message) {
                progressDialog.dismissProgressDialog();
                progressDialog.showProgressFail("未知错误");
            }
        });
    }

    /*** 获取验证码的方法*/
    public void getValidation() {
        // Shows no progress dialog, unlike the other requests; the countdown the caller already
        // started is the only feedback until a toast arrives.
        mApi.getVc(phone, type + "").enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
            @Override
            public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                ShowToastUtils.showToast("验证码发送成功");
            }

            @Override
            public void onRequestFailed(String msg) {
                ShowToastUtils.showToast(msg);
                // A failure ends the countdown so the user can ask for a code again at once.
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
     * A failed code request ends the countdown early, and the button reads and acts as at its end.
     * After onDestroy the views are unbound, and there is no button to enable.
     */
    private void stopCountDown() {
        // cancel only stops further ticks, so onFinish is called by hand to re-enable the button
        // and reset its text.
        timer.cancel();
        if (!isDestroyed()) {
            timer.onFinish();
        }
    }

    /*** 添加倒计时的方法*/
    private void countDown() {
        // Runs 60000 ms with a tick every 1000 ms; onTick shows whole seconds by integer division,
        // so a tick with 42500 ms left shows 42s.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = (millisUntilFinished / 1000) + "s";
                mGet_vc.setText(time);
            }

            @Override
            public void onFinish() {
                // Re-enables the button that the get_vc click disabled and restores its label.
                mGet_vc.setEnabled(true);
                mGet_vc.setText("获取验证码");
            }
        };
    }


    /**
     * From registration the back key returns to the login layout and keeps the screen; otherwise
     * it finishes. Returning true consumes the key so default back handling does not also run, and
     * other keys return false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (registered) {
                loginBack();
                registered = false;
            } else {
                finish();
            }

            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both calls run on the main thread in one method, so no tick lands between them; after
        // cancel, onTick no longer writes to the now-null mGet_vc.
        unbinder.unbind();
        timer.cancel();
    }


}
