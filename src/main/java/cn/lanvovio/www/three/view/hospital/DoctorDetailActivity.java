/*
 * Builds a doctor profile screen as one vertical list: a header with a photo strip, a tag flow and
 * an expandable introduction, then a run of list items, then a footer, all held by one
 * HospitalAdapter. afterCreate calls initRecyclerView before initData because the first creates
 * the adapter and the header widgets that the second fills; in the other order both are still
 * null. All content is fixed in the code: six list items, five tags, one introduction text and six
 * photo slots whose click shows their index.
 */
package cn.lanvovio.www.three.view.hospital;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.model.OneListBean;
import cn.lanvovio.www.three.adapter.HospitalAdapter;
import cn.lanvovio.www.utils.ExpandableTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Footer clicks go to onClick through setOnClickListener(this), so BaseActivity must supply
 * View.OnClickListener for this to compile; list item clicks come back through onItemClick.
 */
public class DoctorDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private HospitalAdapter adapter;
    private View header_view;
    private LinearLayout hospital_profile_addView;//医院描述
    /**
     * Backing data for the adapter; initData clears it first so that running it again does not
     * double the six items.
     */
    private List<OneListBean> mList_item = new ArrayList<>();
    /**
     * Never cleared, so each setFlow call appends the five tags again; the duplicate entry is kept
     * and shown as a second, separate chip.
     */
    private List<String> mTag_list = new ArrayList<>();
    private TagFlowLayout flow_layout;//tags
    private ExpandableTextView expand_text_view;//详细介绍
    private View foot_view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    protected String setPageTitle() {
        return "医生主页";
    }

    @Override
    protected Boolean ShowToolBar() {
        return false;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initRecyclerView();
        initData();
    }

    private void initRecyclerView() {
        initHeadView();
        // Inflated with a null parent, so the layout_* attributes on the footer's root element are
        // not applied.
        foot_view = LayoutInflater.from(this).inflate(R.layout.hospital_foot_view,null);
        foot_view.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HospitalAdapter(R.layout.hospital_item);
        adapter.setOnItemClickListener(this);
        adapter.addHeaderView(header_view);
        adapter.addFooterView(foot_view);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Inflates the header and caches its widgets; the three header fields stay null until this
     * runs.
     */
    private void initHeadView() {
        header_view = LayoutInflater.from(this).inflate(R.layout.doctor_head_view,null);
        hospital_profile_addView = (LinearLayout) header_view.findViewById(R.id.hospital_profile_addView);
        flow_layout = ((TagFlowLayout) header_view.findViewById(R.id.id_flowlayout));
        expand_text_view = (ExpandableTextView) header_view.findViewById(R.id.expand_text_view);
    }

    private void initData() {
        mList_item.clear();
        List<String> label1 = new ArrayList<>();
        List<String> label2 = new ArrayList<>();
        label1.add("那份");
        label1.add("大商股份");
        label1.add("搜房网");
        label1.add("水电费");
        label1.add("刚让发");
        label2.add("爱干净");
        label2.add("我那个");
        label2.add("自己");
        label2.add("机构");
        // Three passes with two items each give six items that alternate between the five-label
        // list and the four-label list; each of the three items of a kind shares the same list
        // instance.
        for (int i=0;i<3;i++){
            mList_item.add(new OneListBean("用户名",label1));
            mList_item.add(new OneListBean("用户名",label2));
        }
        adapter.setNewData(mList_item);
        expand_text_view.setText("美容一词可以从两个角度来理解。首选是“容”这个字，其次是“美”。“容”包括脸、仪态、和修饰三层意思。 “美”则具有形容词和动词的两层含义。形容词表明的是美容的结果和目的是美丽的好看的；动词则表明的是美容的过程，即美化和改变的意思。");
        setFlow();
        addView();
    }

    private void setFlow() {
        mTag_list.add("脸部综合");
        mTag_list.add("胸部");
        mTag_list.add("皮肤管理268预约");
        mTag_list.add("鼻部");
        mTag_list.add("鼻部");

        // Each tag becomes its own TextView inflated with flow_layout as parent but not attached,
        // so the layout params fit the flow while the library adds the view itself.
        TagAdapter<String> tagAdapter = new TagAdapter<String>(mTag_list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView inflate = (TextView) getLayoutInflater().inflate(R.layout.hospital_hot_tag, flow_layout, false);
                inflate.setText(s);
                return inflate;
            }
        };
        flow_layout.setAdapter(tagAdapter);
    }

    private void addView() {
        // Old rows are removed first so that repeated calls keep exactly six slots.
        hospital_profile_addView.removeAllViews();
        for (int i=0;i<6;i++){
            View add_top = LayoutInflater.from(this).inflate(R.layout.hospital_head_img_item, hospital_profile_addView, false);
            // The loop index becomes the view id, so the click can read it back: the third slot
            // has id 2 and shows "2".
            add_top.setId(i);
            add_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int my_id= view.getId();
                    showToast(my_id + "", Toast.LENGTH_SHORT);
                }
            });
            hospital_profile_addView.addView(add_top);
        }
    }

    /**
     * Callback method to be invoked when an item in this RecyclerView has
     * been clicked.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
