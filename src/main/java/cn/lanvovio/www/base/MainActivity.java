/*
 * Hosts four bottom tabs and keeps them unusable until a first location fix. onCreate starts a
 * single-shot AMap request. Success stores the city, hides the waiting overlay, then attaches the
 * RadioGroup listener and checks home; failure shows the overlay and requests again. Each tab
 * change runs one transaction that hides the created fragments and adds the chosen one on first
 * use or shows it afterwards. The personal tab redirects to login when no user id is stored. The
 * location client is stopped in onStop, re-requested in onRestart while still waiting, and
 * destroyed in onDestroy.
 */
package cn.lanvovio.www.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.lanvovio.www.R;
import cn.lanvovio.www.four.view.FragmentFour;
import cn.lanvovio.www.one.view.FragmentOne;
import cn.lanvovio.www.one.view.login.LoginActivity;
import cn.lanvovio.www.three.view.FragmentThree;
import cn.lanvovio.www.two.FragmentTwo;
import cn.lanvovio.www.utils.ShowToastUtils;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.baseF.ActivityUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import q.rorbin.badgeview.Badge;

public class MainActivity extends AppCompatActivity implements RadioGroup.OnCheckedChangeListener, AMapLocationListener {

    /**
     * Each stays null until its tab is first chosen, or until onAttachFragment picks up an
     * instance the FragmentManager attaches. Once set, it is only hidden and shown, never
     * reassigned.
     */
    private FragmentOne mFragmentOne;
    private FragmentTwo mFragmentTwo;
    private FragmentThree mFragmentThree;
    private FragmentFour mFragmentFour;
    private FragmentManager fm;
    private Badge badgeView;
    /**
     * Window in milliseconds within which a second back press exits.
     */
    private static final long TIME = 2000;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show it.
     */
    private long exitTime;
    RadioButton mHome;
    RadioButton mLike;
    RadioButton mLocation;
    RadioButton mMe;
    RadioGroup mRadioGroup;
    /**
     * Created in initLocation. startLocation runs again after a failed fix and in onRestart; the
     * client is stopped in onStop and destroyed in onDestroy.
     */
    private AMapLocationClient mLocationClient;
    private Button button;
    /**
     * Waiting overlay shown until the first successful fix; onRestart reads its visibility to
     * decide whether to ask for a fix again.
     */
    private LinearLayout animation_view;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fm = getSupportFragmentManager();
        Log.e("MainActivity", "onCreate");
        // Registers this activity so ActivityUtils.removeAllActivity, called on the second back
        // press, can close it.
        ActivityUtils.addActivity(MainActivity.this);
        initView();
        // Started after initView, since onLocationChanged uses animation_view and the radio
        // buttons it finds.
        initLocation();

    }


    /**
     * 初始化定位
     */
    private void initLocation() {

        //初始化client
        mLocationClient = new AMapLocationClient(MyApplication.getContext());
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否仅定位一次
        mLocationOption.setOnceLocation(true);
        //设置是否获取最新的定位结果
        mLocationOption.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位回调
        mLocationClient.setLocationListener(this);
        //启动定位
        mLocationClient.startLocation();
    }

    private void initView() {
        animation_view = (LinearLayout) findViewById(R.id.animation_view);
        button = (Button) findViewById(R.id.button);
        mHome = (RadioButton) findViewById(R.id.rb_home);
        mLike = (RadioButton) findViewById(R.id.rb_like);
        mLocation = (RadioButton) findViewById(R.id.rb_location);
        mMe = (RadioButton) findViewById(R.id.rb_me);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result is ignored without another request.
        if (aMapLocation != null) {
            // A zero error code takes the success branch; any other code counts as failure.
            if (aMapLocation.getErrorCode() == 0) {
                String locationCity = aMapLocation.getCity();
                // Stores the city name minus its last character. For example, a 4-character name
                // is stored as its first 3. A fix without a city name stores nothing.
                if (!TextUtils.isEmpty(locationCity)) {
                    SpUtils.setCity(MainActivity.this, locationCity.substring(0, locationCity.length() - 1));
                }
                // The tabs only become usable here: the listener is attached and home checked
                // after a successful fix, so no fragment exists before one.
                animation_view.setVisibility(View.GONE);
                initOnListener();
                // 定位成功回调信息，设置相关消息
            } else {
                // On failure the overlay returns, a toast shows and a new single fix is requested
                // at once. Failures keep retrying until one succeeds or onStop stops the client.
                if (animation_view.getVisibility() == View.GONE) {
                    animation_view.setVisibility(View.VISIBLE);
                }
                ShowToastUtils.showToast("定位失败，请检查网络！");
                mLocationClient.startLocation();
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }


    /**
     * The listener is set before home is checked so that checking home reaches onCheckedChanged
     * and adds the home fragment.
     */
    private void initOnListener() {
        mRadioGroup.setOnCheckedChangeListener(this);
        mHome.setChecked(true);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Every created fragment is hidden first, then the chosen one is added with its tag on
        // first use or shown, so only the chosen one stays visible after the commit.
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        hideFragment(fragmentTransaction);
        switch (checkedId) {
            case R.id.rb_home:
                if (mFragmentOne == null) {
                    mFragmentOne = FragmentOne.newInstance("d");
                    fragmentTransaction.add(R.id.sub_content, mFragmentOne, "fr01");
                } else {
                    fragmentTransaction.show(mFragmentOne);
                }
                break;
            case R.id.rb_location:
                if (mFragmentTwo == null) {
                    mFragmentTwo = FragmentTwo.newInstance("d");
                    fragmentTransaction.add(R.id.sub_content, mFragmentTwo, "fr02");
                } else {
                    fragmentTransaction.show(mFragmentTwo);
                }
                break;
            case R.id.rb_like:
                if (mFragmentThree == null) {
                    mFragmentThree = FragmentThree.newInstance("d");
                    fragmentTransaction.add(R.id.sub_content, mFragmentThree, "fr03");
                } else {
                    fragmentTransaction.show(mFragmentThree);
                }
                break;
            case R.id.rb_me:
                // Without a stored user id, the selection moves back to home and the login screen
                // opens. Returning here skips setTabState and the commit below.
                if (SpUtils.getUserId(this) == null) {
                    mMe.setChecked(false);
                    mHome.setChecked(true);
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (mFragmentFour == null) {
                    mFragmentFour = FragmentFour.newInstance("d");
                    fragmentTransaction.add(R.id.sub_content, mFragmentFour, "fr04");
                } else {
                    fragmentTransaction.show(mFragmentFour);
                }
                break;
        }
        setTabState();
        //中间建立多Fragment事务，点击rb时避免其他的也运行，如列表加载或获取。
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mFragmentOne != null) {
            transaction.hide(mFragmentOne);
        }
        if (mFragmentTwo != null) {
            transaction.hide(mFragmentTwo);
        }
        if (mFragmentThree != null) {
            transaction.hide(mFragmentThree);
        }
        if (mFragmentFour != null) {
            transaction.hide(mFragmentFour);
        }
    }


    /**
     * Recolours all four tabs after each change: the checked button gets main_color and every
     * other one gets two_level, through the four matching helpers below.
     */
    private void setTabState() {
        setHomeState();
        setLikeState();
        setLocationState();
        setMeState();
    }

    private void setHomeState() {
        if (mHome.isChecked()) {
            mHome.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        } else {
            mHome.setTextColor(ContextCompat.getColor(this, R.color.two_level));
        }

    }

    private void setLikeState() {
        if (mLike.isChecked()) {
            mLike.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        } else {
            mLike.setTextColor(ContextCompat.getColor(this, R.color.two_level));
        }
    }

    private void setLocationState() {
        if (mLocation.isChecked()) {
            mLocation.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        } else {
            mLocation.setTextColor(ContextCompat.getColor(this, R.color.two_level));
        }
    }

    private void setMeState() {
        if (mMe.isChecked()) {
            mMe.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        } else {
            mMe.setTextColor(ContextCompat.getColor(this, R.color.two_level));
        }
    }


    /**
     * Only the first event of a back press counts; other keys and repeats return false so default
     * handling continues. Back is consumed, so the activity is not finished by default. With
     * exitTime 0, a press at 10000 ms gives 10000 > 2000, so the toast shows and exitTime becomes
     * 10000. A press at 11500 gives 1500, not over 2000, so all registered activities close. A
     * press at 12100 would give 2100 and only toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getRepeatCount() == 0)) {

            if ((System.currentTimeMillis() - exitTime) > TIME) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                ActivityUtils.removeAllActivity();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fills a field only while it is null, such as for fragments the FragmentManager restores with
     * the activity, so onCheckedChanged shows them instead of adding a second copy. Fragments
     * added by onCheckedChanged are already assigned before they attach.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (mFragmentOne == null && fragment instanceof FragmentOne) {
            mFragmentOne = (FragmentOne) fragment;
        }
        if (mFragmentTwo == null && fragment instanceof FragmentTwo) {
            mFragmentTwo = (FragmentTwo) fragment;
        }
        if (mFragmentThree == null && fragment instanceof FragmentThree) {
            mFragmentThree = (FragmentThree) fragment;
        }
        if (mFragmentFour == null && fragment instanceof FragmentFour) {
            mFragmentFour = (FragmentFour) fragment;
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("MainActivity", "onRestart");
        // onStop dropped the request; ask again while the tabs still wait for the first fix.
        if (animation_view.getVisibility() == View.VISIBLE) {
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("MainActivity", "onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("MainActivity", "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("MainActivity", "onPause");
    }

    /**
     * Pairs with onRestart, which asks for a fix again only while the waiting overlay is still
     * visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Log.e("MainActivity", "onStop");
        if (null != mLocationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onStop()时调用stopLocation()或stopAssistantLocation()，以随时停止定位，节省电量
             */
            mLocationClient.stopLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        Log.e("MainActivity", "onDestroy");
    }
}
