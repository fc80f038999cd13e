/*
 * Second step of password recovery: it takes a user id from the launching Intent, checks that the
 * two new-password fields are filled in and match, then sends the id and password to the
 * findPassword endpoint. onCreate must finish its setup before any click, because setViewClick
 * uses the Retrofit service, the progress dialog and user_id that it stores. A progress dialog
 * covers the request. Success closes the screen, and both failure paths only dismiss the dialog
 * and show a toast.
 */
package cn.lanvovio.www.one.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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

public class Find2Activity extends AppCompatActivity {
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.password_again)
    EditText mPassword_again;
    private Unbinder unbinder;
    /**
     * Read from the "user_id" extra, and 0 if that extra is absent; it is sent to the server as
     * decimal text.
     */
    private int user_id;
    private ProgressDialogUtils progressDialog;
    private Api mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find2);
        ActivityUtils.addActivity(this);
        Intent intent = getIntent();
        // All setup, including view binding, happens only inside this check, and both the click
        // handler and onDestroy use the fields set here.
        if (intent != null){
            unbinder = ButterKnife.bind(this);
            StatusBarUtil.setTransparent(this);
            mApi = HttpUtils.getRetrofit().create(Api.class);
            user_id = intent.getIntExtra("user_id", 0);
            progressDialog = new ProgressDialogUtils(this,R.style.progress_dialog);
        }
    }

    @OnClick({R.id.find,R.id.back})
    public void setViewClick(View v){
        // Both fields are read and trimmed on every click, back included, so leading or trailing
        // spaces never reach the server.
        String password = mPassword.getText().toString().trim();
        String password_again = mPassword_again.getText().toString().trim();
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.find:
                // The checks run in order, empty first and then mismatch. For example, "abc" and
                // "abd" fail only the second check, while an empty first field reports the empty
                // case whatever the second field holds.
                if (TextUtils.isEmpty(password)){
                    ShowToastUtils.showToast("密码不能为空");
                }else if (!TextUtils.equals(password,password_again)){
                    ShowToastUtils.showToast("密码应该一致");
                }else {
                    progressDialog.showProgressDialog();
                    // password_again equals password at this point, so the value sent is the same
                    // either way; user_id+"" turns 42 into "42".
                    mApi.findPassword(user_id+"",password_again).enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
                        @Override
                        public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                            progressDialog.dismissProgressDialog();
                            ShowToastUtils.showToast("修改成功");
                            // Closing returns to whatever activity lies below, since FindActivity
                            // finished itself right after starting this one.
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
                break;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound fields and removes the click listeners so the views stop
        // referencing this activity; the dialog is dismissed so it does not outlive the window.
        unbinder.unbind();
        progressDialog.dismissProgressDialog();
    }
}
