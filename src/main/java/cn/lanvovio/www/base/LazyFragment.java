/*
 * Base fragment that wraps each subclass layout in a shared shell with loading, error and empty
 * overlays, creates an Api proxy, and defers data loading to lazyLoad. onCreateView inflates the
 * shell, binds views, looks up the overlays, places getLayoutId's layout into the content frame,
 * calls initUi, marks the view ready and calls lazyLoad. setUserVisibleHint records visibility and
 * calls lazyLoad again.
 */
package cn.lanvovio.www.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lanvovio.www.R;
import cn.lanvovio.www.utils.HttpUtils;

public abstract class LazyFragment extends Fragment {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initUi();

    /**
     * Called from both onCreateView and setUserVisibleHint, possibly before the view exists.
     * Nothing here checks mIsVisible or mIsInitView, so an implementation must test both itself.
     * The returned int is ignored by this class.
     */
    protected abstract int lazyLoad();

    private View mView;

    // 加载中布局
    private RelativeLayout mLoadingView;
    // 错误布局
    private RelativeLayout mErrorView;
    // 空布局
    private RelativeLayout mEmptyView;



    // 是否对用户可见,标志位
    protected boolean mIsVisible = false;
    // 是否在View初始化完成后,标志位
    protected boolean mIsInitView = false;

    protected Api mApi;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_lazy, container, false);
        init();
        addChildView(inflater);
        initUi();
        mIsInitView = true;
        lazyLoad();
        return mView;
    }

    public void init(){
        unbinder = ButterKnife.bind(this, mView);
        mApi= HttpUtils.getRetrofit().create(Api.class);
        mLoadingView = (RelativeLayout)mView.findViewById(R.id.loadingView);
        mErrorView = (RelativeLayout)mView.findViewById(R.id.errorView);
        mEmptyView = (RelativeLayout)mView.findViewById(R.id.emptyView);
    }

    public void addChildView(LayoutInflater inflater){
        FrameLayout contentView = (FrameLayout) mView.findViewById(R.id.content_fragment);
        contentView.removeAllViews();
        View child = inflater.inflate(getLayoutId(), contentView, false);
        contentView.addView(child, 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = isVisibleToUser;
        lazyLoad();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are gone until onCreateView runs again, so lazyLoad must not see them
        // as ready.
        mIsInitView = false;
        unbinder.unbind();
        if (mView != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }

    }

    /**
     * Hides all three overlays so only the content frame shows. The other show methods call it
     * first, so at most one overlay is visible at a time.
     */
    public void showContentView(){
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);
    }

    public void showLoadingView(){
        showContentView();
        mLoadingView.setVisibility(View.VISIBLE);
    }


    public void showEmptyView(){
        showContentView();
        mEmptyView.setVisibility(View.VISIBLE);
    }

    public void showErrorView(){
        showContentView();
        mErrorView.setVisibility(View.VISIBLE);
    }

}
