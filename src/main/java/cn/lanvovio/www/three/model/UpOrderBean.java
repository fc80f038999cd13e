/*
 * Holds one goods line of an order being submitted and passes it between Android components as a
 * Parcelable. Values are set through the full constructor or rebuilt from a Parcel, then changed
 * through setters. MakeAppAdapter reads the name, variant name, deposit, quantity and image to
 * show the confirmation row.
 */
package cn.lanvovio.www.three.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提交订单
 */
public class UpOrderBean implements Parcelable {
    private int shop_id;
    private int goods_id;
    private String goods_name;
    private String price;  //商品价格
    private int num;
    /**
     * Used as a complete image address; MakeAppAdapter does not prefix it.
     */
    private String goods_img;
    private int goods_classify_id;
    private String res_price;//预约金
    private String goods_classify_name;

    /**
     * The money argument is stored in res_price, the deposit, while price holds the goods price,
     * so these two String arguments must not be swapped.
     */
    public UpOrderBean(int shop_id, int goods_id, String goods_name, String price, int num, String goods_img, int goods_classify_id, String money, String goods_classify_name) {
        this.shop_id = shop_id;
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        this.price = price;
        // num is the quantity, which MakeAppAdapter shows as, for example, "X2".
        this.num = num;
        this.goods_img = goods_img;
        this.goods_classify_id = goods_classify_id;
        this.res_price = money;
        this.goods_classify_name = goods_classify_name;
    }

    public int getShop_id() {
        return shop_id;
    }

    public void setShop_id(int shop_id) {
        this.shop_id = shop_id;
    }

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public int getGoods_classify_id() {
        return goods_classify_id;
    }

    public void setGoods_classify_id(int goods_classify_id) {
        this.goods_classify_id = goods_classify_id;
    }

    public String getRes_price() {
        return res_price;
    }

    public void setRes_price(String res_price) {
        this.res_price = res_price;
    }

    public String getGoods_classify_name() {
        return goods_classify_name;
    }

    public void setGoods_classify_name(String goods_classify_name) {
        this.goods_classify_name = goods_classify_name;
    }

    @Override
    public int describeContents() {
        // No file descriptors inside, so no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read these in the same order and types: four ints and five
        // strings, interleaved as written here.
        dest.writeInt(this.shop_id);
        dest.writeInt(this.goods_id);
        dest.writeString(this.goods_name);
        dest.writeString(this.price);
        dest.writeInt(this.num);
        dest.writeString(this.goods_img);
        dest.writeInt(this.goods_classify_id);
        dest.writeString(this.res_price);
        dest.writeString(this.goods_classify_name);
    }

    /**
     * Rebuilds a bean from data written by writeToParcel; any field added to one must be added at
     * the same position in the other.
     */
    protected UpOrderBean(Parcel in) {
        this.shop_id = in.readInt();
        this.goods_id = in.readInt();
        this.goods_name = in.readString();
        this.price = in.readString();
        this.num = in.readInt();
        this.goods_img = in.readString();
        this.goods_classify_id = in.readInt();
        this.res_price = in.readString();
        this.goods_classify_name = in.readString();
    }

    /**
     * The static CREATOR that Parcelable requires; Android uses it to rebuild beans from a Parcel
     * and to allocate arrays of them.
     */
    public static final Creator<UpOrderBean> CREATOR = new Creator<UpOrderBean>() {
        @Override
        public UpOrderBean createFromParcel(Parcel source) {
            return new UpOrderBean(source);
        }

        @Override
        public UpOrderBean[] newArray(int size) {
            return new UpOrderBean[size];
        }
    };
}
