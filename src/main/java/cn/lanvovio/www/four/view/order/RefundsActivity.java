/*
 * Shows a toolbar screen titled by setPageTitle with the activity_refunds layout; afterCreate does
 * nothing, so everything shown comes from the layout alone.
 */
package cn.lanvovio.www.four.view.order;

import android.os.Bundle;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;

public class RefundsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refunds;
    }

    @Override
    protected String setPageTitle() {
        return "申请退款";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }
}
