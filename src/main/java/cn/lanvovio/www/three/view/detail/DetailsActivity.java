/*
 * Shows one product's detail screen. The product id comes from the launching intent, and both
 * afterCreate and the error view's refresh call initData. Its request fills goods_data, hasCollect
 * and classify_list, then places a scroll fragment and a web-page fragment in the two containers.
 * Clicks and the selection dialog share mTag_select_position and mTag_num, which nowBuy and
 * UpShopCar read to build an order list or a cart request. A user id that is empty or "0" counts
 * as logged out, and each buy, cart or favourite action sends such a user to LoginActivity
 * instead. The cart badge count is kept in SpUtils so it is still there after leaving this screen.
 */
package cn.lanvovio.www.three.view.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.model.LoginBean3;
import cn.lanvovio.www.one.view.login.LoginActivity;
import cn.lanvovio.www.three.model.GoodsDetailBean;
import cn.lanvovio.www.three.model.UpOrderBean;
import cn.lanvovio.www.three.view.MakeAppActivity;
import cn.lanvovio.www.three.view.ShopCarActivity;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.dialog.DetailDialog;
import cn.lanvovio.www.utils.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Response;

public class DetailsActivity extends BaseActivity {
    /**
     * Product id read from the intent; it is -1 when the extra is absent, and every request sends
     * it as a decimal string.
     */
    private int goods_id;
    private int mTag_select_position = 0;//当前选中的分类
    private int mTag_num = 1;//当前选择的数量
    /**
     * Logged-in user id from SpUtils. initData replaces an empty value with "0", while onResume
     * stores it as read, so the checks below test both empty and "0".
     */
    private String userId;
    /**
     * Reused order list; nowBuy clears it first, so it holds exactly one entry when passed to
     * MakeAppActivity.
     */
    private ArrayList<UpOrderBean> mList_up = new ArrayList<>();
    private GoodsDetailBean goods_data;
    private Api mApi;
    private Fragment_ScrollView fragment_scrollView;
    /**
     * Product variants from the detail response; null until the first request succeeds, and
     * mTag_select_position indexes into it.
     */
    private List<GoodsDetailBean.ProductBean> classify_list;
    private Boolean hasCollect;//是否收藏

    @BindView(R.id.shop_car)
    ImageView mShop_car;
    private QBadgeView badgeView;//购物车小图标

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    protected String setPageTitle() {
        return "产品详情";
    }

    @Override
    protected Boolean ShowToolBar() {
        return false;
    }

    /**
     * Looks up the network API, the product id and the cart badge, then starts the first load;
     * badgeView must exist before onResume reads it.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            mApi = HttpUtils.getRetrofit().create(Api.class);
            goods_id = intent.getIntExtra(UrlUtils.GOODS_DETAIL, -1);
            badgeView = new QBadgeView(this);
            // Attaches the badge to the cart icon so later setBadgeNumber calls draw the count
            // over it.
            badgeView.bindTarget(mShop_car);
            badgeView.setGravityOffset(5, 3, true);
            badgeView.setBadgeBackgroundColor(0xffff546a);
            badgeView.setBadgePadding(3, true);
            badgeView.setShowShadow(false);
            badgeView.setBadgeTextSize(8, true);
            initData();
        }
    }

    /**
     * Loads the detail with the stored user id, or "0" when there is none, so the server can
     * report this user's favourite state. Each call, including a retry, builds new fragments that
     * replace the previous ones.
     */
    private void initData() {
        userId = SpUtils.getUserId(this);
        if (TextUtils.isEmpty(userId)) {
            userId = "0";
        }
        showLoadingView();
        mApi.getGoodsDetail("" + goods_id, userId).enqueue(new MyCallback<BaseCallModel<GoodsDetailBean>>() {
            @Override
            public void onSuc(Response<BaseCallModel<GoodsDetailBean>> response) {
                showContentView();
                BaseCallModel<GoodsDetailBean> body = response.body();
                assert body != null;
                goods_data = body.data;
                int c_state = goods_data.getCollection_state();
                // Only a state of exactly 1 counts as favourited; any other value makes the first
                // toggle in collection() take the add branch.
                hasCollect = c_state == 1;
                classify_list = goods_data.getProduct();

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                fragment_scrollView = Fragment_ScrollView.newInstance("", goods_data);
                transaction.replace(R.id.first, fragment_scrollView);
                Fragment_ViewPager fragment_vp = Fragment_ViewPager.newInstance(UrlUtils.BASE_URL + goods_data.getWeb_url());
                transaction.replace(R.id.second, fragment_vp);
                // Allowing state loss keeps the commit from throwing when the reply arrives after
                // the activity has saved its state, for example while it is in the background.
                transaction.commitAllowingStateLoss();

                // The scroll fragment's own trigger opens the same variant dialog as the bottom
                // buttons.
                fragment_scrollView.setOnShowListener(new Fragment_ScrollView.ShowListener() {
                    @Override
                    public void ShowClick() {
                        //弹出dialog
                        showDialog();
                    }
                });
            }

            // A server-side refusal shows the empty view with the server's message; a transport
            // failure below shows the error view, whose refresh reloads the detail.
            @Override
            public void onRequestFailed(String msg) {
                showEmptyView();
                showToast(msg);
            }

            @Override
            public void onFail(String message) {
                showErrorView();
            }
        });
    }

