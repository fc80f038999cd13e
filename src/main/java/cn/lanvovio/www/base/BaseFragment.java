/*
 * Gives fragments the same shell as the screens. onCreateView inflates fragment_lazy, nests the
 * subclass layout, wires the overlays, binds views, runs afterCreate and then the first lazyLoad.
 * setUserVisibleHint records visibility and calls lazyLoad again, while onDestroyView clears
 * mIsInitView and unbinds, so lazyLoad can run when there are no views. The overlay, toast and
 * progress helpers mirror those of BaseActivity.
 */
package cn.lanvovio.www.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.lanvovio.www.R;
import cn.lanvovio.www.utils.baseF.ProgressDialogUtils;

/**
 * Base fragment. The subclass layout sits in the fragment_lazy shell with the loading, empty,
 * error and no-network overlays; views are bound after the layout is in place, then afterCreate
 * runs. lazyLoad runs once the views are ready and again on every visibility change, with
 * mIsVisible and mIsInitView telling the subclass which.
 */
public abstract class BaseFragment extends Fragment {

    // 是否对用户可见,标志位
    protected boolean mIsVisible = false;
    // 是否在View初始化完成后,标志位
    protected boolean mIsInitView = false;

    private Unbinder unbinder;
    private ProgressDialogUtils mProgressDialog;
    private StateViews mStateViews;

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    /**
     * Called from both onCreateView and setUserVisibleHint, including while mIsInitView is false,
     * so a subclass checks both flags before touching views.
     */
    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here, because the framework adds the returned view to the container itself.
        View view = inflater.inflate(R.layout.fragment_lazy, container, false);
        // Attached at once, so the subclass layout is nested in the shell's content_fragment
        // before binding.
        inflater.inflate(getLayoutId(), (ViewGroup) view.findViewById(R.id.content_fragment), true);
        mStateViews = new StateViews(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNetworkViewRefresh();
            }
        });
        // Kept so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);
        afterCreate(savedInstanceState);
        // Set before the first lazyLoad so that the subclass sees the views as ready.
        mIsInitView = true;
        lazyLoad();
        return view;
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
        // Cleared so that a lazyLoad from a later visibility change does not use views that are
        // about to be unbound.
        mIsInitView = false;
        unbinder.unbind();
    }

    /**
     * The retry of the error and no-network views. Subclasses load again after calling this.
     */
    public void onNetworkViewRefresh() {
        showContentView();
    }

    public void showContentView() {
        mStateViews.show(0);
    }

    public void showLoadingView() {
        mStateViews.show(R.id.loadingView);
    }

    public void showEmptyView() {
        mStateViews.show(R.id.emptyView);
    }

    public void showErrorView() {
        mStateViews.show(R.id.errorView);
    }

    public void showNoNetworkView() {
        mStateViews.show(R.id.noNetworkView);
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    private ProgressDialogUtils getProgressDialog() {
        if (mProgressDialog == null) {
            // Built with getActivity, so first use must come while the fragment is attached.
            mProgressDialog = new ProgressDialogUtils(getActivity(), R.style.progress_dialog);
        }
        return mProgressDialog;
    }

    public void showProgressDialog() {
        getProgressDialog().showProgressDialog();
    }

    public void dismissProgressDialog() {
        getProgressDialog().dismissProgressDialog();
    }

    public void showProgressSuccess(String msg) {
        getProgressDialog().showProgressSuccess(msg);
    }

    public void showProgressFail(String msg) {
        getProgressDialog().showProgressFail(msg);
    }

    public void LogUtil(String tag, String msg) {
        Log.d(tag, msg);
    }
}
