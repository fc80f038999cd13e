/*
 * Shows the points page with a toolbar, and its instruction view opens InstructionActivity; there
 * is no other setup or behaviour.
 */
package cn.lanvovio.www.four.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;

public class IntegralActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected String setPageTitle() {
        return "赚积分";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    /**
     * Only one id is bound, and the default branch simply ignores any other view passed in.
     */
    @OnClick({R.id.instruction})
    public void setViewClick(View v){
        switch (v.getId()){
            case R.id.instruction:
                startActivity(new Intent(this,InstructionActivity.class));
                break;
            default:
                break;
        }
    }
}
