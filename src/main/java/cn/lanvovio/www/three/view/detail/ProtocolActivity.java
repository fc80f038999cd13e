/*
 * Shows the service agreement page. BaseActivity is given the layout, the page title and a visible
 * toolbar, and no setup runs after creation.
 */
package cn.lanvovio.www.three.view.detail;

import android.os.Bundle;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;

public class ProtocolActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    protected String setPageTitle() {
        return "服务";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }
}
