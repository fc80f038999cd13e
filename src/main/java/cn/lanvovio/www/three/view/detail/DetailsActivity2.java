/*
 * Shows one goods item's detail screen. The goods id comes from the launching intent, the detail
 * is fetched through Api, and on success the header, purchase notes, hospital block, selected
 * category and case rows are filled and a web-detail fragment is attached. The fields goods_data,
 * userId, mTag_select_position, mTag_num and hasCollect are shared by the click handlers, the
 * dialogs and the network callbacks. Buying, adding to the cart and collecting need a stored user
 * id other than "0", and buying and adding to the cart also need a category shown in class_tv.
 * Scrolling past the measured header height shows a pinned copy of the tab bar.
 */
package cn.lanvovio.www.three.view.detail;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.model.LoginBean3;
import cn.lanvovio.www.one.view.diary.DiaryListActivity;
import cn.lanvovio.www.one.view.login.LoginActivity;
import cn.lanvovio.www.one.view.login.PermissionListener;
import cn.lanvovio.www.three.model.GoodsDetailBean;
import cn.lanvovio.www.three.model.UpOrderBean;
import cn.lanvovio.www.three.view.MakeAppActivity;
import cn.lanvovio.www.three.view.ShopCarActivity;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.MyScrollView;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.dialog.BackDialog;
import cn.lanvovio.www.utils.dialog.DetailDialog;
import cn.lanvovio.www.utils.dialog.ShareDialog;
import cn.lanvovio.www.utils.glide.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

import retrofit2.Response;

/**
 * 详情页 （商品
 */
public class DetailsActivity2 extends BaseActivity implements MyScrollView.OnScrollListener {

    /**
     * Cart icon that the badge is bound to in afterCreate. Its number comes from SpUtils in
     * onResume and from the add-to-cart response.
     */
    @BindView(R.id.shop_car)
    ImageView mShop_car;
    /**
     * These views are not annotated; afterCreate looks them up with findViewById before the detail
     * request starts.
     */
    private ImageView detail_img;
    private TextView detail_title;
    private TextView now_price;//现价
    private TextView original_price;//原价
    @BindView(R.id.detail_comments)
    TextView detail_comments;
    private View make_price;//预约价
    private TextView make_num;//预约人数
    private TextView class_tv;//项目分类
    private TextView hospital_title;//医院名称
    private TextView hospital_address;//医院地址
    @BindView(R.id.validity_time)
    TextView validity_time;//有效时间
    @BindView(R.id.info)
    TextView info;//预约须知
    @BindView(R.id.process)
    TextView process;//消费流程

    private Fragment_Detail mFragmentDetail;
    private Fragment_Problem mFragmentProblem;
    /**
     * Measured height of mDetail_top after the detail loads. It is the scroll offset at which the
     * pinned tab bar appears and the target of smoothScrollTo on a tab switch. It stays 0 until
     * measured.
     */
    private int hg;
    /**
     * Null until the detail request succeeds. setViewClick ignores most clicks while it is null.
     */
    private GoodsDetailBean goods_data;

    @BindView(R.id.detail_top)
    LinearLayout mDetail_top;

    @BindView(R.id.detail_top_tab)
    LinearLayout detail_top_tab;
    @BindView(R.id.detail_detail)
    TextView detail_detail;
    @BindView(R.id.detail_problem)
    TextView detail_problem;
    @BindView(R.id.detail_detail_line)
    TextView detail_detail_line;
    @BindView(R.id.detail_problem_line)
    TextView detail_problem_line;
    @BindView(R.id.d_d_inside_line)
    TextView d_d_inside_line;
    @BindView(R.id.d_p_inside_line)
    TextView d_p_inside_line;
    @BindView(R.id.d_d_inside_tv)
    TextView d_d_inside_tv;
    @BindView(R.id.d_p_inside_tv)
    TextView d_p_inside_tv;
    @BindView(R.id.detail_case_num)
    TextView detail_case_num;
    @BindView(R.id.detail_case)
    LinearLayout mDetail_case;
    /**
     * Count bubble drawn over mShop_car.
     */
    private QBadgeView badgeView;

    @BindView(R.id.detail_scrollView)
    MyScrollView mScrollView;
    /**
     * The same list as goods_data.getProduct(), indexed by mTag_select_position.
     */
    private List<GoodsDetailBean.ProductBean> classify_list;//分类列表
    /**
     * Phone of the first store. It may be null, in which case the call step is skipped after
     * confirmation.
     */
    private String tel;
    private Api mApi;

