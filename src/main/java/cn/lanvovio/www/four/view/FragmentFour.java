/*
 * Shows the signed-in user's profile page: afterCreate builds the API client, the wave header and
 * two count badges, then initData fetches the profile and fills the name, avatar, counters and
 * badges. Click handling sends each bound view to its own screen, and also handles logging out and
 * clearing the image cache. State is shared through SpUtils: the user id chooses whose profile is
 * loaded, a refresh flag makes onResume reload once, and a saved shopping-cart count lets
 * onHiddenChanged restore the cart badge without a network call.
 */
package cn.lanvovio.www.four.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseFragment;
import cn.lanvovio.www.base.MainActivity;
import cn.lanvovio.www.four.model.UserInfoBean;
import cn.lanvovio.www.four.view.order.OrderActivity;
import cn.lanvovio.www.four.view.person.PersonActivity;
import cn.lanvovio.www.four.view.qa.QuestionAnswerActivity;
import cn.lanvovio.www.four.view.setting.ChangePasswordActivity;
import cn.lanvovio.www.four.view.setting.PersonInfoActivity;
import cn.lanvovio.www.four.view.setting.PhoneActivity;
import cn.lanvovio.www.four.view.setting.QuestionActivity;
import cn.lanvovio.www.four.view.setting.SettingActivity;
import cn.lanvovio.www.one.view.StoryActivity;
import cn.lanvovio.www.three.view.ShopCarActivity;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.WaveHelper;
import cn.lanvovio.www.utils.WaveView;
import cn.lanvovio.www.utils.baseF.ActivityUtils;
import cn.lanvovio.www.utils.dialog.BackDialog;
import cn.lanvovio.www.utils.glide.GlideCatchUtil;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Response;

public class FragmentFour extends BaseFragment {
    /**
     * Bundle key under which newInstance stores its string and onCreate reads it back.
     */
    public static final String ARGUMENT = "argument";
    @BindView(R.id.my_wave)
    WaveView mMy_wave;
    @BindView(R.id.person_img)
    CircleImageView mPerson_img;
    @BindView(R.id.user_name)
    TextView mUser_name;
    @BindView(R.id.user_notepad)
    TextView mUser_notepad;
    @BindView(R.id.user_answer)
    TextView mUser_answer;
    @BindView(R.id.user_focus)
    TextView mUser_focus;
    @BindView(R.id.user_fans)
    TextView mUser_fans;
    @BindView(R.id.f_four_shop_car)
    TextView mShop_car;
    /**
     * Holds the string passed to newInstance, or null when the fragment had no arguments bundle.
     */
    private String mArgument;

