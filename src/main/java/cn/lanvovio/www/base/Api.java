/*
 * Declares the app's server endpoints as a Retrofit interface. A proxy built from it (LazyFragment
 * gets one through HttpUtils.getRetrofit().create) turns each method into an HTTP request and
 * returns an unsent Call, which the caller must execute or enqueue, once per Call. Most requests
 * are form-encoded POSTs whose @Field names become the body keys, and int or long values are sent
 * as their decimal text. UpOrder sends a SubmitOrderBean as the whole body through the configured
 * converter; upUserImg, createDiary and addDiary send multipart parts. Most replies are parsed
 * into BaseCallModel wrapping a bean, some endpoints return their bean or list unwrapped, and
 * pay2Ali returns the raw body.
 */
package cn.lanvovio.www.base;

import cn.lanvovio.www.four.model.DiaryListBean;
import cn.lanvovio.www.four.model.InvalidTimeBean;
import cn.lanvovio.www.four.model.QuestionBean;
import cn.lanvovio.www.four.model.UserInfoBean;
import cn.lanvovio.www.one.model.DiaryBean;
import cn.lanvovio.www.one.model.HomeBean;
import cn.lanvovio.www.one.model.HomeClassificationBean;
import cn.lanvovio.www.one.model.HomeDiaryBean;
import cn.lanvovio.www.one.model.LoginBean;
import cn.lanvovio.www.one.model.LoginBean3;
import cn.lanvovio.www.three.model.AppraiseBean;
import cn.lanvovio.www.three.model.F_ThreeClassBean;
import cn.lanvovio.www.three.model.FragmentThree8Bean;
import cn.lanvovio.www.three.model.GoodsDetailBean;
import cn.lanvovio.www.three.model.HospitalBean;
import cn.lanvovio.www.three.model.HospitalGoodsBean;
import cn.lanvovio.www.three.model.OrderBean2;
import cn.lanvovio.www.three.model.PayResultBean;
import cn.lanvovio.www.three.model.ProjectBean;
import cn.lanvovio.www.three.model.ShopCarBean;
import cn.lanvovio.www.three.model.SubmitOrderBean;
import cn.lanvovio.www.utils.BaseCallModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Paths that begin with a slash resolve against the host root of the Retrofit base URL and drop
 * any path the base URL carries. Paths without one are appended to the base URL's own path, so the
 * two styles used here diverge if the base URL has a path. Several endpoints are shared. The two
 * getVc overloads both post to sendMsg, one with an extra id field. pay and pay2Ali post identical
 * fields to payOrder and differ only in how the reply is read. diaryList and getHomeDiary both
 * post to getDiary with different fields.
 */
public interface Api {

    /**
     * 获取问题的answer
     */
    @GET("mapi/User/aboutProblem")
    Call<BaseCallModel<QuestionBean>> getProblem();

    /**
     * 根据门店和天数获取时间
     */
    @FormUrlEncoded
    @POST("/server/reg_time/getregtime")
    Call<BaseCallModel<InvalidTimeBean>> getTime(@Field("store_id") int storeId,
                                                 @Field("register_day") long register_day);

    /**
     * 上传订单时间
     */
    @FormUrlEncoded
    @POST("/server/reg_time/setregtime")
    Call<BaseCallModel> setOrderTime(@Field("trade_code") String trade_code,
                                     @Field("register_time") int register_time,
                                     @Field("register_day") long register_day,
                                     @Field("start_time") String start_time);

    /**
     * 发送验证码到邮箱
     */
    @FormUrlEncoded
    @POST("mapi/msg_tool/sendMsg")
    Call<BaseCallModel<LoginBean3>> getVc(@Field("phone") String phone, @Field("type") String type);

    /**
     * 更改用户邮箱
     */
    @FormUrlEncoded
    @POST("mapi/User/changePhone")
    Call<BaseCallModel<LoginBean3>> bindingPhone(@Field("id") String id,
                                                 @Field("code") String code,
                                                 @Field("newphone") String newphone);

    /**
     * 发送绑定邮箱验证码
     */
    @FormUrlEncoded
    @POST("mapi/msg_tool/sendMsg")
    Call<BaseCallModel<LoginBean3>> getVc(@Field("id") String id, @Field("phone") String phone, @Field("type") String type);

    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("mapi/User/findPassword")
    Call<BaseCallModel<LoginBean3>> findPassword(@Field("id") String id, @Field("password") String password);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("mapi/User/registeredUser")
    Call<BaseCallModel<LoginBean3>> registration(@Field("phone") String phone,
                                                 @Field("code") String code,
                                                 @Field("password") String password);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("mapi/User/changePassword")
    Call<BaseCallModel<LoginBean3>> changPw(@Field("id") String id,
                                            @Field("password") String password,
                                            @Field("newpassword") String newpassword);

