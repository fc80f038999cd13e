/*
 * Shows a list of questions fetched from the server and lets each one be expanded or collapsed.
 * afterCreate builds the Retrofit Api, prepares the RecyclerView and QuestionAdapter, then starts
 * the request. The asynchronous callback replaces the adapter's data with the response's pro_list,
 * or shows a toast on failure. A tap on a child view of a row flips that question's show flag and
 * redraws the list. The page hides BaseActivity's toolbar and handles its own back button.
 */
package cn.lanvovio.www.four.view.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.four.adapter.QuestionAdapter;
import cn.lanvovio.www.four.model.QuestionBean;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Response;

public class QuestionActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private QuestionAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private Api mApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected String setPageTitle() {
        return null;
    }

    @Override
    protected Boolean ShowToolBar() {
        return false;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // mApi and the adapter must exist before getData runs, because the request uses mApi and
        // its callback writes into adapter.
        mApi =  HttpUtils.getRetrofit().create(Api.class);
        initRecyclerView();
        getData();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QuestionAdapter(R.layout.question_item);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void getData() {
        mApi.getProblem().enqueue(new MyCallback<BaseCallModel<QuestionBean>>() {
            @Override
            public void onSuc(Response<BaseCallModel<QuestionBean>> response) {
                // Retrofit delivers enqueue callbacks on Android's main thread, so the adapter can
                // be updated here directly.
                BaseCallModel<QuestionBean> body = response.body();
                assert body != null;
                QuestionBean data = body.data;
                List<QuestionBean.ProListBean> pro_list = data.getPro_list();

                // setNewData replaces the whole list rather than appending, so a repeated request
                // does not duplicate questions.
                adapter.setNewData(pro_list);

            }

            @Override
            public void onRequestFailed(String msg) {
                // onRequestFailed shows the message it receives, while onFail shows a fixed error
                // text.
                showToast(msg);
            }

            @Override
            public void onFail(String message) {
                showToast("访问出现错误");
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @OnClick({R.id.question_toolbar_back})
    public void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.question_toolbar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List data = adapter.getData();
        // The cast relies on the list holding ProListBean items, which is what getData supplies to
        // the adapter.
        QuestionBean.ProListBean question = (QuestionBean.ProListBean) data.get(position);
        // toggle the expanded state of the clicked question
        Boolean isShow = question.getShow();
        question.setShow(!isShow);

        // notifyDataSetChanged rebinds every row, not only the clicked one, so each row redraws
        // from its current show flag.
        adapter.notifyDataSetChanged();
    }
}
