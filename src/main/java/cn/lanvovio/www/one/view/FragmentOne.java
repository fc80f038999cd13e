/*
 * Shows the home screen: it fetches the home data once, builds a ViewPager of child pages from it
 * linked to a sliding tab bar, and handles a floating action button and a search entry.
 * afterCreate creates the API and shows a loading view before requesting the data. Every outcome
 * switches back to the content view, and on success the same data feeds both the pager adapter and
 * the update dialog. The floating button needs a stored user id and sends the user to login
 * without one.
 */
package cn.lanvovio.www.one.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseFragment;
import cn.lanvovio.www.one.adapter.OnePagerAdapter;
import cn.lanvovio.www.one.model.HomeBean;
import cn.lanvovio.www.one.view.acbutton.AskQuestionsActivity;
import cn.lanvovio.www.one.view.acbutton.DiaryOrderActivity;
import cn.lanvovio.www.one.view.login.LoginActivity;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.dialog.HomeDialog;
import cn.lanvovio.www.utils.update.UpdateManager;

import com.flyco.tablayout.SlidingTabLayout;

import retrofit2.Response;

public class FragmentOne extends BaseFragment {
    public static final String ARGUMENT = "argument";
    @BindView(R.id.one_vp)
    ViewPager mViewPager;
    @BindView(R.id.home_tabLayout)
    SlidingTabLayout mHome_tabLayout;
    private String mArgument;
    //进行网络请求的api
    private Api mApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArgument = bundle.getString(ARGUMENT);
        }
    }

    /**
     * Stores the argument in the fragment arguments so onCreate can read it back after recreation.
     */
    public static FragmentOne newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        FragmentOne contentFragment = new FragmentOne();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The API must exist before initData sends the request.
        mApi = HttpUtils.getRetrofit().create(Api.class);
        showLoadingView();
        initData();
    }

    @Override
    protected void lazyLoad() {

    }






    @OnClick({R.id.float_btn,R.id.search})
    public void setViewClick(View v){
        switch (v.getId()){
            case  R.id.float_btn:
                // An empty stored user id counts as not logged in and opens login instead of the
                // dialog.
                String userId = SpUtils.getUserId(getContext());
                if(TextUtils.isEmpty(userId)){
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else {
                    HomeDialog dialog = new HomeDialog();
                    dialog.setCallListener(new HomeDialog.callListener() {
                        @Override
                        public void clickPublish() {
                            // Each choice closes the dialog before opening its screen.
                            dialog.dismiss();
                            startActivity(new Intent(getContext(), DiaryOrderActivity.class));
                        }

                        @Override
                        public void clickQuestion() {
                            dialog.dismiss();
                            startActivity(new Intent(getContext(), AskQuestionsActivity.class));
                        }
                    });
                    dialog.show(getChildFragmentManager());
                }
                break;
            case R.id.search:
               startActivity(new Intent(getContext(),SearchActivity.class));
                break;
        }
    }


    private void initData() {
        mApi.getHome().enqueue(new MyCallback<BaseCallModel<HomeBean>>() {
            @Override
            public void onSuc(Response<BaseCallModel<HomeBean>> response) {
                // The loading view is cleared on success and on both failure paths, so it never
                // stays on screen after a response.
                showContentView();
                BaseCallModel<HomeBean> body = response.body();
                assert body != null;
                HomeBean data = body.data;
                initVp(data);
                HomeBean.updataBean updateBean = data.getUpdata();
                UpdateManager instance = UpdateManager.getInstance();
                instance.setDialog(updateBean.getContent());
                // The version code comes as a string and is parsed with Integer.valueOf, so a
                // non-numeric value throws here.
                instance.setVersionCode(Integer.valueOf(updateBean.getVersionCode()), updateBean.getVersionName());//版本号和版本名称
                instance.setDownLoadUrl(updateBean.getLoadUrl(),"lanvovio.apk");//设置下载的链接和apk名
                // True means the downloaded apk is installed once the download finishes.
                instance.isOpenApk(true);//下载完成是否安装
                instance.ShowDialog(getActivity());
            }

            @Override
            public void onRequestFailed(String msg) {
                showContentView();
            }

            @Override
            public void onFail(String message) {
                showContentView();
            }
        });
    }

    private void initVp(HomeBean homeBean) {
        OnePagerAdapter onePagerAdapter = new OnePagerAdapter(getChildFragmentManager(),homeBean);
        // Keeps one page on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(onePagerAdapter);
        // Must come after setAdapter, as the tab bar builds its tabs from the pager's adapter.
        mHome_tabLayout.setViewPager(mViewPager);
    }


}
