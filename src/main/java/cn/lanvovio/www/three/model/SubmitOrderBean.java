/*
 * Builds the create-order request body. A caller sets the type, the client fields and the list of
 * lines, and the object is then turned into JSON. There are setters but no getters, so the values
 * are read only by reflective serialization.
 */
package cn.lanvovio.www.three.model;

import java.util.List;

/**
 * The new order, sent as the JSON body of the create-order request: who books it and what.
 * type is the "make_type" of the screen that started the booking.
 */
public class SubmitOrderBean {

    private String type;
    private String client_id;
    private String client_phone;
    private String client_name;
    private List<DataBean> data;

    public void setType(String type) {
        this.type = type;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setClient_phone(String client_phone) {
        this.client_phone = client_phone;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list appear in
     * the body.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One booked line: the goods id, its spec id and the count, all as text, named as the cart
     * request names them.
     */
    public static class DataBean {

        private String good_id;
        private String product_id;
        private String product_num;

        /**
         * Takes the goods id, spec id and count in that order. All three are strings, so swapping
         * two of them still compiles but sends the wrong ids.
         */
        public DataBean(String good_id, String product_id, String product_num) {
            this.good_id = good_id;
            this.product_id = product_id;
            this.product_num = product_num;
        }
    }
}
