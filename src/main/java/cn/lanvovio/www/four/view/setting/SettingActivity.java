/*
 * Settings screen that shows BaseActivity's toolbar with a fixed title. Clicking one of its four
 * rows opens the matching screen for person info, phone change, password change or questions.
 * Clicks arrive through the ButterKnife binding, so afterCreate has nothing to set up.
 */
package cn.lanvovio.www.four.view.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    /**
     * Reused by every click; it holds only the most recent Intent and is not read anywhere else.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected String setPageTitle() {
        return "设置";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
    }


    @OnClick({R.id.setting_info, R.id.setting_change_phone, R.id.person_change_password,R.id.setting_question})
    public void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.person_change_password:
                intent = new Intent(this, ChangePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_info:
                intent = new Intent(this, PersonInfoActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_change_phone:
                intent = new Intent(this, PhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.setting_question:
                intent = new Intent(this, QuestionActivity.class);
                startActivity(intent);
                break;
            // Only the four ids listed in @OnClick are bound, so the binding never sends a click
            // that reaches this branch.
            default:
                break;
        }
    }
}
