/*
 * Wraps order data for a sectioned list from the BaseRecyclerViewAdapterHelper library. A header
 * entry carries order-level fields such as price, order and trade codes, state, time, phone and
 * ids, while an item entry wraps one OrderBean. The header constructor passes an empty header
 * title, so the header text stored by SectionEntity is empty.
 */
package cn.lanvovio.www.three.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<OrderBean> {
    private String price, order_code, trade_code, res_price, state, res_time, c_phone;
    private int index, good_id, store_id;

    /**
     * Arguments are positional: prc goes to price, phone to c_phone, gid to good_id and sid to
     * store_id; swapping two String arguments still compiles without error.
     */
    public MySection(boolean isHeader, String prc, String order_code, String trade_code, String res_price, String state, String res_time, String phone, int index, int gid, int sid) {
        super(isHeader, "");
        this.price = prc;
        this.order_code = order_code;
        this.trade_code = trade_code;
        this.res_price = res_price;
        this.state = state;
        this.res_time = res_time;
        this.c_phone = phone;
        this.index = index;
        this.good_id = gid;
        this.store_id = sid;
    }

    public String getTrade_code() {
        return trade_code;
    }

    public void setTrade_code(String trade_code) {
        this.trade_code = trade_code;
    }

    /**
     * Item entry: SectionEntity stores the OrderBean with isHeader false, and the header fields
     * stay null or 0.
     */
    public MySection(OrderBean orderBean) {
        super(orderBean);
    }

    public int getGood_id() {
        return good_id;
    }

    public void setGood_id(int good_id) {
        this.good_id = good_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getC_phone() {
        return c_phone;
    }

    public void setC_phone(String c_phone) {
        this.c_phone = c_phone;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getRes_price() {
        return res_price;
    }

    public void setRes_price(String res_price) {
        this.res_price = res_price;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRes_time() {
        return res_time;
    }

    public void setRes_time(String res_time) {
        this.res_time = res_time;
    }
}
