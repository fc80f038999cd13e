/*
 * Holds two values shared by several answers. id stays 0 and result stays null when the answer
 * leaves them out.
 */
package cn.lanvovio.www.one.model;

/**
 * The data of the account, cart, collection and order answers. id is the user's id after a login
 * or a registration; result carries the new order's number after an order is created.
 */
public class LoginBean3 {

    private int id;
    private String result;

    public int getId() {
        return id;
    }

    public String getResult() {
        return result;
    }
}