    // 登录

    @FormUrlEncoded
    @POST("mapi/User/loginUser")
    Call<BaseCallModel<LoginBean3>> login(@Field("phone") String phone, @Field("password") String password);

    //  手机登录
    @FormUrlEncoded
    @POST("mapi/User/quickLogin")
    Call<BaseCallModel<LoginBean3>> phoneLogin(@Field("phone") String phone,
                                               @Field("code") String code);


    // 第三方
    @FormUrlEncoded
    @POST("user/Aregister/threeregister")
    Call<LoginBean> otherLogin(@Field("username") String username, @Field("headimgurl") String headimgurl,
                               @Field("openid") String openid, @Field("sex") String sex,
                               @Field("type") String type);

    //查看购物车中是否有该商品  判断购物车中有无商品
    @FormUrlEncoded
    @POST("loveshopping/Production/iscart")
    Call<LoginBean> getShopCarState(@Field("buyer_id") String id);


    /**
     * 账单
     */
    @FormUrlEncoded
    @POST("/mapi/orderlist/getList")
    Call<BaseCallModel<OrderBean2>> orderList(@Field("user_id") String userid,
                                              @Field("state") int type,
                                              @Field("current_page") int page);

    /**
     * 退款
     */
    @FormUrlEncoded
    @POST("/mapi/order/cancelOrder")
    Call<BaseCallModel<LoginBean3>> orderRefund(@Field("order_code") String order);

    /**
     * 订单取消
     */
    @FormUrlEncoded
    @POST("/mapi/Order/disOrder")
    Call<BaseCallModel<LoginBean3>> orderCancel(@Field("tradecode") String order);

    /**
     * 提交订单接口
     */
    @POST("/mapi/order/createOrder")
    Call<BaseCallModel<LoginBean3>> UpOrder(@Body SubmitOrderBean submitOrder);


    /**
     * 购物车数据和添加购物车
     */
    @FormUrlEncoded
    @POST("/mapi/shopcart/addShopcart")
    Call<BaseCallModel<LoginBean3>> putGoodsCar(@Field("user_id") String user_id,
                                                @Field("good_id") String good_id,
                                                @Field("product_id") String product_id,
                                                @Field("product_num") String product_num);

    /**
     * 删除购物车
     */
    @FormUrlEncoded
    @POST("/mapi/shopcart/delShopcart")
    Call<BaseCallModel<LoginBean3>> delShopCar(@Field("user_id") String user_id,
                                               @Field("good_id") String good_id,
                                               @Field("product_id") String product_id);

    /**
     * 购物车
     */
    @FormUrlEncoded
    @POST("/mapi/shopcart/showShopcartList")
    Call<BaseCallModel<ShopCarBean>> getShopCar(@Field("user_id") String user_id);

    /**
     * 商品列表
     */
    @FormUrlEncoded
    @POST("mapi/goods/getGoodsList")
    Call<BaseCallModel<ProjectBean>> getGoods(@Field("currentpage") int currentpage,
                                              @Field("city") String city,
                                              @Field("catagury") String catagury,
                                              @Field("filter") String filter);

    /**
     * 提交支付码
     */
    @FormUrlEncoded
    @POST("/mapi/paytool/payOrder")
    Call<BaseCallModel<PayResultBean>> pay(@Field("body") String body,
                                           @Field("detail") String detail,
                                           @Field("trade_no") String trade_no,
                                           @Field("total_fee") String total_fee,
                                           @Field("type") String type);

    /**
     * 获取阿里支付字符串
     */
    @FormUrlEncoded
    @POST("/mapi/paytool/payOrder")
    Call<ResponseBody> pay2Ali(@Field("body") String body,
                               @Field("detail") String detail,
                               @Field("trade_no") String trade_no,
                               @Field("total_fee") String total_fee,
                               @Field("type") String type);


    /**
     * 获取收藏
     */
    @FormUrlEncoded
    @POST("mapi/Collection/useCollectGood")
    Call<BaseCallModel<ProjectBean>> getCollect(@Field("currentpage") int currentpage, @Field("id") String id);

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("mapi/Collection/collectGood")
    Call<BaseCallModel<LoginBean3>> putCollect(@Field("id") String user_id, @Field("good_id") String good_id);

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("mapi/Collection/disCollectGood")
    Call<BaseCallModel<LoginBean3>> delCollect(@Field("id") String user_id, @Field("good_id") String good_id);


    /**
     * 获取筛选条件
     */
    @POST("/mapi/good_info/getConditionInfo")
    Call<BaseCallModel<List<F_ThreeClassBean>>> getClassification();

    /**
     * 查询推荐
     */
    @POST("loveshopping/Production/classify")
    Call<FragmentThree8Bean> getTag();