    /**
     * The error view's tap loads the detail again.
     */
    @Override
    public void onNetworkViewRefresh() {
        super.onNetworkViewRefresh();
        initData();
    }

    /**
     * Rereads the user id so a login made in LoginActivity takes effect on return, and shows the
     * cart count last saved by UpShopCar.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //显示右上角购物车数量
        userId = SpUtils.getUserId(this);

        int badgeNumber = SpUtils.getBadgeNumber(this);
        badgeView.setBadgeNumber(badgeNumber);
    }

    @OnClick({R.id.detail_back, R.id.detail_add_shop_car, R.id.detail_now_buy, R.id.detail_share, R.id.shop_car})
    public void setViewClick(View v) {
        // Until the detail has loaded only back and the cart button act; the others need its data.
        if (fragment_scrollView == null && v.getId() != R.id.detail_back && v.getId() != R.id.shop_car) {
            return;
        }
        // A true result from the fragment means no variant is chosen yet, so the buy and cart
        // cases open the dialog instead of acting. The value stays false while the fragment is
        // missing.
        boolean classState = fragment_scrollView != null && fragment_scrollView.getClassState();
        switch (v.getId()) {
            case R.id.detail_back:
                //返回
                finish();
                break;
            case R.id.detail_add_shop_car:
                //加入购物车
                if (TextUtils.isEmpty(userId) || userId.equals("0")) {//未登录状态
                    startActivity(new Intent(this, LoginActivity.class));
                    showToast("请先登录");
                    break;
                }
                // Products without variants cannot be bought here, since nowBuy and UpShopCar both
                // index into classify_list.
                if (classify_list.size() <= 0) {
                    showToast("暂无分类");
                } else {
                    if (classState) {
                        showDialog();
                    } else {
                        UpShopCar();
                    }
                }
                break;
            case R.id.detail_now_buy:
                //立即购买
                if (TextUtils.isEmpty(userId) || userId.equals("0")) {//未登录状态
                    startActivity(new Intent(this, LoginActivity.class));//登录
                    showToast("请先登录");
                    break;
                }
                if (classify_list.size() <= 0) {
                    showToast("暂无分类");
                } else {
                    if (classState) {
                        showDialog();
                    } else {
                        nowBuy();
                    }
                }
                break;
            case R.id.detail_share:
                //详情分享
                //String 图片， String 标题，String 内容，String 分享连接，boolean是否收藏
                String img_url = UrlUtils.IMG_BASE_URL + goods_data.getThumb_img();
                String goods_name = goods_data.getName();
                String web_url = UrlUtils.BASE_URL + goods_data.getWeb_url();
                // The title and content both receive the product name; hasCollect lets the dialog
                // show the current favourite state.
                ShareDialog shareDialog = ShareDialog.newInstance(img_url, goods_name, goods_name, web_url, hasCollect);
                shareDialog.setCallListener(new ShareDialog.shareListener() {
                    @Override
                    public void clickCollect() {
                        shareDialog.dismiss();
                        collection();
                    }

                    @Override
                    public void clickCopy() {
                        // Copies the product's web link to the clipboard, labelled with the
                        // product name.
                        shareDialog.dismiss();
                        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(goods_name, web_url));
                    }
                });
                shareDialog.show(getSupportFragmentManager());
                break;
            case R.id.shop_car:
                //点击购物车
                if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
                    startActivity(new Intent(this, ShopCarActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));//登录
                    showToast("请先登录");
                }
                break;
        }
    }

    /**
     * Toggles the favourite: it deletes it when hasCollect is true and adds it otherwise. The flag
     * flips only when the server confirms, so after a failed call the next tap tries the same
     * action again.
     */
    private void collection() {
        if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
            if (hasCollect) {
                //取消收藏
                mApi.delCollect(userId, "" + goods_id).enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
                    @Override
                    public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                        hasCollect = false;
                        showToast("取消收藏成功");
                    }

                    @Override
                    public void onRequestFailed(String msg) {
                        showToast("取消收藏失败");
                    }

                    @Override
                    public void onFail(String message) {
                        showToast("访问出现错误");
                    }
                });
            } else {
                mApi.putCollect(userId, "" + goods_id).enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
                    @Override
                    public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                        hasCollect = true;
                        showToast("收藏成功");
                    }

                    @Override
                    public void onRequestFailed(String msg) {
                        showToast("收藏失败");
                    }

                    @Override
                    public void onFail(String message) {
                        showToast("访问出现错误");
                    }
                });
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            showToast("请先登录");
        }
    }

    private void showDialog() {
        // The dialog opens on the last chosen variant and quantity, so reopening it keeps the
        // user's previous choice.
        DetailDialog dialog = DetailDialog.newInstance(this.goods_data, mTag_select_position, mTag_num);
        dialog.setClickListener(new DetailDialog.clickListener() {
            @Override
            public void clickBySelect(int position, String number) {
                //选择项目
                mTag_select_position = position;
                // The dialog reports the quantity as text; Integer.valueOf throws
                // NumberFormatException for input that is not a decimal number.
                mTag_num = Integer.valueOf(number);
                // Mirrors the choice into the scroll fragment, whose getClassState then decides
                // whether the dialog's buttons may proceed.
                fragment_scrollView.setClassView(mTag_select_position, mTag_num);
            }

            @Override
            public void addCar() {
                //加入购物车
                if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
                    // Checked again here because a variant may still be unselected while the
                    // dialog is open; the dialog stays up until one is chosen.
                    boolean classState = fragment_scrollView.getClassState();
                    if (classState) {
                        //如果分类为未选取则不执行操作
                        showToast("请选择项目");
                    } else {
                        dialog.dismiss();
                        UpShopCar();
                    }
                } else {
                    dialog.dismiss();
                    startActivity(new Intent(DetailsActivity.this, LoginActivity.class));//登录
                    showToast("请先登录");
                }
            }

            @Override
            public void DialogNowBuy() {
                //立即购买
                if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
                    boolean classState = fragment_scrollView.getClassState();
                    if (classState) {
                        //如果分类为未选取则不执行操作
                        showToast("请选择项目");
                    } else {
                        dialog.dismiss();
                        nowBuy();
                    }
                } else {
                    dialog.dismiss();
                    startActivity(new Intent(DetailsActivity.this, LoginActivity.class));//登录
                    showToast("请先登录");
                }
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Builds a single-line order from the chosen variant and quantity and hands it to
     * MakeAppActivity. For example, with variant 1 chosen and quantity 2, the entry carries the
     * id, prices and name of classify_list.get(1) with count 2.
     */
    private void nowBuy() {
        mList_up.clear();
        GoodsDetailBean.ProductBean classifyBean = classify_list.get(mTag_select_position);
        assert classifyBean != null;
        int g_c_id = classifyBean.getProduct_id();
        String g_c_price = classifyBean.getPrice();
        String g_c_res_price = classifyBean.getRes_price();
        String g_c_name = classifyBean.getPro_name();
        mList_up.add(new UpOrderBean(0, goods_id, goods_data.getName(), g_c_price, mTag_num, UrlUtils.IMG_BASE_URL + goods_data.getThumb_img(),
                g_c_id, g_c_res_price, g_c_name));
        //下单
        Intent intent = new Intent(DetailsActivity.this, MakeAppActivity.class);
        // "1" is the order type passed with this launch; the order list travels as a parcelable
        // extra under UrlUtils.MAKE_ORDER.
        intent.putExtra("make_type", "1");
        intent.putParcelableArrayListExtra(UrlUtils.MAKE_ORDER, mList_up);
        startActivity(intent);
    }

    /**
     * Adds the chosen variant and quantity to the server cart, sending all ids as strings. The
     * progress dialog is dismissed on every outcome.
     */
    private void UpShopCar() {
        showProgressDialog();
        GoodsDetailBean.ProductBean classifyBean = classify_list.get(mTag_select_position);
        int g_c_id = classifyBean.getProduct_id();
        //加入购物车
        mApi.putGoodsCar(userId, "" + goods_id, "" + g_c_id, "" + mTag_num).enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
            @Override
            public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                dismissProgressDialog();
                showToast("加入购物车成功");
                BaseCallModel<LoginBean3> body = response.body();
                assert body != null;
                String msg = body.msg;
                // The reply's msg carries the cart's new item count as a number. A msg of "3" sets
                // the badge to 3 and stores 3, so onResume shows it after the user returns.
                badgeView.setBadgeNumber(Integer.valueOf(msg));
                SpUtils.setBadgeNumber(DetailsActivity.this, Integer.valueOf(msg));
            }

            @Override
            public void onRequestFailed(String msg) {
                dismissProgressDialog();
                showToast(msg);
            }

            @Override
            public void onFail(String message) {
                dismissProgressDialog();
                showToast("访问出现错误");
            }
        });
    }
}