    /**
     * Drives the wave animation; it is started in onResume and cancelled in onPause, so
     * afterCreate must have run initWave before the first onResume.
     */
    private WaveHelper mWaveHelper;
    /**
     * Most recent profile from getUser; it stays null until the first successful response, and the
     * edit-profile click passes whatever it holds at that moment.
     */
    private UserInfoBean userInfo_body;
    private Api mApi;
    /**
     * Cart-count badge drawn on the cart view; its number is also saved to SpUtils so it can be
     * reapplied when the fragment is shown again.
     */
    private QBadgeView badgeView;
    /**
     * Diary-count badge drawn on the notepad view; only initData updates it.
     */
    private QBadgeView badgeView2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is null when the fragment was constructed directly rather than through
        // newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArgument = bundle.getString(ARGUMENT);
        }
    }

    /**
     * Factory that puts the argument into a bundle before the fragment is attached, so it survives
     * re-creation and is read back in onCreate.
     */
    public static FragmentFour newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        FragmentFour contentFragment = new FragmentFour();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    /**
     * Nothing is deferred here; loading happens in afterCreate and, when flagged, in onResume.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_four;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        LogUtil("FragmentFour", "onCreateView");
        // The Retrofit service must exist before initData runs below, because every profile
        // request goes through it.
        mApi = HttpUtils.getRetrofit().create(Api.class);
        initWave();
        // Both badges use the same style, with offsets and padding given in dp because the
        // trailing true flags mark them as dp values.
        badgeView = new QBadgeView(getContext());
        badgeView.bindTarget(mShop_car);
        badgeView.setGravityOffset(24, 9, true);
        badgeView.setBadgeBackgroundColor(Color.parseColor("#ff546a"));
        badgeView.setBadgePadding(3, true);
        badgeView.setBadgeTextSize(8, true);
        badgeView.setShowShadow(false);
        badgeView2 = new QBadgeView(getContext());
        badgeView2.bindTarget(mUser_notepad);
        badgeView2.setGravityOffset(24, 9, true);
        badgeView2.setBadgeBackgroundColor(Color.parseColor("#ff546a"));
        badgeView2.setBadgePadding(3, true);
        badgeView2.setBadgeTextSize(8, true);
        badgeView2.setShowShadow(false);
        initData();
    }

    /**
     * Loads the stored user's profile asynchronously and copies each non-empty field onto the
     * views; fields that are empty leave the view's previous text or image in place.
     */
    private void initData() {
        String id = SpUtils.getUserId(getContext());
        // With no stored user id, no request is sent and the views keep their layout defaults.
        if (id != null) {
            mApi.getUser(id).enqueue(new MyCallback<BaseCallModel<UserInfoBean>>() {
                @Override
                public void onSuc(Response<BaseCallModel<UserInfoBean>> response) {
                    BaseCallModel<UserInfoBean> body = response.body();
                    assert body != null;
                    userInfo_body = body.data;
                    // The server returns a relative avatar path, so IMG_BASE_URL is prefixed
                    // before Glide loads it into the round image.
                    String per_logo = userInfo_body.getPer_logo();
                    if (!TextUtils.isEmpty(per_logo)) {
                        Glide.with(getContext())
                                .load(UrlUtils.IMG_BASE_URL + per_logo)
                                .into(mPerson_img);
                    }
                    String nike_name = userInfo_body.getPer_nickname();
                    String per_name = userInfo_body.getPer_name();
                    // The nickname wins and the real name is a fallback: nickname "" with name
                    // "Li" shows "Li", while nickname "Kit" shows "Kit".
                    if (TextUtils.isEmpty(nike_name)) {
                        mUser_name.setText(per_name);
                    } else {
                        mUser_name.setText(nike_name);
                    }
                    String diary = userInfo_body.getPer_diary();
                    if (!TextUtils.isEmpty(diary)) {
                        // The diary count arrives as a string, so it is parsed to an int for the
                        // badge; "3" shows a badge of 3.
                        badgeView2.setBadgeNumber(Integer.valueOf(diary));
                    }
                    String answer = userInfo_body.getPer_answer();
                    if (!TextUtils.isEmpty(answer)) {
                        mUser_answer.setText(answer);
                    }
                    String fans = userInfo_body.getPer_fans();
                    if (!TextUtils.isEmpty(fans)) {
                        mUser_fans.setText(fans);
                    }
                    String focus = userInfo_body.getPer_focus();
                    if (!TextUtils.isEmpty(focus)) {
                        mUser_focus.setText(focus);
                    }
                    // The cart count goes both to the badge and to SpUtils, and onHiddenChanged
                    // later reads it back from SpUtils.
                    String shop_car = userInfo_body.getPer_shopcar();
                    if (!TextUtils.isEmpty(shop_car)) {
                        badgeView.setBadgeNumber(Integer.valueOf(shop_car));
                        SpUtils.setBadgeNumber(getContext(), Integer.valueOf(shop_car));
                    }
                }

                // Both failure callbacks do nothing, so the page keeps whatever it showed before
                // the request.
                @Override
                public void onRequestFailed(String str) {
                }

                @Override
                public void onFail(String message) {
                }

            });
        }
    }


    /**
     * Sets up the header wave: a zero-width, fully transparent border, a semi-transparent white
     * back wave over a solid white front wave, and a square shape.
     */
    private void initWave() {
        //水波纹设置
        mMy_wave.setBorder(0, Color.parseColor("#00000000"));
        // The helper wraps the view and is what onResume and onPause start and cancel.
        mWaveHelper = new WaveHelper(mMy_wave);
        mMy_wave.setWaveColor(
                Color.parseColor("#66ffffff"),
                Color.parseColor("#ffffff"));
        mMy_wave.setWaterLevelRatio(0.3f);
        mMy_wave.setShapeType(WaveView.ShapeType.SQUARE);
    }

    /**
     * Routes every bound click by view id; most cases just open an activity, and the notepad
     * counter and the diary entry fall through to the same diary screen.
     */
    @OnClick({R.id.user_notepad, R.id.f_four_collect, R.id.f_four_qn, R.id.f_four_diary,
            R.id.f_four_order, R.id.f_four_discounts, R.id.f_four_setting, R.id.person_change_password,
            R.id.f_four_integral, R.id.setting_clear, R.id.setting_info, R.id.login_out,
            R.id.setting_change_phone, R.id.setting_question, R.id.about_me, R.id.f_four_shop_car,
            R.id.f_four_follow, R.id.f_four_fans, R.id.person_img})
    public void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.f_four_order://订单
                startActivity(new Intent(getContext(), OrderActivity.class));
                break;
            case R.id.f_four_discounts:
                startActivity(new Intent(getContext(), DiscountsActivity.class));
                break;
            case R.id.f_four_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;

            case R.id.setting_info: {//资料编辑
                Intent intent = new Intent(getContext(), PersonInfoActivity.class);
                // Passes the loaded profile so the edit screen can prefill it; before the first
                // successful load this extra is null.
                intent.putExtra("userInfo", userInfo_body);
                startActivity(intent);
                break;
            }
            case R.id.user_notepad://记事本
            case R.id.f_four_diary:
                startActivity(new Intent(getContext(), PersonDiaryActivity.class));
                break;
            case R.id.f_four_collect:
                startActivity(new Intent(getContext(), CollectActivity.class));
                break;
            case R.id.f_four_integral:
                startActivity(new Intent(getContext(), IntegralActivity.class));
                break;
            case R.id.setting_question:
                startActivity(new Intent(getContext(), QuestionActivity.class));
                break;
            case R.id.login_out://退出登录
                // Logging out only happens after confirmation; cancel just closes the dialog.
                BackDialog backDialog = BackDialog.newInstance("确认退出当前账号吗？");
                backDialog.setCallListener(new BackDialog.callListener() {
                    @Override
                    public void clickCancel() {
                        backDialog.dismiss();
                    }

                    @Override
                    public void clickSure() {
                        backDialog.dismiss();
                        // The steps run in this order: clear the stored user id, close every
                        // activity tracked by ActivityUtils, then start MainActivity, so the new
                        // MainActivity is not among the ones removed.
                        SpUtils.setUserId(getContext(), null);
                        ActivityUtils.removeAllActivity();
                        startActivity(new Intent(getContext(), MainActivity.class));
                    }
                });
                backDialog.show(getFragmentManager());
                break;
            case R.id.about_me:
                startActivity(new Intent(getContext(), StoryActivity.class));
                break;
            case R.id.person_img:
                startActivity(new Intent(getContext(), PersonActivity.class));
                break;
            case R.id.f_four_qn:
                startActivity(new Intent(getContext(), QuestionAnswerActivity.class));
                break;
            case R.id.f_four_shop_car:
                startActivity(new Intent(getContext(), ShopCarActivity.class));
                break;
            case R.id.f_four_follow:
                startActivity(new Intent(getContext(), FollowActivity.class));
                break;
            case R.id.f_four_fans:
                startActivity(new Intent(getContext(), FansActivity.class));
                break;
            case R.id.person_change_password:
                startActivity(new Intent(getContext(), ChangePasswordActivity.class));
                break;
            case R.id.setting_change_phone:
                startActivity(new Intent(getContext(), PhoneActivity.class));
                break;
            case R.id.setting_clear:
                // The disk cache is cleared on the click thread, and its boolean result decides
                // whether a success or a failure message is shown.
                showProgressDialog();
                if (GlideCatchUtil.getInstance().clearCacheDiskSelf()) {
                    dismissProgressDialog();
                    showProgressSuccess("清除成功");
                } else {
                    dismissProgressDialog();
                    showProgressFail("清除失败");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Restarts the wave and reloads the profile only when SpUtils holds the refresh flag; onPause
     * clears that flag, so each time it is set it causes one reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        mWaveHelper.start();
        if (SpUtils.getRefresh(getContext())) {
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mWaveHelper.cancel();
        // Clearing the flag here means a later resume does not reload unless something sets the
        // flag again.
        SpUtils.setRefresh(getContext(), false);
    }

    /**
     * Switching the fragment back to visible does not call onResume, so the cart badge is
     * reapplied from the count last saved in SpUtils.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtil("onHiddenChanged", "onHiddenChanged" + hidden);
        if (!hidden) {
            int number = SpUtils.getBadgeNumber(getContext());
            badgeView.setBadgeNumber(number);
        }
    }

}
