/*
 * Shows a project picker made of a category list and a flow of tag chips for the chosen category.
 * Tapping a category rebuilds the tag adapter for that category's tags. With the "choose" extra
 * equal to 1, chips toggle in and out of tag_list (at most three), and the picks are mirrored as
 * removable views in a top row. The toolbar button then returns tag_list with result code 1; in
 * any other mode, tapping a chip opens CreateDiaryActivity. Selection is stored on the ClassyBean
 * objects themselves, so a chip keeps its state when the user switches categories and back.
 */
package cn.lanvovio.www.one.view.acbutton;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.adapter.ProjectAdapter;
import cn.lanvovio.www.one.adapter.SearchAdapter;
import cn.lanvovio.www.utils.data.DataModel2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ChooseProjectActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    private ProjectAdapter mAdapter;
    private SearchAdapter mSearchAdapter;
    @BindView(R.id.toolbar_next)
    TextView toolbar_next;
    @BindView(R.id.project_recyclerView)
    RecyclerView mProjectRecyclerView;
    @BindView(R.id.search_recyclerView)
    RecyclerView mSearchRecyclerView;
    @BindView(R.id.project_tag)
    TagFlowLayout mProject_tag;
    @BindView(R.id.project_add_tag)
    LinearLayout mProject_add_tag;
    @BindView(R.id.project_edit)
    EditText mProject_edit;
    private TagAdapter tagAdapter;
    /**
     * Holds the current picks in multi-select mode. It shares the same objects as the category
     * lists, and removal goes through ArrayList.remove's equals matching.
     */
    private ArrayList<DataModel2.ClassyBean> tag_list = new ArrayList<>();
    /**
     * Category order here matches the adapter positions, because this same list is handed to
     * setNewData.
     */
    private List<DataModel2> total_list = new ArrayList<>();
    private List<DataModel2.ClassyBean> class_list1 = new ArrayList<>();
    private List<DataModel2.ClassyBean> class_list2 = new ArrayList<>();
    private List<DataModel2.ClassyBean> class_list3 = new ArrayList<>();
    /**
     * 1 means multi-select; it stays 0 when the extra is absent or the intent is null.
     */
    private int chooseMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_project;
    }

    @Override
    protected String setPageTitle() {
        return "选择项目";
    }

    @Override
    protected Boolean ShowToolBar() {
        return false;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            chooseMode = intent.getIntExtra("choose", 0);
            if (chooseMode == 1) {
                toolbar_next.setText("确认");
            }
        }
        // Both adapters must exist before initData calls setNewData and initTag.
        initRecyclerView();
        initTopRecyclerView();
        initData();
        initEdit();
    }

    private void initRecyclerView() {
        mProjectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ProjectAdapter(R.layout.project_item);
        mAdapter.openLoadAnimation();
        mAdapter.setOnItemClickListener(this);
        mProjectRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds a fresh adapter and a fresh click listener on every category switch. position is
     * captured so the listeners can find the category in total_list.
     */
    private void initTag(final int position, List<DataModel2.ClassyBean> list) {
        tagAdapter = new TagAdapter<DataModel2.ClassyBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, DataModel2.ClassyBean classyBean) {
                TextView tag_view = (TextView) getLayoutInflater().inflate(R.layout.project_tag_tv, mProject_tag, false);
                tag_view.setText(classyBean.getTitle());
                // Chip colors come from the bean's select flag, so a redraw after a toggle shows
                // the new state.
                if (classyBean.getSelect()) {
                    tag_view.setBackgroundResource(R.drawable.shape_appraise_tag_bg_press3);
                    tag_view.setTextColor(ContextCompat.getColor(ChooseProjectActivity.this, R.color.white));
                } else {
                    tag_view.setBackgroundResource(R.drawable.shape_project_tag_bg);
                    tag_view.setTextColor(ContextCompat.getColor(ChooseProjectActivity.this, R.color.one_level));
                }
                return tag_view;
            }
        };
        if (chooseMode == 1) {
            // Multi-select mode: up to 3 tags, shown at the top
            mProject_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int po, FlowLayout parent) {
                    // Looks the bean up through total_list and the captured position. This yields
                    // the same list initTag received, so po indexes the tapped chip.
                    DataModel2 dataModel2 = total_list.get(position);
                    List<DataModel2.ClassyBean> classyBeen = dataModel2.getmList();
                    DataModel2.ClassyBean classy = classyBeen.get(po);
                    if (classy.getSelect()) {
                        classy.setSelect(false);
                        tag_list.remove(classy);
                    } else {
                        // With three already picked, a fourth tap shows a toast and returns false,
                        // leaving both the flag and tag_list unchanged.
                        if (tag_list.size() >= 3) {
                            showToast("最多选择3个", Toast.LENGTH_SHORT);
                            return false;
                        }
                        classy.setSelect(true);
                        tag_list.add(classy);
                    }
                    // The top row is rebuilt and the chips are redrawn together, so both views
                    // agree on the selection.
                    addTopView();
                    tagAdapter.notifyDataChanged();
                    return true;
                }
            });
        } else {
            // Also caps the flow layout's own built-in selection at one chip.
            mProject_tag.setMaxSelectCount(1);
            mProject_tag.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int po, FlowLayout parent) {
                    DataModel2 dataModel2 = total_list.get(position);
                    List<DataModel2.ClassyBean> classyBeen = dataModel2.getmList();
                    DataModel2.ClassyBean classy = classyBeen.get(po);
                    showToast(classy.getTitle(),Toast.LENGTH_SHORT);
                    // Only the title is toasted; the chosen bean is not passed to
                    // CreateDiaryActivity.
                    startActivity(new Intent(ChooseProjectActivity.this,CreateDiaryActivity.class));
                    return true;
                }
            });
        }
        mProject_tag.setAdapter(tagAdapter);
    }

    /**
     * Rebuilds the whole top row from tag_list. Each row view captures its own bean t, so a tap
     * removes exactly that tag.
     */
    private void addTopView() {
        mProject_add_tag.removeAllViews();
        for (int i = 0; i < tag_list.size(); i++) {
            final DataModel2.ClassyBean t = tag_list.get(i);
            View view = getLayoutInflater().inflate(R.layout.choose_pro_add, mProject_add_tag, false);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            tv.setText(t.getTitle());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast(t.getTitle(), Toast.LENGTH_SHORT);
                    // Clearing the flag makes the matching chip redraw as unselected on the notify
                    // below.
                    t.setSelect(false);
                    tag_list.remove(t);
                    // Rebuilding from inside the click discards the tapped view along with the
                    // rest of the row.
                    addTopView();
                    tagAdapter.notifyDataChanged();
                }
            });
            mProject_add_tag.addView(view);
        }
    }

    /**
     * Fills three hard-coded categories of four tags each, then shows the first category's tags so
     * the flow is not empty on open.
     */
    private void initData() {
        class_list1.add(new DataModel2.ClassyBean("标签11"));
        class_list1.add(new DataModel2.ClassyBean("标签12"));
        class_list1.add(new DataModel2.ClassyBean("标签13"));
        class_list1.add(new DataModel2.ClassyBean("标签14"));
        total_list.add(new DataModel2("标题1", class_list1));
        class_list2.add(new DataModel2.ClassyBean("标签21"));
        class_list2.add(new DataModel2.ClassyBean("标签22"));
        class_list2.add(new DataModel2.ClassyBean("标签23"));
        class_list2.add(new DataModel2.ClassyBean("标签24"));
        total_list.add(new DataModel2("标题2", class_list2));
        class_list3.add(new DataModel2.ClassyBean("标签31"));
        class_list3.add(new DataModel2.ClassyBean("标签32"));
        class_list3.add(new DataModel2.ClassyBean("标签33"));
        class_list3.add(new DataModel2.ClassyBean("标签34"));
        total_list.add(new DataModel2("标题3", class_list3));
        mAdapter.setNewData(total_list);
        DataModel2 dataModel2 = total_list.get(0);
        initTag(0, dataModel2.getmList());
    }

    /**
     * The search list gets an adapter and an empty click handler, but no data is given to it here.
     */
    private void initTopRecyclerView() {
        mSearchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchAdapter = new SearchAdapter(R.layout.search_item);
        mSearchAdapter.openLoadAnimation();
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mSearchRecyclerView.setAdapter(mSearchAdapter);
    }

    /**
     * Every watcher callback is empty, so typing in the search field changes nothing yet.
     */
    private void initEdit() {
        mProject_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.toolbar_next})
    public void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_next:
                // In any mode other than 1 the button does nothing.
                if (chooseMode == 1) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("tag", tag_list);
                    // Result code 1 with the "tag" extra is exactly what AskQuestionsActivity
                    // checks before rebuilding its tag row.
                    setResult(1, intent);
                    finish();
                }
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks the tapped category in the list adapter, then swaps the tag flow to that
        // category's tags through initTag.
        mAdapter.setSelect(position);
        DataModel2 dataModel2 = total_list.get(position);
        initTag(position, dataModel2.getmList());
    }
}
