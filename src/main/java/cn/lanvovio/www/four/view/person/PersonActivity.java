/*
 * Shows a profile page with a collapsing header, its own Toolbar and two tabs, a diary list and a
 * question list, in a ViewPager. afterCreate sets the Toolbar as the action bar, makes its
 * navigation icon act as back, and fills the pager with the two fragments and their titles. The
 * activity listens for header offset changes and shows the collapsing title only once about half
 * of the header has scrolled away. The Toolbar menu comes from menu_main, and its share item shows
 * a toast.
 */
package cn.lanvovio.www.four.view.person;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.four.adapter.PersonAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.person_toolbar)
    Toolbar toolbar;
    @BindView(R.id.person_header)
    RelativeLayout mPerson_headr;
    private PersonAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_person;
    }

    @Override
    protected String setPageTitle() {
        return null;
    }

    @Override
    protected Boolean ShowToolBar() {
        // Returns false because the page uses its own Toolbar, set up in afterCreate.
        return false;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Registers this activity so onOffsetChanged gets the header's scroll offset.
        appBarLayout.addOnOffsetChangedListener(this);
        // This must come before getSupportActionBar, which is null until a Toolbar is set.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            //给左上角图标的左边加上一个返回的图标
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            //使左上角图标是否显示，如果设成false，则没有程序图标，仅仅就个标题，否则，显示应用程序图标
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // The navigation icon shown by setDisplayHomeAsUpEnabled runs the normal back action.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The fragment list and the title list are in the same order, so each fragment gets the
        // title at its own position.
        List<Fragment> list_f = new ArrayList<Fragment>();
        list_f.add(PersonDiaryF.newInstance(""));
        list_f.add(PersonQuestionF.newInstance(""));

        List<String> list_t = new ArrayList<String>();
        list_t.add("日记本");
        list_t.add("咨询");
        mAdapter = new PersonAdapter(getSupportFragmentManager(), list_f, list_t);
        mViewPager.setAdapter(mAdapter);
        // setupWithViewPager builds one tab for each pager page and labels it with the adapter's
        // page title.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * 监听Toolbar状态
     *
     * @param appBarLayout
     * @param verticalOffset
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The offset is 0 when the header is fully open and gets more negative as it collapses.
        // With a 400 px header the limit is -200, so -250 shows the title and -100 shows the blank
        // one. Java division rounds toward zero, so a 401 px header also gives -200.
        if (verticalOffset <= -mPerson_headr.getHeight() / 2) {
            collapsingToolbar.setTitle("飞翔的猪");
        } else {
            // A single space is set, not an empty string, while the header is mostly open.
            collapsingToolbar.setTitle(" ");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //toolbar加载菜单文件布局
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // show stays empty for any item other than share, so only share shows a toast.
        String show = "";
        switch (item.getItemId()) {
            case R.id.share:
                show = "分享";
                break;
        }
        if (!show.equals("")) {
            Toast.makeText(this, show, Toast.LENGTH_SHORT).show();
        }

        // Calls super on every item, including share, so the default handling still runs.
        return super.onOptionsItemSelected(item);
    }
}