    /**
     * -1 when the intent has no GOODS_DETAIL extra; that value is still sent to the server as
     * "-1".
     */
    private int goods_id;
    /**
     * "0" stands for a guest. Every login check compares against it, and onResume reloads it so a
     * login made elsewhere takes effect on return.
     */
    private String userId;
    /**
     * Set from collection_state on load and flipped only after a successful add or delete request.
     * It is null until the detail arrives.
     */
    private Boolean hasCollect;
    /**
     * Defaults select the first product with quantity 1, the same values setData passes to
     * setClassView.
     */
    private int mTag_select_position = 0;
    private int mTag_num = 1;
    /**
     * Reused order list; nowBuy clears it so each purchase carries exactly one item.
     */
    private ArrayList<UpOrderBean> mList_up = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_details2;
    }

    /**
     * No title and no toolbar; the layout provides its own back button, detail_back.
     */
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
        Intent intent = getIntent();
        // All setup happens inside this check, so with no intent mApi stays null and nothing is
        // loaded.
        if (intent != null) {
            // Created before initData, which issues the first request through it; collection and
            // UpShopCar use it later.
            mApi = HttpUtils.getRetrofit().create(Api.class);
            goods_id = intent.getIntExtra(UrlUtils.GOODS_DETAIL, -1);

            // The badge is styled here, but its number is set only in onResume and after an add to
            // cart.
            badgeView = new QBadgeView(this);
            badgeView.bindTarget(mShop_car);
            badgeView.setGravityOffset(5, 3, true);
            badgeView.setBadgeBackgroundColor(0xFFFF546A);
            badgeView.setBadgePadding(3, true);
            badgeView.setShowShadow(false);
            badgeView.setBadgeTextSize(8, true);

            detail_img = findViewById(R.id.detail_img);
            detail_title = findViewById(R.id.detail_title);
            now_price = findViewById(R.id.now_price);
            original_price = findViewById(R.id.original_price);
            make_price = findViewById(R.id.make_price);
            make_num = findViewById(R.id.make_num);
            class_tv = findViewById(R.id.class_tv);
            hospital_title = findViewById(R.id.hospital_title);
            hospital_address = findViewById(R.id.hospital_address);

            initData();
            // Until the header is measured hg is 0, so before the detail loads any scroll event
            // shows the pinned tab bar.
            mScrollView.setOnScrollListener(this);
        }

    }


    /**
     * An empty stored id is replaced by "0" so guests still get the detail. On success the order
     * matters: goods_data, hasCollect and classify_list are set first because setData reads them,
     * then the fragment is added, then the filled header is measured.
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
                // With assertions disabled this line checks nothing, and a null body would instead
                // fail at body.data below.
                assert body != null;
                goods_data = body.data;
                int c_state = goods_data.getCollection_state();
                // Only a state of 1 counts as collected; any other value means not collected.
                hasCollect = (c_state == 1);
                classify_list = goods_data.getProduct();
                setData();
                initFragment();
                // Measured after setData, so the height includes the loaded title, prices and
                // hospital text.
                measureWH(mDetail_top);

            }

            @Override
            public void onRequestFailed(String msg) {
                // A request the server rejects shows the empty view with the server's message. A
                // transport failure, handled below, shows the error view with a generic toast.
                showEmptyView();
                showToast(msg);
            }

            @Override
            public void onFail(String message) {
                showErrorView();
                showToast("未知错误");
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
     * Fields whose string is empty keep whatever text the layout provides. The image is loaded
     * with corner radius 10.
     */
    private void setData() {
        String good_img = UrlUtils.IMG_BASE_URL + goods_data.getThumb_img();
        if (!TextUtils.isEmpty(good_img)) {
            ImageUtils.GlideRoundImage(this, good_img, detail_img, 10);
        }
        if (!TextUtils.isEmpty(goods_data.getName())) {
            detail_title.setText(goods_data.getName());
        }
        if (!TextUtils.isEmpty(goods_data.getReview_count())) {
            detail_comments.setText("评论（" + goods_data.getReview_count() +"）");
        }
        if (!TextUtils.isEmpty(goods_data.getDiary_item_count())) {
            detail_case_num.setText("项目案例（" + goods_data.getDiary_item_count() + "）");
        }

        List<GoodsDetailBean.PurchaseNoticeBean> purchase_notice = goods_data.getPurchase_notice();
        // Only the first purchase notice is used, so the response must contain at least one entry
        // or get(0) throws.
        GoodsDetailBean.PurchaseNoticeBean bean = purchase_notice.get(0);
        if (!TextUtils.isEmpty(bean.getValidity_time())) validity_time.setText(bean.getValidity_time());
        if (!TextUtils.isEmpty(bean.getReserve_information())) info.setText(bean.getReserve_information());
        if (!TextUtils.isEmpty(bean.getConsume_process())) process.setText(bean.getConsume_process());
        make_num.setText(goods_data.getRes_count() + "人预约");
        //原价策略：需要确认是最小最大价格还是？？
        String ori_price_min = goods_data.getOri_price_min();
        String ori_price_max = goods_data.getOri_price_max();
        original_price.setText("原价：¥" + ori_price_min+"-"+ori_price_max);
        String price_min = goods_data.getPrice_min();
        String price_max = goods_data.getPrice_max();
        now_price.setText("¥"+price_min + "-" + price_max);

        // The hospital block, the first category (index 0, quantity 1) and the case rows are
        // filled after the header fields.
        setHospitalData();
        setClassView(0, 1);
        setCaseData();
    }

    /**
     * With no diary items the count reads 0 and the whole case section is hidden. Otherwise one
     * row is added per item, each opening DiaryListActivity for that diary.
     */
    private void setCaseData() {
        int size = this.goods_data.getDiary_item().size();
        if (size == 0){
            detail_case_num.setText("项目案例（0）");
            mDetail_case.setVisibility(View.GONE);
        }else {
            for (int i = 0; i <size; i++) {
                GoodsDetailBean.DiaryItemBean bean = this.goods_data.getDiary_item().get(i);
                // The parent is passed so the row gets its layout params, and false keeps inflate
                // from attaching it; addView below attaches it once.
                View view = getLayoutInflater().inflate(R.layout.detail_case_item, mDetail_case, false);
                ImageView img = view.findViewById(R.id.diary_img);
                TextView diary_user_name = view.findViewById(R.id.diary_user_name);
                TextView diary_doc = view.findViewById(R.id.diary_doc);
                TextView diary_num = view.findViewById(R.id.diary_num);
                // Image path is IMG_BASE_URL, then the response's url_prefix, then the item's
                // aft_sur.
                ImageUtils.GlideRoundImage(this,UrlUtils.IMG_BASE_URL+goods_data.getUrl_prefix()+bean.getAft_sur(),img,10);
                diary_user_name.setText(bean.getClient_name());
                diary_doc.setText(bean.getDoctor());
                diary_num.setText(bean.getDiary_count()+"篇记录");
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent =new Intent(DetailsActivity2.this, DiaryListActivity.class);
                        // DiaryListActivity receives the diary owner under "use_id" and the diary
                        // id under "book_id".
                        intent.putExtra("use_id",bean.getUse_id());
                        intent.putExtra("book_id",bean.getId());
                        startActivity(intent);
                    }
                });
                mDetail_case.addView(view);
            }
        }

    }

    /**
     * 设置  下面 医院信息的数据
     */
    public void setHospitalData() {
        // Only the first store is shown, so the store list must not be empty. Null name or address
        // keeps the layout text.
        GoodsDetailBean.StoreBean hospital_data = this.goods_data.getStore().get(0);
        String shop_name = hospital_data.getStore_name();
        if (shop_name != null) {
            hospital_title.setText(shop_name);
        }
        String position = hospital_data.getStore_address();
        if (position != null) {
            hospital_address.setText(position);
        }
        this.tel = hospital_data.getStore_phone();

    }

    /**
     * 根据 选中的 分类id  和 购比数量 布局
     *
     * @param position 当前选中的 分类id
     * @param num      购买数量
     */
    public void setClassView(int position, int num) {
        // A negative position clears the text, which getClassState then reads as "no category
        // chosen". A non-negative position must be within the product list; an empty list leaves
        // the previous text. For example, position 0 shows the first product's pro_name.
        if (position >= 0) {
            List<GoodsDetailBean.ProductBean> product = goods_data.getProduct();
            if (product.size() > 0) {
                class_tv.setText(product.get(position).getPro_name());
            }
        } else {
            class_tv.setText("");
        }
    }

    private void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The detail fragment is added once per successful load and loads BASE_URL plus web_url,
        // the same URL that sharing uses.
        mFragmentDetail = Fragment_Detail.newInstance(UrlUtils.BASE_URL + goods_data.getWeb_url());
        transaction.add(R.id.detail_fragment, mFragmentDetail, "fr01");
        transaction.commit();
    }


    @OnClick({R.id.detail_back, R.id.detail_choose, R.id.detail_share, R.id.detail_now_buy,
            R.id.detail_add_shop_car, R.id.hospital_call, R.id.detail_detail_ly, R.id.detail_pb_ly,
            R.id.shop_car, R.id.map, R.id.detail_comments, R.id.d_d_inside_ly, R.id.d_p_inside_ly})
    public void setViewClick(View v) {
        // Begun for every click but committed only by the tab branches; the other branches leave
        // it unused.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Until the detail has loaded only back and the cart button act; the others need its data.
        if (goods_data == null && v.getId() != R.id.detail_back && v.getId() != R.id.shop_car) {
            return;
        }
        switch (v.getId()) {
            case R.id.detail_back://返回
                finish();
                break;
            case R.id.shop_car://购物车
                // Guests, with an empty id or "0", are sent to login instead of the cart.
                if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
                    startActivity(new Intent(this, ShopCarActivity.class));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    showToast("请先登录");
                }
                break;
            case R.id.detail_detail_ly://内容详情
            // The outer tab bar and the pinned copy share one handler, so both stay in the same
            // state.
            case R.id.d_d_inside_ly:
                setTab(transaction);
                break;
            case R.id.detail_pb_ly://购买说明
            case R.id.d_p_inside_ly:
                setTab2(transaction);
                break;

            case R.id.detail_choose: //选择

                showDialog();

                break;
            case R.id.hospital_call://拨打电话
                // The call happens in two steps. The user first confirms, and then CALL_PHONE is
                // requested only if a phone number is known.
                final BackDialog backDialog = BackDialog.newInstance("确认拨打该电话吗？");
                backDialog.setCallListener(new BackDialog.callListener() {
                    @Override
                    public void clickCancel() {
                        backDialog.dismiss();
                    }

                    @Override
                    public void clickSure() {
                        backDialog.dismiss();
                        if (tel != null) {
                            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, new PermissionListener() {
                                @Override
                                public void onGranted() {
                                    callPhone(tel);
                                }

                                @Override
                                public void onDenied(List<String> deniedPermission) {
                                    showToast("请允许权限");
                                }
                            });
                        }
                    }
                });
                backDialog.show(getSupportFragmentManager());
                break;
            case R.id.map://地图
                Intent intent2 = new Intent(this, MapActivity.class);
                // store_position is passed through unchanged as the "latLng" extra. An empty value
                // stops the map from opening.
                GoodsDetailBean.StoreBean bean = goods_data.getStore().get(0);
                String store_position = bean.getStore_position();
                if (!TextUtils.isEmpty(store_position)) {
                    String store_name = bean.getStore_name();
                    String store_address = bean.getStore_address();
                    intent2.putExtra("latLng", store_position);//经纬度
                    intent2.putExtra("name", store_name);//医院名称
                    intent2.putExtra("address", store_address);//医院地址
                    startActivity(intent2);
                } else {
                    showToast("地址信息错误");
                }

                break;

            case R.id.detail_share: //分享
                String img_url = UrlUtils.IMG_BASE_URL + goods_data.getThumb_img();
                String goods_name = goods_data.getName();
                String web_url = UrlUtils.BASE_URL + goods_data.getWeb_url();

                // The goods name is passed as both title and text. hasCollect lets the dialog show
                // the current collect state.
                final ShareDialog shareDialog = ShareDialog.newInstance(img_url, goods_name, goods_name, web_url,hasCollect);
                shareDialog.setCallListener(new ShareDialog.shareListener() {
                    @Override
                    public void clickCollect() {
                        shareDialog.dismiss();
                        collection();
                    }

                    @Override
                    public void clickCopy() {
                        shareDialog.dismiss();
                        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(goods_name, web_url));
                    }
                });
                shareDialog.show(getSupportFragmentManager());
                break;
            case R.id.detail_comments: //评论
                Intent intent1 = new Intent(this, AppraiseActivity.class);
                intent1.putExtra(UrlUtils.COMMENTS_BEAN, "" + goods_data.getId());
                startActivity(intent1);
                break;
            case R.id.detail_now_buy://立即购买
                // Here code 1 means buy and 2 means add to cart; dialogClick uses the opposite
                // mapping.
                btnClick(1);
                break;
            case R.id.detail_add_shop_car://加入购物车
                btnClick(2);

                break;

        }
    }

    /**
     * 弹出来 选择框
     */
    private void showDialog() {
        // The dialog opens on the current category index and quantity. A selection there updates
        // the shared fields and class_tv, so later buy or cart actions use it.
        final DetailDialog dialog = DetailDialog.newInstance(goods_data, mTag_select_position, mTag_num);
        dialog.setClickListener(new DetailDialog.clickListener() {
            @Override
            public void clickBySelect(int position, String number) {
                mTag_select_position = position;
                // The dialog reports quantity as text; a non-numeric string would make
                // Integer.valueOf throw.
                mTag_num = Integer.valueOf(number);
                setClassView(mTag_select_position, mTag_num);
            }

            @Override
            public void addCar() {
                dialogClick(dialog, 1);
            }

            @Override
            public void DialogNowBuy() {
                dialogClick(dialog, 2);
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Guests go to login. An empty product list only shows a toast. If no category is shown in
     * class_tv the picker opens instead; otherwise the action runs at once with the current
     * selection. For example, code 1 with a category shown calls nowBuy.
     */
    private void btnClick(int code) {
        if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
            //查看是否选择了分类
            if (classify_list.size() <= 0) {
                showToast("暂无分类");
            } else {
                boolean classState = getClassState();
                if (classState) {
                    showDialog();
                } else {
                    if (code == 1) {
                        nowBuy();
                    } else {
                        UpShopCar();
                    }
                }
            }


        } else {
            startActivity(new Intent(this, LoginActivity.class));
            showToast("请先登录");
        }
    }

    /**
     * 弹窗里
     */
    private void dialogClick(DetailDialog dialog, int code) {
        if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
            boolean classState = getClassState();
            if (!classState) {
                dialog.dismiss();
                if (code == 2) {
                    nowBuy();
                } else {
                    UpShopCar();
                }
            } else {
                showToast("请选择项目");
            }
        } else {
            dialog.dismiss();
            startActivity(new Intent(this, LoginActivity.class));
            showToast("请先登录");
        }
    }


    /**
     * 收藏
     */
    private void collection() {
        if (!TextUtils.isEmpty(userId) && !userId.equals("0")) {
            if (hasCollect) {
                //有收藏  取消收藏
                mApi.delCollect(userId, "" + goods_id).enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
                    @Override
                    public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                        hasCollect=false;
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
                //没收藏   加入收藏
                mApi.putCollect(userId, "" + goods_id).enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
                    @Override
                    public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                        hasCollect=true;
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


    /**
     * 立即购买
     */
    private void nowBuy() {
        mList_up.clear();
        // The selected category index must be valid for classify_list; it is the index last set by
        // the picker or 0.
        GoodsDetailBean.ProductBean classifyBean = classify_list.get(mTag_select_position);
        assert (classifyBean != null);
        int g_c_id = classifyBean.getProduct_id();//子商品id
        String g_c_price = classifyBean.getPrice();//购物车价格
        String g_c_res_price = classifyBean.getRes_price();//预约价格
        String g_c_name = classifyBean.getPro_name();//子商品  名称

        // One order line is built: 0, goods id, goods name, category price, quantity, full image
        // URL, category id, reservation price and category name, in the order the UpOrderBean
        // constructor takes them.
        mList_up.add(new UpOrderBean(0, goods_id, goods_data.getName(), g_c_price, mTag_num, (UrlUtils.IMG_BASE_URL + goods_data.getThumb_img()),
                g_c_id, g_c_res_price, g_c_name));

        Intent intent = new Intent(this, MakeAppActivity.class);
        // "make_type" "1" and the parcelable list under MAKE_ORDER are what MakeAppActivity
        // receives.
        intent.putExtra("make_type", "1");
        intent.putParcelableArrayListExtra(UrlUtils.MAKE_ORDER, mList_up);
        startActivity(intent);
    }

    /**
     * 加入购物车
     */
    private void UpShopCar() {
        // The progress dialog is dismissed in each of the three callbacks below. Quantity and ids
        // are sent as strings.
        showProgressDialog();
        GoodsDetailBean.ProductBean classifyBean = classify_list.get(mTag_select_position);
        int g_c_id = classifyBean.getProduct_id();
        mApi.putGoodsCar(userId, "" + goods_id, "" + g_c_id, "" + mTag_num).enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
            @Override
            public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                dismissProgressDialog();
                showToast("加入购物车成功");
                BaseCallModel<LoginBean3> body = response.body();
                assert body != null;
                // On success the server's msg field is read as the new cart count; a non-numeric
                // msg makes Integer.valueOf throw.
                String msg = body.msg;
                badgeView.setBadgeNumber(Integer.valueOf(msg));
                // Stored as well as shown, so onResume here and on other screens shows the same
                // count.
                SpUtils.setBadgeNumber(DetailsActivity2.this, Integer.valueOf(msg));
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

    /**
     * @return true 没有选择   false 选择了分类
     */
    public boolean getClassState() {
        // Uses the displayed category text as the selection flag. For example, "" after
        // setClassView(-1, …) gives true (nothing chosen), and a product name gives false.
        String trim = class_tv.getText().toString().trim();
        return trim.equals("");
    }

    /**
     * 调用手机拨打电话
     */
    private void callPhone(String phone) {
        // ACTION_CALL dials at once with no dialer screen. Without the CALL_PHONE permission,
        // startActivity throws a SecurityException, so the dialog asks for it first.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a login in LoginActivity or cart changes
        // elsewhere are picked up.
        userId = SpUtils.getUserId(this);
        int badgeNumber = SpUtils.getBadgeNumber(this);
        badgeView.setBadgeNumber(badgeNumber);


    }

    ////////////////////////tab//////////////////////////////////////////////////////////


    private void hideFragment(FragmentTransaction transaction) {
        // Either fragment may still be null; the problem fragment exists only after its tab is
        // first opened.
        if (mFragmentDetail != null) {
            transaction.hide(mFragmentDetail);
        }
        if (mFragmentProblem != null) {
            transaction.hide(mFragmentProblem);
        }
    }

    private void setTab(FragmentTransaction transaction) {
        // Scrolling to the header height brings the tab bar to the top of the view. Both bars are
        // reset, then the detail tab is highlighted in both.
        mScrollView.smoothScrollTo(0, hg);//滑动到 tab的情况下
        hideFragment(transaction);
        initTab();
        initTab2();
        detail_detail.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        detail_detail_line.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));
        d_d_inside_tv.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        d_d_inside_line.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));
        if (mFragmentDetail != null) {
            transaction.show(mFragmentDetail);
        }
        transaction.commit();
    }

    private void setTab2(FragmentTransaction transaction) {
        mScrollView.smoothScrollTo(0, hg);//滑动到 tab的情况下
        hideFragment(transaction);
        initTab();
        initTab2();
        detail_problem.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        detail_problem_line.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));
        d_p_inside_tv.setTextColor(ContextCompat.getColor(this, R.color.main_color));
        d_p_inside_line.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));
        // The problem fragment is created on first use and only shown afterwards. When
        // normal_question is null nothing is committed, so the queued hides do not apply and the
        // current fragment stays visible while the tab colours change.
        if (goods_data.getNormal_question() != null) {
            if (mFragmentProblem == null) {
                mFragmentProblem = Fragment_Problem.newInstance(goods_data.getNormal_question());
                transaction.add(R.id.detail_fragment, mFragmentProblem, "fr01");
            } else {
                transaction.show(mFragmentProblem);
            }
            transaction.commit();
        }


    }

    /**
     * Resets the outer tab bar to the unselected colours; initTab2 does the same for the pinned
     * copy.
     */
    private void initTab() {
        detail_detail.setTextColor(ContextCompat.getColor(this, R.color.one_level));
        detail_detail_line.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
        detail_problem.setTextColor(ContextCompat.getColor(this, R.color.one_level));
        detail_problem_line.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
    }

    private void initTab2() {
        d_d_inside_tv.setTextColor(ContextCompat.getColor(this, R.color.one_level));
        d_d_inside_line.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
        d_p_inside_tv.setTextColor(ContextCompat.getColor(this, R.color.one_level));
        d_p_inside_line.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
    }


    private void measureWH(View view) {
        // UNSPECIFIED in both directions lets the view report its full wanted size without a
        // parent limit; only the height is kept.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        hg = view.getMeasuredHeight();
    }

    @Override
    public void onScroll(int scrollY) {
        // For example, with hg 600, scrollY 650 shows the pinned tab bar and scrollY 599 hides it.
        if (scrollY >= hg) {
            detail_top_tab.setVisibility(View.VISIBLE);
        } else {
            detail_top_tab.setVisibility(View.GONE);
        }


    }
}
