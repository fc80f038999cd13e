/*
 * Shows the main detail page of a goods item. newInstance packs a string and a serializable
 * GoodsDetailBean into the arguments, onCreate unpacks them, and onCreateView finds the views and
 * fills them through initData. The first store in the bean supplies the hospital card, and its
 * phone and store ID are kept in fields for later clicks. onClick delegates the option chooser to
 * a host-set ShowListener, fetches hospital data over Retrofit before opening HospitalActivity,
 * and asks for confirmation and the CALL_PHONE permission before dialing. setClassView and
 * getClassState let the host set and test the product option shown in class_tv.
 */
package cn.lanvovio.www.three.view.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.view.login.PermissionListener;
import cn.lanvovio.www.three.model.AppraiseBean;
import cn.lanvovio.www.three.model.GoodsDetailBean;
import cn.lanvovio.www.three.model.HospitalBean;
import cn.lanvovio.www.three.view.hospital.HospitalActivity;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.dialog.BackDialog;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.lzy.widget.vertical.VerticalScrollView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Fragment_ScrollView extends Fragment implements View.OnClickListener {
    public static final String ARGUMENT = "argument";
    private String mArgument;
    private String type;
    private VerticalScrollView scrollView;
    private Api mApi;
    /**
     * Set by the host through setOnShowListener. onClick dereferences it when the chooser row is
     * tapped, so it must be set before that.
     */
    private ShowListener mShowListener;
    /**
     * Read in onCreate from the "data" argument. initData, getHospitalData and onClick all read
     * from it.
     */
    private GoodsDetailBean goods_data;
    private int goods_id;
    /**
     * Store ID of the first store, filled in getHospitalData. It is sent as a string to
     * getHospital and passed on to HospitalActivity.
     */
    private int shop_id;
    //服务模块
    private ImageView detail_img;
    private TextView detail_title;
    private TextView now_price;
    private TextView original_price;
    private TextView make_price;
    private TextView make_num;
    private TextView class_tv;
    //评价模块
    private ImageView appraise_head_img;
    private LinearLayout appraise_layout;
    private TextView appraise_name;
    private TextView appraise_content;
    private TextView appraise_time;
    private RatingBar appraise_ratingBar;
    //医院/医生模块
    private LinearLayout hospital_doc_layout;
    private ImageView hospital_img;
    private TextView hospital_title;
    private TextView hospital_address;
    private RatingBar hospital_rb;
    private AppraiseBean comments_bean;
    /**
     * Phone of the first store. When it is null, confirming the call dialog only closes the
     * dialog.
     */
    private String tel;


    //获取传入的值
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArgument = bundle.getString(ARGUMENT);
            // Casts back the same bean that newInstance stored under the "data" key with
            // putSerializable.
            goods_data=(GoodsDetailBean) bundle.getSerializable("data");
        }
    }

    //提供一个静态方法用于创建fragment实例（当然这个不是必须的）
    public static Fragment_ScrollView newInstance(String msg,GoodsDetailBean data) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, msg);
        // Stored as Serializable, so the bean travels with the fragment's arguments and is cast
        // back in onCreate.
        bundle.putSerializable("data", data);
        Fragment_ScrollView contentFragment = new Fragment_ScrollView();
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scrollview, container, false);
        scrollView = (VerticalScrollView) rootView.findViewById(R.id.scrollView);
        // Builds the Retrofit service, which only the hospital click uses. A new one is created
        // each time the view is created.
        mApi = HttpUtils.getRetrofit().create(Api.class);
        // These four rows and the two hospital buttons below share this fragment as their
        // listener, and onClick dispatches on the view ID.
        rootView.findViewById(R.id.detail_choose).setOnClickListener(this);
        rootView.findViewById(R.id.detail_appraise_more).setOnClickListener(this);
        rootView.findViewById(R.id.detail_hospital).setOnClickListener(this);
        rootView.findViewById(R.id.detail_protocol).setOnClickListener(this);
        //服务模块
        detail_img = (ImageView) rootView.findViewById(R.id.detail_img);
        detail_title = (TextView) rootView.findViewById(R.id.detail_title);
        now_price = (TextView) rootView.findViewById(R.id.now_price);
        original_price = (TextView) rootView.findViewById(R.id.original_price);
        make_price = (TextView) rootView.findViewById(R.id.make_price);
        make_num = (TextView) rootView.findViewById(R.id.make_num);
        class_tv = (TextView) rootView.findViewById(R.id.class_tv);
        //评论模块
        appraise_head_img = (ImageView) rootView.findViewById(R.id.appraise_head_img);
        appraise_layout = (LinearLayout) rootView.findViewById(R.id.appraise_layout);
        appraise_name = (TextView) rootView.findViewById(R.id.appraise_name);
        appraise_content = (TextView) rootView.findViewById(R.id.appraise_content);
        appraise_time = (TextView) rootView.findViewById(R.id.appraise_time);
        appraise_ratingBar = (RatingBar) rootView.findViewById(R.id.appraise_ratingbar);
        //医院模块
        hospital_doc_layout = (LinearLayout) rootView.findViewById(R.id.hospital_doc_layout);
        hospital_img = (ImageView) rootView.findViewById(R.id.hospital_img);
        hospital_title = (TextView) rootView.findViewById(R.id.hospital_title);
        hospital_address = (TextView) rootView.findViewById(R.id.hospital_address);
        hospital_rb = (RatingBar) rootView.findViewById(R.id.hospital_rb);

        rootView.findViewById(R.id.hospital_call).setOnClickListener(this);
        rootView.findViewById(R.id.hospital_chat).setOnClickListener(this);

        // Runs after every view reference above is assigned, because initData writes into them.
        initData();
        return rootView;
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        // The thumb path is appended to the image base URL. For example, a thumb of "a/b.jpg"
        // gives IMG_BASE_URL followed by "a/b.jpg".
        String good_img=UrlUtils.IMG_BASE_URL+goods_data.getThumb_img();
        if (!TextUtils.isEmpty(good_img)){
            ImageUtils.GlideRoundImage(getContext(),good_img,detail_img,10);
        }
        if (!TextUtils.isEmpty(goods_data.getName())){
            detail_title.setText(goods_data.getName());
        }
        // Shows the reservation count with a fixed suffix; for example, 12 gives "12人预约".
        make_num.setText(goods_data.getRes_count()+"人预约");
        String ori_price_min=goods_data.getOri_price_min();
        String ori_price_max=goods_data.getOri_price_max();
        // Each price range is shown as the bean's min and max strings joined by a dash. For
        // example, min "100" and max "300" give "原价：¥100-300".
        original_price.setText("原价：¥"+ori_price_min+"-"+ori_price_max);
        String price_min=goods_data.getPrice_min();
        String price_max=goods_data.getPrice_max();
        now_price.setText("¥"+price_min+"-"+price_max);
        // Fills the hospital card, then shows the first product's name as the selected option.
        getHospitalData();
        setClassView(0,1);
    }


    public void getHospitalData() {
        // Only the first store is used, for the card, the phone and the store ID.
        GoodsDetailBean.StoreBean hospital_data = goods_data.getStore().get(0);
        String logo=hospital_data.getStore_logo();
        if (logo!=null){
            // The logo URL is IMG_BASE_URL, then the goods url prefix, then the logo path.
            ImageUtils.GlideCircleImage(getContext(),UrlUtils.IMG_BASE_URL+goods_data.getUrl_prefix()+logo,hospital_img);
        }else {
            // Falls back to a default portrait when the store has no logo.
            hospital_img.setImageResource(R.drawable.portrait);
        }
        String shop_name=hospital_data.getStore_name();
        // A null name or address leaves whatever text the layout set.
        if (shop_name!=null){
            hospital_title.setText(shop_name);
        }
        String position=hospital_data.getStore_address();
        if (position!=null){
            hospital_address.setText(position);
        }
        // The phone and store ID are kept for the hospital_call and detail_hospital cases in
        // onClick.
        tel= hospital_data.getStore_phone();
        shop_id= hospital_data.getStore_id();

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_choose:
                // The host decides what to show for the chooser.
                mShowListener.ShowClick();
                break;
            case R.id.detail_protocol:  //服务协议
                startActivity(new Intent(getContext(), ProtocolActivity.class));
                break;
            case R.id.detail_appraise_more:  //更多评价
                Intent intent = new Intent(getContext(), AppraiseActivity.class);
                // The goods ID is passed as a string, made by concatenating it with "", under the
                // COMMENTS_BEAN key.
                intent.putExtra(UrlUtils.COMMENTS_BEAN, "" + goods_data.getId());
                startActivity(intent);
                break;
            case R.id.detail_hospital:  //医院
                // Requests hospital details for the stored store ID. HospitalActivity opens only
                // after a successful response, with the response body and the store ID as a
                // string.
                mApi.getHospital(shop_id + "").enqueue(new Callback<HospitalBean>() {
                    @Override
                    public void onResponse(Call<HospitalBean> call, Response<HospitalBean> response) {
                        // isSuccessful means a 2xx status. Other statuses and network failures
                        // (onFailure) both show the same error toast.
                        if (response.isSuccessful()) {
                            Intent intent = new Intent(getContext(), HospitalActivity.class);
                            intent.putExtra(UrlUtils.HOSPITAL_CODE, response.body());
                            intent.putExtra(UrlUtils.HOSPITAL_CODE2, shop_id + "");
                            startActivity(intent);
                        } else {
                            Toast.makeText(getContext(), "访问出错", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<HospitalBean> call, Throwable t) {
                        Toast.makeText(getContext(), "访问出错", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.hospital_call:    //医院电话
                BackDialog backDialog = BackDialog.newInstance("确认拨打该电话吗？");
                backDialog.setCallListener(new BackDialog.callListener() {
                    @Override
                    public void clickCancel() {
                        backDialog.dismiss();
                    }

                    @Override
                    public void clickSure() {
                        // The dialog is closed first on either button. The permission request is
                        // made only when a phone number exists.
                        backDialog.dismiss();
                        if (tel!=null){
                            ((BaseActivity) getActivity()).requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, new PermissionListener() {
                                @Override
                                public void onGranted() {
                                    callPhone(tel);
                                }

                                @Override
                                public void onDenied(List<String> deniedPermission) {
                                    Toast.makeText(getContext(), "请允许权限", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });
                backDialog.show(getFragmentManager());
                break;

        }
    }
    /**
     * Shows the name of the product at the given position, or clears the text when the position is
     * negative. For example, position -1 empties class_tv, so getClassState returns true. With an
     * empty product list and position >= 0, the text is left unchanged.
     */
    public void setClassView(int position,int num){
        if (position>=0){
            List<GoodsDetailBean.ProductBean> product = goods_data.getProduct();
            if (product.size()>0){
                class_tv.setText(product.get(position).getPro_name());
            }
        }else {
            class_tv.setText("");
        }

    }
    /**
     * Returns true when no option is shown, that is when class_tv is empty or only whitespace, as
     * after setClassView(-1, ...).
     */
    public boolean getClassState(){
      return class_tv.getText().toString().trim().equals("");
    }

    public void setOnShowListener(ShowListener listener) {
        mShowListener = listener;

    }

    /**
     * Callback for the chooser row click; the host implements what happens.
     */
    public interface ShowListener {
        void ShowClick();
    }
    private void callPhone(String phone) {
        Intent intent=new Intent();
        // ACTION_CALL dials straight away without the dialer's confirmation, and needs the
        // CALL_PHONE permission, which the dialog asks for first.
        intent.setAction(Intent.ACTION_CALL);     //设置一个激活的action
        // The number is put into a tel: URI as it is stored.
        intent.setData(Uri.parse("tel:"+phone));            //设置数据
        startActivity(intent);
    }
}
