/*
 * Holds one goods entry of a hospital, with ids, name, three price strings, cover image paths and
 * details, and moves it between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor reads them back in exactly that order with
 * the same types. Any new or reordered field must therefore change both together.
 * HospitalRecommendAdapter reads the name, pic_cover_samll, activePrice, price and money to fill
 * its rows.
 */
package cn.lanvovio.www.three.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医院详情的链接
 */

public class HospitalGoodsBean implements Parcelable {

    private int goods_id;
    private String goods_name;
    private String ground_id_array;
    private int shop_id;
    private String classify_id;
    /**
     * Deposit amount as text; HospitalRecommendAdapter shows it after "预约金" with no currency sign.
     */
    private String money;
    private String discount;
    /**
     * Current price as text, shown with a ¥ prefix.
     */
    private String activePrice;
    /**
     * Original price as text, shown with a ¥ prefix and struck through.
     */
    private String price;
    private int img_id;
    private String goods_details;
    private String pic_cover_big;
    /**
     * Small cover path, joined to IMG_BASE_URL when HospitalRecommendAdapter loads the row image.
     */
    private String pic_cover_samll;
    private String pic_cover;
    private String upload_time;

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGround_id_array() {
        return ground_id_array;
    }

    public void setGround_id_array(String ground_id_array) {
        this.ground_id_array = ground_id_array;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

    public String getClassify_id() {
        return classify_id;
    }

    public void setClassify_id(String classify_id) {
        this.classify_id = classify_id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getActivePrice() {
        return activePrice;
    }

    public void setActivePrice(String activePrice) {
        this.activePrice = activePrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getImg_id() {
        return img_id;
    }

    public void setImg_id(int img_id) {
        this.img_id = img_id;
    }

    public String getGoods_details() {
        return goods_details;
    }

    public void setGoods_details(String goods_details) {
        this.goods_details = goods_details;
    }

    public String getPic_cover_big() {
        return pic_cover_big;
    }

    public void setPic_cover_big(String pic_cover_big) {
        this.pic_cover_big = pic_cover_big;
    }

    public String getPic_cover_samll() {
        return pic_cover_samll;
    }

    public void setPic_cover_samll(String pic_cover_samll) {
        this.pic_cover_samll = pic_cover_samll;
    }

    public String getPic_cover() {
        return pic_cover;
    }

    public void setPic_cover(String pic_cover) {
        this.pic_cover = pic_cover;
    }

    public String getUpload_time() {
        return upload_time;
    }

    public void setUpload_time(String upload_time) {
        this.upload_time = upload_time;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores no field names, so the constructor below must read these ints and strings
        // in this exact order; a mismatch shifts every later value.
        dest.writeInt(this.goods_id);
        dest.writeString(this.goods_name);
        dest.writeString(this.ground_id_array);
        dest.writeInt(this.shop_id);
        dest.writeString(this.classify_id);
        dest.writeString(this.money);
        dest.writeString(this.discount);
        dest.writeString(this.activePrice);
        dest.writeString(this.price);
        dest.writeInt(this.img_id);
        dest.writeString(this.goods_details);
        dest.writeString(this.pic_cover_big);
        dest.writeString(this.pic_cover_samll);
        dest.writeString(this.pic_cover);
        dest.writeString(this.upload_time);
    }

    /**
     * Leaves every int at 0 and every String at null until setters fill it.
     */
    public HospitalGoodsBean() {
    }

    protected HospitalGoodsBean(Parcel in) {
        // Null strings survive the round trip, since writeString accepts null and readString
        // returns it.
        this.goods_id = in.readInt();
        this.goods_name = in.readString();
        this.ground_id_array = in.readString();
        this.shop_id = in.readInt();
        this.classify_id = in.readString();
        this.money = in.readString();
        this.discount = in.readString();
        this.activePrice = in.readString();
        this.price = in.readString();
        this.img_id = in.readInt();
        this.goods_details = in.readString();
        this.pic_cover_big = in.readString();
        this.pic_cover_samll = in.readString();
        this.pic_cover = in.readString();
        this.upload_time = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR; Android calls createFromParcel to rebuild a bean
     * and newArray to size arrays of them.
     */
    public static final Parcelable.Creator<HospitalGoodsBean> CREATOR = new Parcelable.Creator<HospitalGoodsBean>() {
        @Override
        public HospitalGoodsBean createFromParcel(Parcel source) {
            return new HospitalGoodsBean(source);
        }

        @Override
        public HospitalGoodsBean[] newArray(int size) {
            return new HospitalGoodsBean[size];
        }
    };
}
