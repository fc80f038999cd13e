package cn.lanvovio.www.one.model;

/**
 * Answer of the third-party login and the cart check, read without the BaseCallModel envelope.
 * No caller reads any of its members, so it declares none; Gson skips every key of the answer.
 */
public class LoginBean {
}
