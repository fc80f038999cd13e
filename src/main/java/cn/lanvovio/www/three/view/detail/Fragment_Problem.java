/*
 * Shows a list of question-and-answer entries. newInstance stores the list as a parcelable
 * ArrayList in the arguments, and onCreate reads it back into mList. onCreateView then inflates
 * one item row per entry, with the question as title and the answer as content. Rows are added in
 * list order to a LinearLayout, so an empty list leaves the container empty.
 */
package cn.lanvovio.www.three.view.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.three.model.GoodsDetailBean;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Problem extends Fragment {
    public static final String ARGUMENT = "argument";
    private String mArgument;
    private ArrayList<GoodsDetailBean.NormalQuestionBean> mList;


    //获取传入的值
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments are read here, before onCreateView iterates mList.
            mList = bundle.getParcelableArrayList(ARGUMENT);
        }
    }

    //提供一个静态方法用于创建fragment实例（当然这个不是必须的）
    public static Fragment_Problem newInstance(List msg) {
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList of parcelable elements, such as the
        // NormalQuestionBean entries read back in onCreate. Any other List type fails with
        // ClassCastException.
        bundle.putParcelableArrayList(ARGUMENT, (ArrayList) msg);
        Fragment_Problem contentFragment = new Fragment_Problem();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_problem, container, false);
        LinearLayout f_pb_addView = (LinearLayout) rootView.findViewById(R.id.f_pb_addView);
        // Clears the container first, so the only rows are those added below, even if the layout
        // declares children in it.
        f_pb_addView.removeAllViews();
        for (int i = 0; i < mList.size(); i++) {
            // Inflating with the container as parent but without attaching keeps the row's layout
            // params from the item XML. addView below does the actual attaching.
            View add_view = LayoutInflater.from(getContext()).inflate(R.layout.f_pb_item, f_pb_addView, false);
            TextView title = (TextView) add_view.findViewById(R.id.title);
            TextView content = (TextView) add_view.findViewById(R.id.content);
            title.setText(mList.get(i).getQuestion());
            content.setText(mList.get(i).getAnswer());

            f_pb_addView.addView(add_view);
        }
        return rootView;
    }
}
