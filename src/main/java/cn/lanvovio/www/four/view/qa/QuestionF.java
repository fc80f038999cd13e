/*
 * A fragment that lists six sample items in a vertical RecyclerView through a
 * PersonQuestionAdapter using the person_question_item row layout. afterCreate calls
 * initRecyclerView before initData, and the order is required because initData hands its list to
 * the adapter field that initRecyclerView assigns. The newInstance argument is stored in the
 * Bundle and copied to mArgument in onCreate, where nothing else in the class uses it. lazyLoad
 * and the item click handler are empty.
 */
package cn.lanvovio.www.four.view.qa;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseFragment;
import cn.lanvovio.www.four.adapter.PersonQuestionAdapter;
import cn.lanvovio.www.one.model.OneListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionF extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    public static final String ARGUMENT = "argument";
    private String mArgument;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Filled only by initData, which appends to it. Running afterCreate again on the same instance
     * would double the row count rather than reset it.
     */
    private List<OneListBean> mList_item = new ArrayList<>();
    private PersonQuestionAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArgument = bundle.getString(ARGUMENT);
        }
    }

    /**
     * Use this factory rather than the constructor: the Bundle set here is what onCreate reads,
     * and a fragment created directly gets a null mArgument.
     */
    public static QuestionF newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        QuestionF contentFragment = new QuestionF();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.question_f_layout;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initRecyclerView();
        initData();
    }

    @Override
    protected void lazyLoad() {

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PersonQuestionAdapter(R.layout.person_question_item);
        adapter.openLoadAnimation();
        // Taps reach onItemClick below, which is empty for now.
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void initData() {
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
        // The loop runs i = 0, 1, 2 and adds a label1 bean (five labels) and then a label2 bean
        // (four), giving six rows in that alternating order. Each bean of a kind refers to the
        // same list, not to a copy.
        for (int i = 0; i < 3; i++) {
            mList_item.add(new OneListBean("标题",label1));
            mList_item.add(new OneListBean("标题",label2));
        }
        adapter.setNewData(mList_item);

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
