/*
 * Shows a static information page with a toolbar and a fixed title; afterCreate does nothing, so
 * the layout supplies all of the content.
 */
package cn.lanvovio.www.four.view;

import android.os.Bundle;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;

public class InstructionActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instruction;
    }

    @Override
    protected String setPageTitle() {
        return "了解美分";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }
}
