/*
 * Shows the refund detail screen and, once created, fills the refunds_add container with three
 * copies of the refunds_detail_item layout. The rows get no data from code. addView clears the
 * container first, so calling it again still leaves exactly three rows.
 */
package cn.lanvovio.www.four.view.order;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;

public class RefundsDetailActivity extends BaseActivity {


    @BindView(R.id.refunds_add)
    LinearLayout mRefunds_add;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refunds_detail;
    }

    @Override
    protected String setPageTitle() {
        return "退款详情";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        addView();
    }

    private void addView() {
        mRefunds_add.removeAllViews();
        for (int i = 0; i < 3; i++) {
            // Passing the parent with attachToRoot false gives the row the container's layout
            // params, while the addView call below attaches it once.
            View view = getLayoutInflater().inflate(R.layout.refunds_detail_item, mRefunds_add,false);
            mRefunds_add.addView(view);
        }
    }
}
