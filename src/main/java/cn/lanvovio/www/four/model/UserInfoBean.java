/*
 * Carries one user's profile as a serializable set of fields with getters and setters and no other
 * logic. Sex and age are ints that default to 0 until set. Every other field, dates included, is a
 * String stored exactly as given, with no parsing, formatting or validation.
 */
package cn.lanvovio.www.four.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, removing or
 * retyping a field therefore makes previously serialized instances fail to deserialize.
 */
public class UserInfoBean implements Serializable{
    private String per_name;
    /**
     * An unset int reads as 0, so a profile that never had sex or age set cannot be told apart
     * from one set to 0.
     */
    private int per_sex;
    private String per_nickname;
    /**
     * Kept as raw text; nothing here checks its format or turns it into a date.
     */
    private String per_birthday;
    private int per_age;
    private String per_city;
    private String per_logo;
    private String per_shopcar;
    private String per_registereddate;
    private String per_logindate;
    private String per_focus;
    private String per_diary;
    private String per_fans;
    private String per_answer;
    private String per_level;
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPer_name() {
        return per_name;
    }

    public void setPer_name(String per_name) {
        this.per_name = per_name;
    }

    public int getPer_sex() {
        return per_sex;
    }

    public void setPer_sex(int per_sex) {
        this.per_sex = per_sex;
    }

    public String getPer_nickname() {
        return per_nickname;
    }

    public void setPer_nickname(String per_nickname) {
        this.per_nickname = per_nickname;
    }

    public String getPer_birthday() {
        return per_birthday;
    }

    public void setPer_birthday(String per_birthday) {
        this.per_birthday = per_birthday;
    }

    /**
     * Age is stored apart from per_birthday and nothing here derives one from the other, so both
     * must be set for them to agree.
     */
    public int getPer_age() {
        return per_age;
    }

    public void setPer_age(int per_age) {
        this.per_age = per_age;
    }

    public String getPer_city() {
        return per_city;
    }

    public void setPer_city(String per_city) {
        this.per_city = per_city;
    }

    public String getPer_logo() {
        return per_logo;
    }

    public void setPer_logo(String per_logo) {
        this.per_logo = per_logo;
    }

    public String getPer_shopcar() {
        return per_shopcar;
    }

    public void setPer_shopcar(String per_shopcar) {
        this.per_shopcar = per_shopcar;
    }

    public String getPer_registereddate() {
        return per_registereddate;
    }

    public void setPer_registereddate(String per_registereddate) {
        this.per_registereddate = per_registereddate;
    }

    public String getPer_logindate() {
        return per_logindate;
    }

    public void setPer_logindate(String per_logindate) {
        this.per_logindate = per_logindate;
    }

    public String getPer_focus() {
        return per_focus;
    }

    public void setPer_focus(String per_focus) {
        this.per_focus = per_focus;
    }

    public String getPer_diary() {
        return per_diary;
    }

    public void setPer_diary(String per_diary) {
        this.per_diary = per_diary;
    }

    public String getPer_fans() {
        return per_fans;
    }

    public void setPer_fans(String per_fans) {
        this.per_fans = per_fans;
    }

    public String getPer_answer() {
        return per_answer;
    }

    public void setPer_answer(String per_answer) {
        this.per_answer = per_answer;
    }

    public String getPer_level() {
        return per_level;
    }

    public void setPer_level(String per_level) {
        this.per_level = per_level;
    }
}
