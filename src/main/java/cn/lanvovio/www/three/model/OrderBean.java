/*
 * Flattens one order together with one of its products into a single object for a list row. Every
 * value arrives through the constructor, and there are no setters, so an instance never changes
 * after it is built. Only the fields that are displayed have getters.
 */
package cn.lanvovio.www.three.model;

/**
 * A product row of the order list, built from an order and one of its products. price,
 * is_review, good_id and store_id are kept as given; nothing reads them back.
 */
public class OrderBean {

    private String goodname;
    private String pro;
    private String num;
    private String res_price;
    private String price;
    private String img;
    private String state;
    private int is_review;
    private int good_id;
    private int store_id;
    /**
     * Rows built from different products of the same order carry the same code here.
     */
    private String order_code;

    /**
     * Takes eleven values in field order: seven strings, three ints, then order_code. Swapping two
     * adjacent String arguments still compiles but puts the wrong text on screen.
     */
    public OrderBean(String goodname, String pro, String num, String res_price, String price, String img,
                     String state, int is_review, int good_id, int store_id, String order_code) {
        this.goodname = goodname;
        this.pro = pro;
        this.num = num;
        this.res_price = res_price;
        this.price = price;
        this.img = img;
        this.state = state;
        this.is_review = is_review;
        this.good_id = good_id;
        this.store_id = store_id;
        this.order_code = order_code;
    }

    public String getGoodname() {
        return goodname;
    }

    public String getPro() {
        return pro;
    }

    public String getNum() {
        return num;
    }

    public String getRes_price() {
        return res_price;
    }

    public String getImg() {
        return img;
    }

    public String getState() {
        return state;
    }

    public String getOrder_code() {
        return order_code;
    }
}
