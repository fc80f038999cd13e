/*
 * Shows a hospital page as one list whose header is filled from a HospitalBean and a shop id read
 * from the launching Intent, followed by fixed sample items and a footer. afterCreate creates the
 * Retrofit Api before it builds the adapter and header, and only then runs initData, which fills
 * the header in turn: basic info, hot tags, photo strip, recommended goods, doctors and case tags.
 * Recommended goods arrive by an asynchronous request keyed by shop id, while doctors come
 * straight from the bean. Each section shows at most four rows, and the full lists, kept in
 * goods_body and doctor, are handed to other screens from onClick.
 */
package cn.lanvovio.www.three.view.hospital;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.one.model.OneListBean;
import cn.lanvovio.www.three.adapter.HospitalAdapter;
import cn.lanvovio.www.three.model.HospitalBean;
import cn.lanvovio.www.three.model.HospitalGoodsBean;
import cn.lanvovio.www.three.view.detail.DetailsActivity;
import cn.lanvovio.www.utils.ExpandableTextView;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Clicks on the "more" rows and the footer reach onClick through setOnClickListener(this); taps on
 * list items reach onItemClick.
 */
public class HospitalActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    private ExpandableTextView expand_text_view;//详细介绍
    /**
     * Must be present in the Intent: setInfo, setFlow, addView and addDoctor call methods on it
     * without a null check.
     */
    private HospitalBean hospital_body;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private HospitalAdapter adapter;
    private View header_view;
    private LinearLayout hospital_profile_addView;//医院描述
    private RelativeLayout hospital_recommend_more;//推荐更多项目
    private LinearLayout hospital_recommend;//推荐项目
    private LinearLayout hospital_doctor;//医生
    private RelativeLayout hospital_doctor_more;//更多医生
    private List<OneListBean> mList_item = new ArrayList<>();
    private List<String> mTag_list = new ArrayList<>();
    /**
     * Null until the goods request succeeds; onClick and the row click handlers check it before
     * use.
     */
    private List<HospitalGoodsBean> goods_body;
    /**
     * Filled by addDoctor and later passed on as a whole list to the doctors screen.
     */
    private List<HospitalBean.DoctorBean> doctor;
    private View foot_view;
    private Api mApi;
    /**
     * Key for getHospitalGoods; a null id still sends the request.
     */
    private String shop_id;
    /**
     * Like mTag_list, it is only appended to, so each setCasFlow call adds its six tags again.
     */
    private List<String> mCaseTag_list = new ArrayList<>();//案例tag
    private TagFlowLayout case_flow_layout;
    private TextView merchants_title;
    private TagFlowLayout flow_layout;
    private ImageView merchants_logo;
    private TextView merchants_address;
    private TextView merchants_subtitle;
    private RatingBar merchants_rb;
    private TextView merchants_yy;
    private TextView merchants_case;
    private TextView merchants_zx;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital;
    }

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
        // All setup, including creating the Api, happens only inside this branch.
        if (intent !=null){
            hospital_body = intent.getParcelableExtra(UrlUtils.HOSPITAL_CODE);
            shop_id = intent.getStringExtra(UrlUtils.HOSPITAL_CODE2);
            // Must exist before initData, because addRecommend uses it to build the goods call.
            mApi = HttpUtils.getRetrofit().create(Api.class);
            initRecyclerView();
            initData();
        }

    }


    /**
     * Must run before initData, since it creates the adapter and every header widget that the
     * setters write to.
     */
    private void initRecyclerView() {
        initHeadView();
        foot_view = LayoutInflater.from(this).inflate(R.layout.hospital_foot_view,null);
        // Inflated with a null parent, so the layout_* attributes on the footer's root element are
        // not applied.
        foot_view.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HospitalAdapter(R.layout.hospital_item);
        adapter.setOnItemClickListener(this);
        adapter.addHeaderView(header_view);
        adapter.addFooterView(foot_view);
        mRecyclerView.setAdapter(adapter);
    }

    private void initHeadView() {
        header_view = LayoutInflater.from(this).inflate(R.layout.hospital_head_view,null);
        merchants_logo = (ImageView) header_view.findViewById(R.id.merchants_logo);
        merchants_title = ((TextView) header_view.findViewById(R.id.merchants_title));
        merchants_subtitle = ((TextView) header_view.findViewById(R.id.merchants_subtitle));
        merchants_yy = ((TextView) header_view.findViewById(R.id.merchants_yy));
        merchants_case = ((TextView) header_view.findViewById(R.id.merchants_case));
        merchants_zx = ((TextView) header_view.findViewById(R.id.merchants_zx));
        merchants_address = (TextView) header_view.findViewById(R.id.merchants_address);
        merchants_rb = ((RatingBar) header_view.findViewById(R.id.merchants_rb));
        hospital_profile_addView = ((LinearLayout) header_view.findViewById(R.id.hospital_profile_addView));
        flow_layout = ((TagFlowLayout) header_view.findViewById(R.id.id_flowlayout));
        case_flow_layout = ((TagFlowLayout) header_view.findViewById(R.id.case_flow_layout));
        expand_text_view = (ExpandableTextView) header_view.findViewById(R.id.expand_text_view);
        hospital_recommend = (LinearLayout) header_view.findViewById(R.id.hospital_recommend);
        hospital_recommend_more = (RelativeLayout) header_view.findViewById(R.id.hospital_recommend_more);
        // Both "more" rows send their clicks to onClick, which tells them apart by view id.
        hospital_recommend_more.setOnClickListener(this);

        hospital_doctor_more = (RelativeLayout) header_view.findViewById(R.id.hospital_doctor_more);
        hospital_doctor_more.setOnClickListener(this);

        hospital_doctor = (LinearLayout) header_view.findViewById(R.id.hospital_doctor);

    }

    private void initData() {
        mList_item.clear();
        List<String> label1 = new ArrayList<>();
        List<String> label2 = new ArrayList<>();
        label1.add("美白");
        label2.add("纹眉");
        // Three passes give six sample items that alternate between the one-label lists "美白" and
        // "纹眉".
        for (int i=0;i<3;i++){
            mList_item.add(new OneListBean("用户名",label1));
            mList_item.add(new OneListBean("用户名",label2));
        }
        adapter.setNewData(mList_item);
        // The header builders run in this order; only addRecommend finishes later, when its
        // response arrives.
        setInfo();
        setFlow();
        addView();
        addRecommend();
        addDoctor();
        setCasFlow();
    }

    /**
     * Each field is written only when it is non-null, so the layout's default text stays
     * otherwise. The logo path is relative: a logo of "a.png" loads IMG_BASE_URL + "a.png" as a
     * circular image, and a null logo shows the portrait placeholder.
     */
    private void setInfo() {
        HospitalBean.DataBean data = hospital_body.getData();
        String content = data.getContent();
        if (content != null) {
            expand_text_view.setText(content);
        }

        String logo = data.getLogo();
        if (logo != null) {
            ImageUtils.GlideCircleImage(this, UrlUtils.IMG_BASE_URL + logo, merchants_logo);
        } else {
            merchants_logo.setImageResource(R.drawable.portrait);
        }

        String shopname = data.getShopname();
        if (shopname !=null){
            merchants_title.setText(shopname);
        }

        String shop_type = data.getShop_type();
        if (shop_type !=null){
            merchants_subtitle.setText(shop_type);
        }

        String position = data.getPosition();
        if (position !=null){
            merchants_address.setText(position);
        }

        String comment = hospital_body.getComment();
        if (comment != null) {
            // comment is a numeric string: "4.5" gives four and a half stars. An empty or
            // non-numeric value (a shop not rated yet) leaves the bar without stars.
            try {
                merchants_rb.setRating(Float.parseFloat(comment));
            } catch (NumberFormatException e) {
                merchants_rb.setRating(0);
            }
        }
        // Appointment, case and ranking values are shown exactly as delivered, as text.
        String appointment = hospital_body.getAppointment();
        if (appointment !=null){merchants_yy.setText(appointment);}

        String caseX = hospital_body.getCaseX();
        if (caseX !=null){merchants_case.setText(caseX);}

        String rankings = hospital_body.getRankings();
        if (rankings !=null){merchants_zx.setText(rankings);}
    }

    /**
     * Six fixed tags; each one is inflated into its own case-tag TextView in the same way as the
     * hot tags.
     */
    private void setCasFlow() {
        mCaseTag_list.add("胸部鼻部50");
        mCaseTag_list.add("胸部12");
        mCaseTag_list.add("鼻部鼻部15");
        mCaseTag_list.add("鼻部43");
        mCaseTag_list.add("鼻部20");
        mCaseTag_list.add("鼻部鼻部18");
        TagAdapter<String> tagAdapter = new TagAdapter<String>(mCaseTag_list) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView inflate = (TextView) getLayoutInflater().inflate(R.layout.hospital_case_tag, case_flow_layout, false);
                inflate.setText(s);
                return inflate;
            }
        };
        case_flow_layout.setAdapter(tagAdapter);
    }

    /**
     * Shows at most four doctors: six doctors give four rows, three give three. An empty list adds
     * no rows and hides the "more doctors" row. getDoctor must not return null, because size() is
     * called on it directly.
     */
    private void addDoctor() {
        hospital_doctor.removeAllViews();
        doctor = hospital_body.getDoctor();
        if (doctor.size()>0){
            int D_SIZE;
            if (doctor.size()>4){
                D_SIZE=4;
            }else{
                D_SIZE=doctor.size();
            }
            for (int i=0;i<D_SIZE;i++){
                View add_top = LayoutInflater.from(this).inflate(R.layout.hospital_doctor_item, hospital_doctor, false);
                ImageView img = (ImageView) add_top.findViewById(R.id.doc_head_img);
                TextView name = (TextView) add_top.findViewById(R.id.doc_name);
                TextView job = (TextView) add_top.findViewById(R.id.doc_job);
                TextView specialty = (TextView) add_top.findViewById(R.id.doc_specialty);
                RatingBar rb = (RatingBar) add_top.findViewById(R.id.doc_rb);
                HospitalBean.DoctorBean doctorBean = doctor.get(i);

                String d_img = doctorBean.getImg();
            // A null or empty image, name or specialty leaves that widget at its layout default.
            if (!TextUtils.isEmpty(d_img)){
                ImageUtils.GlideCircleImage(this,UrlUtils.IMG_BASE_URL+d_img,img);
            }
                String d_name = doctorBean.getUser_name();
            if (!TextUtils.isEmpty(d_name)){
                name.setText(d_name);
                }

                String good = doctorBean.getGood();
                if (!TextUtils.isEmpty(good)){
                    specialty.setText("擅长："+good);
                }

            // The integer score becomes the star count directly: 4 shows four stars.
            int d_coment = doctorBean.getDcoment();
                rb.setRating(d_coment);

                // The view id records the doctor's index in the list.
                add_top.setId(i);
                add_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                hospital_doctor.addView(add_top);
            }
        }else{
            hospital_doctor_more.setVisibility(View.GONE);
        }
    }

    /**
     * Old rows are removed right away, before the request is made, not when it finishes. The
     * Retrofit callbacks then run on the main thread, where they can add rows to the header.
     */
    private void addRecommend() {
        hospital_recommend.removeAllViews();
        Call<List<HospitalGoodsBean>> hospitalGoods = mApi.getHospitalGoods(shop_id);
        hospitalGoods.enqueue(new Callback<List<HospitalGoodsBean>>() {
            @Override
            public void onResponse(Call<List<HospitalGoodsBean>> call, Response<List<HospitalGoodsBean>> response) {
                // An unsuccessful response leaves goods_body unchanged and adds no rows.
                if (response.isSuccessful()){
                    goods_body = response.body();
                    assert goods_body != null;
                    // An empty goods list hides the "more" row, and onClick then ignores it.
                    if (goods_body.size() < 1){
                        hospital_recommend_more.setVisibility(View.GONE);
                    }else{
                        int REC_SIZE;
                        // At most four rows are shown: seven goods give four rows. The full list
                        // stays in goods_body for the recommend screen.
                        if (goods_body.size()>4){
                            REC_SIZE=4;
                        }else{
                            REC_SIZE = goods_body.size();
                        }
                        for (int i=0;i<REC_SIZE;i++){
                            View add_top = LayoutInflater.from(HospitalActivity.this).inflate(R.layout.f_one_child_item2, hospital_recommend, false);
                            TextView title = (TextView) add_top.findViewById(R.id.project_item_title);
                            ImageView img = (ImageView) add_top.findViewById(R.id.project_item_img);
                            TextView now_price = (TextView) add_top.findViewById(R.id.now_price);
                            TextView original_price = (TextView) add_top.findViewById(R.id.original_price);
                            TextView make_price = (TextView) add_top.findViewById(R.id.make_price);
                        HospitalGoodsBean hospitalGoodsBean = goods_body.get(i);
                        String goods_name = hospitalGoodsBean.getGoods_name();
                            if (!TextUtils.isEmpty(goods_name)){
                                title.setText(goods_name);
                            }
                        String pic_cover_samll = hospitalGoodsBean.getPic_cover_samll();
                            if (!TextUtils.isEmpty(pic_cover_samll)){
                                ImageUtils.GlideImage(HospitalActivity.this, UrlUtils.IMG_BASE_URL+pic_cover_samll, img);
                            }
                        String activePrice = hospitalGoodsBean.getActivePrice();
                            if (!TextUtils.isEmpty(activePrice)){
                                now_price.setText("¥"+activePrice);
                            }
                        String price = hospitalGoodsBean.getPrice();
                            if (!TextUtils.isEmpty(price)){
                                // setFlags replaces all the paint flags with strike-through alone,
                                // so anti-aliasing is set again on the next line.
                                original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                original_price.getPaint().setAntiAlias(true);
                                original_price.setText("¥"+price);
                            }

                        String money = hospitalGoodsBean.getMoney();
                            if (!TextUtils.isEmpty(money)){
                                make_price.setText("预约金"+money);
                            }

                            // The row index becomes the view id, so a click maps back into
                            // goods_body: the row with id 2 opens goods_body.get(2) and passes its
                            // goods id as the GOODS_DETAIL extra.
                            add_top.setId(i);
                            add_top.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (goods_body!=null){
                                        int my_id= view.getId();
                                        HospitalGoodsBean hos_data = goods_body.get(my_id);
                                        String goods_id = String.valueOf(hos_data.getGoods_id());
                                        if (!TextUtils.isEmpty(goods_id)){
                                            Intent  intent = new Intent(HospitalActivity.this, DetailsActivity.class);
                                            intent.putExtra(UrlUtils.GOODS_DETAIL,hos_data.getGoods_id());
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                            hospital_recommend.addView(add_top);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<HospitalGoodsBean>> call, Throwable t) {
                // On failure the error is only logged, and the recommend section stays empty.
                LogUtil("getHospitalGoods","onFailure"+t.getMessage());
            }
        });

    }

    private void setFlow() {
        // hot is a comma-separated list: "a,b,c" gives three chips. Trailing commas are dropped by
        // split, so "a,b," gives two.
        String hot = hospital_body.getHot();
        if (hot != null) {
            String[] hot_split = hot.split(",");
            Collections.addAll(mTag_list, hot_split);
            TagAdapter<String> tagAdapter = new TagAdapter<String>(mTag_list) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView inflate = (TextView) getLayoutInflater().inflate(R.layout.hospital_hot_tag, flow_layout, false);
                    inflate.setText(s);
                    return inflate;
                }
            };
            flow_layout.setAdapter(tagAdapter);

        }

    }

    /**
     * f_img is a comma-separated list of relative image paths, and each path gets one row under
     * IMG_BASE_URL. Old rows are cleared only when f_img is non-null.
     */
    private void addView() {
        HospitalBean.DataBean data = hospital_body.getData();
        String f_img = data.getF_img();
        if (f_img!=null){
            String[] img = f_img.split(",");
            hospital_profile_addView.removeAllViews();
            for (int i=0;i<img.length;i++){
                View add_top = LayoutInflater.from(this).inflate(R.layout.hospital_head_img_item, hospital_profile_addView, false);
                ImageView merchants_img = (ImageView) add_top.findViewById(R.id.merchants_img);
                ImageUtils.GlideImage(this,UrlUtils.IMG_BASE_URL+img[i],merchants_img);
                // The row index is stored as the view id.
                add_top.setId(i);
                add_top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                hospital_profile_addView.addView(add_top);
            }

        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, so the header rows keep their layout ids and are not given index
        // ids.
        switch (v.getId()){
            case R.id.hospital_case_more:
                startActivity(new Intent(this,HospitalCaseActivity.class));
                break;
            case R.id.hospital_doctor_more:
                Intent intent = new Intent(this, HospitalDoctorActivity.class);
                // The cast needs the runtime list to be an ArrayList of Parcelable items; doctor
                // is the list that addDoctor read from the bean.
                intent.putParcelableArrayListExtra(UrlUtils.DOCTOR_GOODS, (ArrayList<? extends Parcelable>) doctor);
                startActivity(intent);
                break;
            case R.id.hospital_recommend_more:
                // goods_body stays null until the response arrives and may be empty, so the screen
                // opens only when at least one goods entry exists.
                if (goods_body!=null&&goods_body.size()>=1) {
                    Intent intent2 = new Intent(this, HospitalRecommendActivity.class);
                    intent2.putParcelableArrayListExtra(UrlUtils.HOSPITAL_GOODS, (ArrayList<? extends Parcelable>) goods_body);
                    startActivity(intent2);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Shows the tapped item's position as a toast, such as "0" for the first item.
        showToast("" + position, Toast.LENGTH_SHORT);
    }
}
