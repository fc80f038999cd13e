/*
 * Shows one diary book for a user: a paged list of diary entries fetched from the server, framed
 * by a header that opens the album and a footer holding a two-column grid, three inflated reply
 * rows and a link to all replies. afterCreate reads the user and book ids from the Intent, shows
 * the top bar only when the stored user id matches, builds the list, then requests page data
 * through Api.diaryDetail. A response with page one replaces the list, and later pages are
 * appended to it. onRestart repeats the request, so the list is reloaded whenever the user comes
 * back to this screen.
 */
package cn.lanvovio.www.one.view.diary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.adapter.DiaryListAdapter;
import cn.lanvovio.www.one.adapter.DiaryListFootAdapter;
import cn.lanvovio.www.one.model.DiaryBean;
import cn.lanvovio.www.one.view.acbutton.CreateDiaryNextActivity;
import cn.lanvovio.www.two.view.RevertAllActivity;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.SpUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import retrofit2.Response;

public class DiaryListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.update_diary)
    RelativeLayout mUpdate_diary;
    @BindView(R.id.home_diaryList_top)
    LinearLayout mHome_diaryList_top;
    private DiaryListAdapter adapter;
    private DiaryListFootAdapter footAdapter;
    private int mPage = 1;
    private View header_view,footer_view;
    private LinearLayout diary_footer_add;
    /**
     * Ids are read from the Intent extras "use_id" and "book_id", and are 0 when the extra is
     * missing.
     */
    private int user_id,book_id;
    private Api mApi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diary_list;
    }

    @Override
    protected String setPageTitle() { return "日记心得"; }

    @Override
    protected Boolean ShowToolBar() { return true; }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Everything below, including mApi and the list, is set up only when an Intent is present;
        // initData depends on the mApi created here.
        if (intent != null){
            user_id = intent.getIntExtra("use_id",0);
            book_id = intent.getIntExtra("book_id",0);
            mApi = HttpUtils.getRetrofit().create(Api.class);
            String id = SpUtils.getUserId(this);
            if (id != null){
                // The ids are compared as text: a stored id of "42" matches user_id 42, so the
                // owner sees the top bar, while any other id or no stored id hides it.
                if (TextUtils.equals(id,user_id+""))
                    mHome_diaryList_top.setVisibility(View.VISIBLE);
                else
                    mHome_diaryList_top.setVisibility(View.GONE);
            }else {
                mHome_diaryList_top.setVisibility(View.GONE);
            }

            initRecyclerView();
            initData();
        }

    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DiaryListAdapter(R.layout.diary_item);
        adapter.openLoadAnimation();
        adapter.setOnItemClickListener(this);
        // Header and footer are inflated before add(), which fills the diary_footer_add found in
        // initFooterView, and before both are attached to the adapter.
        initHeaderView();
        initFooterView();
        add();
        adapter.addHeaderView(header_view);
        adapter.addFooterView(footer_view);
        mRecyclerView.setAdapter(adapter);
    }

    private void initHeaderView(){
        header_view = getLayoutInflater().inflate(R.layout.diary_headerview,null);
        // The activity is the click listener here; its onClick sends R.id.before to AlbumActivity.
        header_view.findViewById(R.id.before).setOnClickListener(this);
    }

    private void initFooterView(){
        // The footer carries its own RecyclerView, a two-column grid backed by
        // DiaryListFootAdapter, nested inside the main list.
        footer_view = getLayoutInflater().inflate(R.layout.diary_footerview,null);
        diary_footer_add = footer_view.findViewById(R.id.diary_footer_add);
        footer_view.findViewById(R.id.diary_footer_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DiaryListActivity.this,RevertAllActivity.class));
            }
        });
        RecyclerView footer_recyclerView = footer_view.findViewById(R.id.diary_footer_recyclerView);
        footer_recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        footAdapter = new DiaryListFootAdapter(R.layout.diary_footerview_item);
        footer_recyclerView.setAdapter(footAdapter);
    }

    private void initData(){
        // showLoadingView is called before the request; each callback then switches to the
        // content, empty or error view.
        showLoadingView();
        mApi.diaryDetail(user_id, book_id, mPage)
        .enqueue(new MyCallback<BaseCallModel<DiaryBean>>() {
            @Override
            public void onSuc(Response<BaseCallModel<DiaryBean>> response) {
                showContentView();
                BaseCallModel<DiaryBean> body = response.body();
                assert body != null;
                DiaryBean data = body.data;
                // Paging state comes from the server: current_page and TOTAL_PAGE are overwritten
                // on every successful response.
                current_page = data.getCurrentpage();
                TOTAL_PAGE = data.getTotalpage();
                // Nothing changes when either value is below 1. Example: currentpage 1 of
                // totalpage 3 calls loadMoreComplete, sets the URL prefix and replaces the list;
                // currentpage 3 of 3 skips loadMoreComplete; currentpage 2 appends its entries
                // instead.
                if (TOTAL_PAGE >= 1 && current_page >= 1){
                    if (current_page < TOTAL_PAGE) {
                        adapter.loadMoreComplete();
                    }
                    List<DiaryBean.Diary2Bean> diary_list = data.getDiary();
                    // A null or empty diary list leaves the adapter's current data untouched.
                    if (diary_list != null && diary_list.size() > 0){
                        if (current_page == 1){
                            // The URL prefix is taken only from the first page; later pages append
                            // without updating it.
                            adapter.setUrl(data.getUrl_prefix());
                            adapter.setNewData(diary_list);
                        }else {
                            adapter.addData(diary_list);
                        }
                    }
                }

            }

            @Override
            public void onRequestFailed(String msg) {
                showEmptyView();
            }

            @Override
            public void onFail(String message) {
                showErrorView();
            }
        });
    }

    @OnClick({R.id.update_diary})
    public void setViewClick(View v){
        switch (v.getId()){
            case R.id.update_diary:
                // Opens CreateDiaryNextActivity with the marker extra update_diary and this
                // screen's book_id; user_id is not passed.
                Intent intent = new Intent(this, CreateDiaryNextActivity.class);
                intent.putExtra("update_diary","update_diary");
                intent.putExtra("book_id",book_id);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs when the activity comes back from the stopped state, for example after a screen
        // opened from here closes, and reloads the list from the server.
        current_page = 1;
        initData();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; only R.id.before is then acted on here.
        super.onClick(v);
        switch (v.getId()){
            case R.id.before:
                startActivity(new Intent(this, AlbumActivity.class));
                break;
        }
    }

    private void add(){
        // Clearing first keeps exactly three revert_item rows in the footer if add runs again.
        diary_footer_add.removeAllViews();
        for (int i = 0;i < 3;i++){
            View view = getLayoutInflater().inflate(R.layout.revert_item,diary_footer_add,false);
            diary_footer_add.addView(view);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * The paging fields are filled from each server response in initData.
     */
    private int current_page;
    private int TOTAL_PAGE;
}
