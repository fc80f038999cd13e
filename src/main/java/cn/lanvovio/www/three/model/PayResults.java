/*
 * Carries a payment result as a Boolean that stays null until set.
 */
package cn.lanvovio.www.three.model;

/**
 * 支付回调
 */

public class PayResults {

    private Boolean payState;

    public Boolean getPayState() {
        return payState;
    }

    public void setPayState(Boolean payState) {
        this.payState = payState;
    }
}
