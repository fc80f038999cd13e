/*
 * Shows a three-column grid of album items: afterCreate builds the RecyclerView and its
 * AlbumAdapter, then fills the adapter with entries from DataServer. Item clicks reach
 * onItemClick, which does nothing.
 */
package cn.lanvovio.www.one.view.diary;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.adapter.AlbumAdapter;
import cn.lanvovio.www.utils.data.DataServer;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AlbumActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private AlbumAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected String setPageTitle() {
        return "相册";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // initRecyclerView must run first, because initData calls setNewData on the adapter it
        // creates.
        initRecyclerView();
        initData();
    }

    private void initData() {
        // The raw List from DataServer goes straight to the adapter; 10 is the count asked for.
        List data = DataServer.getData(10);
        adapter.setNewData(data);
    }

    private void initRecyclerView(){
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AlbumAdapter(R.layout.album_item);
        adapter.openLoadAnimation();
        // The activity itself receives item taps through onItemClick.
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
