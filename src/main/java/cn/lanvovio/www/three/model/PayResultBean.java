/*
 * Collects the values that a payment call needs. The six fields without setters can only be filled
 * by reflective JSON mapping. pay_info is the one field with a setter, so it stays null until a
 * caller sets it.
 */
package cn.lanvovio.www.three.model;

/**
 * What a payment needs. The WeChat fields come from the pay answer; pay_info is the Alipay order
 * string, which the pay screen sets from the raw answer.
 */
public class PayResultBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as text, exactly as received, like the other signed values.
     */
    private String timestamp;
    private String sign;
    private String pay_info;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPay_info() {
        return pay_info;
    }

    /**
     * Stores the value as given, with no check, so null or an empty string is accepted.
     */
    public void setPay_info(String pay_info) {
        this.pay_info = pay_info;
    }
}
