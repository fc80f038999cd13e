/*
 * A screen with two tabs, one QuestionF and one AnswerF, switched by a CommonTabLayout that places
 * them in the q_n_content container. afterCreate first runs initData, which builds the fragment
 * list and one TabEntity per title and hands both to setTabData, and then runs initTab to select
 * the first tab. Titles and fragments are matched by index, so mTitles and mFragments must keep
 * the same order and length.
 */
package cn.lanvovio.www.four.view.qa;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.model.TabEntity;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class QuestionAnswerActivity extends BaseActivity {
    @BindView(R.id.order_tab)
    CommonTabLayout mOrder_tab;

    private String[] mTitles = {"问题","回答"};
    private ArrayList<CustomTabEntity> list = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_answer;
    }

    @Override
    protected String setPageTitle() {
        return "我的发布";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initData();
        initTab();
    }

    private void initData() {
        // Both fragments get an empty argument, so their mArgument values carry nothing.
        mFragments.add(QuestionF.newInstance(""));
        mFragments.add(AnswerF.newInstance(""));
        for (String title : mTitles){
            list.add(new TabEntity(title,0,0));
        }
        mOrder_tab.setTabData(list,this, R.id.q_n_content,mFragments);
    }

    private void initTab() {
        // Index 0 is the QuestionF tab because it was added first. Both listener callbacks are
        // empty, so switching content is left to the tab layout, which was given the fragments in
        // setTabData.
        mOrder_tab.setCurrentTab(0);
        mOrder_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
}