    /**
     * Posts one group_id field and parses the whole response straight into ProjectBean, without
     * the BaseCallModel envelope most mapi endpoints use, so callers read its fields directly. The
     * other loveshopping/Production endpoints (getShopCarState, getTag, getHospital,
     * getHospitalGoods) are parsed the same unwrapped way.
     */
    @FormUrlEncoded
    @POST("loveshopping/Production/index")
    Call<ProjectBean> getTagGoods(@Field("group_id") String id);

    /**
     * 获取医院详情
     */
    @FormUrlEncoded
    @POST("loveshopping/Production/shop")
    Call<HospitalBean> getHospital(@Field("shopid") String id);

    /**
     * 获取医院商品
     */
    @FormUrlEncoded
    @POST("loveshopping/Production/production")
    Call<List<HospitalGoodsBean>> getHospitalGoods(@Field("shopid") String id);

    /**
     * 评价上传
     */
    @FormUrlEncoded
    @POST("mapi/review/upload")
    Call<BaseCallModel> upComment(@Field("order_code") String order_code,
                                  @Field("reviewer_id") String reviewer_id,
                                  @Field("content") String content,
                                  @Field("review_score") String review_score);


    /**
     * 获取商品评价
     */
    @FormUrlEncoded
    @POST("mapi/review/getreview")
    Call<BaseCallModel<AppraiseBean>> getGoodsComment(@Field("goods_id") String good_id, @Field("currentpage") int currentpage);

    /**
     * 获取商品详情
     */
    @FormUrlEncoded
    @POST("mapi/goods/setGoodsInfo")
    Call<BaseCallModel<GoodsDetailBean>> getGoodsDetail(@Field("good_id") String good_id, @Field("id") String id);

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("mapi/User/infoUser")
    Call<BaseCallModel<UserInfoBean>> getUser(@Field("id") String userid);

    /**
     * 更改用户信息
     */
    @FormUrlEncoded
    @POST("mapi/User/changeInfo")
    Call<BaseCallModel<LoginBean3>> upUserInfo(@Field("id") String id,
                                               @Field("nickname") String nickname,
                                               @Field("birthday") String birthday,
                                               @Field("city") String city);

    /**
     * 更改用户图像信息
     */
    @Multipart
    @POST("mapi/User/changeUser")
    Call<BaseCallModel<LoginBean3>> upUserImg(@Part MultipartBody.Part img,
                                              @Part("id") RequestBody user_id);

    /**
     * 会员日记接口
     */
    @FormUrlEncoded
    @POST("mapi/Diary_Book/getDiary")
    Call<BaseCallModel<DiaryListBean>> diaryList(@Field("id") String id, @Field("currentpage") int page);

    /**
     * 日记详情
     */
    @FormUrlEncoded
    @POST("mapi/Diary_Book/getDiaryCon")
    Call<BaseCallModel<DiaryBean>> diaryDetail(@Field("id") int id,
                                               @Field("diarybook") int diarybook,
                                               @Field("currentpage") int currentpage);


    /**
     * 首页接口
     */
    @GET("mapi/Diary_Book/getHomeInfo")
    Call<BaseCallModel<HomeBean>> getHome();

    /**
     * 首页日记接口
     */
    @FormUrlEncoded
    @POST("mapi/Diary_Book/getDiary")
    Call<BaseCallModel<HomeDiaryBean>> getHomeDiary(@Field("currentpage") int page, @Field("filter") String filter);


    /**
     * 首页详情界面
     */
    @FormUrlEncoded
    @POST("mapi/Goods/getInfo")
    Call<BaseCallModel<HomeClassificationBean>> getHomeClassification(@Field("catagury") String catagury);


    /**
     * 查询
     */
    @FormUrlEncoded
    @POST("mapi/Goods/findName")
    Call<BaseCallModel<ProjectBean>> homeSearch(@Field("name") String name, @Field("currentpage") int currentpage);


    /**
     * 日记创建
     */
    @Multipart
    @POST("mapi/Diary_Book/createDiary")
    Call<BaseCallModel<LoginBean3>> createDiary(@Part("id") RequestBody id,
                                                @Part MultipartBody.Part img1,
                                                @Part MultipartBody.Part img2,
                                                @Part("content") RequestBody content,
                                                @Part("ordercode") RequestBody order_id);

    /**
     * 增加日记
     */
    @Multipart
    @POST("mapi/Diary_Book/addDiary")
    Call<BaseCallModel<LoginBean3>> addDiary(@Part("id") RequestBody id,
                                             @Part("diarybookid") RequestBody diarybook,
                                             @Part MultipartBody.Part img1,
                                             @Part MultipartBody.Part img2,
                                             @Part("content") RequestBody content);


}
