/*
 * A fragment that shows six sample items in a vertical list through an AnswerAdapter. When the
 * base class calls afterCreate, initRecyclerView creates the layout manager and adapter, and then
 * initData fills mList_item and passes it to that adapter. The order matters, because running
 * initData first would call setNewData on a null adapter. The string given to newInstance goes
 * through the argument Bundle and is read back into mArgument in onCreate, but nothing else in the
 * class reads it.
 */
package cn.lanvovio.www.four.view.qa;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseFragment;
import cn.lanvovio.www.four.adapter.AnswerAdapter;
import cn.lanvovio.www.one.model.OneListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AnswerF extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    public static final String ARGUMENT = "argument";
    private String mArgument;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Backs the adapter. initData appends to this list rather than replacing it, so a second run
     * on the same instance would add six more rows.
     */
    private List<OneListBean> mList_item = new ArrayList<>();
    private AnswerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArgument = bundle.getString(ARGUMENT);
        }
    }

    /**
     * Arguments are set through setArguments so that the system can restore them when it recreates
     * the fragment; a value passed to a constructor would be lost then.
     */
    public static AnswerF newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        AnswerF contentFragment = new AnswerF();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.answer_f_layout;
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
        adapter = new AnswerAdapter(R.layout.answer_item);
        // The item click listener is this fragment, but its onItemClick is empty, so taps on rows
        // currently do nothing.
        adapter.openLoadAnimation();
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
        // Each of the three passes adds two beans, first with label1 (five labels) and then with
        // label2 (four), which gives rows that alternate 5, 4, 5, 4, 5, 4 labels. All three beans
        // of each kind share the same list object.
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
