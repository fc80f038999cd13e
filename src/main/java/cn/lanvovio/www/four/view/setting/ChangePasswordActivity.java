/*
 * A form that changes the signed-in user's password. afterCreate creates the Retrofit Api, and a
 * click on save calls changPw. changPw reads the three fields, checks them in a fixed order, shows
 * a toast for the first check that fails, and sends the request only when every check passes. Each
 * of the three callbacks dismisses the progress dialog opened before the call, and success also
 * closes the screen.
 */
package cn.lanvovio.www.four.view.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.model.LoginBean3;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.SpUtils;

import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.old_pw)
    EditText mOld_pw;
    @BindView(R.id.new_pw)
    EditText mNew_pw;
    @BindView(R.id.new_pw_again)
    EditText mNew_pw_again;
    private Api mApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected String setPageTitle() {
        return "修改密码";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // mApi is set here, so changPw must not run before afterCreate. Save clicks can only come
        // after the layout is bound, which meets that rule.
        mApi = HttpUtils.getRetrofit().create(Api.class);

    }


    @OnClick(R.id.save)
    public void setViewClick(View view){
        changPw();
    }

    private void changPw() {
        // Values are trimmed, so a field holding only spaces counts as empty, and leading or
        // trailing spaces are never sent.
        String old_pw = mOld_pw.getText().toString().trim();
        String new_pw = mNew_pw.getText().toString().trim();
        String new_pw_again = mNew_pw_again.getText().toString().trim();
        String userId = SpUtils.getUserId(this);
        // Without a stored user id the method returns silently, with no toast, before any field is
        // checked.
        if (userId == null){
            return;
        }
        // Checks stop at the first failure. For example, old "a", new "b" and again "c" fails the
        // match check, while "a", "a", "a" passes it and then fails the old-equals-new check.
        if (TextUtils.isEmpty(old_pw)){
            showToast("请输入旧密码");
        }else if (TextUtils.isEmpty(new_pw)){
            showToast("请输入新密码");
        }else if (TextUtils.isEmpty(new_pw_again)){
            showToast("请再次输入新密码");
        }else if (!TextUtils.equals(new_pw,new_pw_again)){
            showToast("新密码两次输入应该一致");
        }else if (TextUtils.equals(old_pw,new_pw)){
            showToast("新旧密码不能相同");
        }else {
            showProgressDialog();
            // new_pw_again is sent as the new password, which is correct only because the check
            // above proved it equals new_pw.
            mApi.changPw(userId,old_pw,new_pw_again)
                    .enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
                        @Override
                        public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                            dismissProgressDialog();
                            showToast("修改成功 ",1);
                            finish();
                        }

                        @Override
                        public void onRequestFailed(String msg) {
                            dismissProgressDialog();
                            showToast(msg,1);
                        }

                        @Override
                        public void onFail(String message) {
                            dismissProgressDialog();
                            showToast("未知错误");
                        }
                    });
        }
    }


}
