/*
 * Provides the diary tab of the profile page as a vertical list. newInstance saves an argument
 * string in the fragment's arguments, and onCreate reads it back into mArgument. afterCreate first
 * sets up the RecyclerView and adapter, then puts six sample entries into mList_item, alternating
 * between two label lists.
 */
package cn.lanvovio.www.four.view.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseFragment;
import cn.lanvovio.www.four.adapter.PersonDiaryAdapter;
import cn.lanvovio.www.one.model.OneListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PersonDiaryF extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private PersonDiaryAdapter adapter;
    /**
     * 存放fragment的Argument的key
     */
    public static final String ARGUMENT = "argument";
    /**
     * 存放argument的实际value
     */
    private String mArgument;
    /**
     * Holds the sample entries built in initData.
     */
    private List<OneListBean> mList_item = new ArrayList<OneListBean>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made without newInstance, and then mArgument
        // stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            //获取当前argument值
            mArgument = bundle.getString(ARGUMENT);
        }
    }

    /**
     * 获取实例添加参数
     *
     * @param argument
     * @return 返回当前带有argument参数的实例
     */
    public static PersonDiaryF newInstance(String argument) {
        // Passing the value through the arguments bundle, not a constructor, lets it come back
        // when Android recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        PersonDiaryF contentFragment = new PersonDiaryF();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_fragment;
    }

    /**
     * Has no body, so all setup happens in afterCreate.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The RecyclerView and adapter are set up before the sample data is built.
        initRecyclerView();
        initData();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PersonDiaryAdapter(R.layout.person_diary_item);
        // openLoadAnimation makes rows animate the first time they appear.
        adapter.openLoadAnimation();
        // Row taps come back to this fragment's onItemClick.
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void initData() {
        // label1 has five entries and label2 has four.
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

        // Three passes with two adds each give six entries, ordered label1, label2, label1 and so
        // on.
        for (int i = 0; i < 3; i++) {
            mList_item.add(new OneListBean("用户名", label1));
            mList_item.add(new OneListBean("用户名", label2));
        }
    }

    /**
     * Row taps reach this handler, which does nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
