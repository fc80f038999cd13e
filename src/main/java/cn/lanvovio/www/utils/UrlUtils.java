/*
 * Holds shared constants: string keys whose values equal their own names, the server and image
 * base addresses, and a page size. The fields are static but not final, so any code can reassign
 * them at runtime.
 */
package cn.lanvovio.www.utils;

public class UrlUtils {

    /**
     * Each key's value is its own name, which makes it usable as an identifier when passing or
     * reading data.
     */
    public static String
            WEB_VIEW_URL = "WEB_VIEW_URL",
            TAG_CODE = "TAG_CODE",
            TAG_NAME = "TAG_NAME",
            GOODS_DETAIL ="GOODS_DETAIL",
            MAKE_ORDER="MAKE_ORDER",
            MAKE_PAY="MAKE_PAY",
            MAKE_PAY2="MAKE_PAY2",
            MAKE_PAY_SN="MAKE_PAY_SN",
            COMMENTS_BEAN="COMMENTS_BEAN",
            HOSPITAL_CODE="HOSPITAL_CODE",
            HOSPITAL_CODE2="HOSPITAL_CODE2",
            HOSPITAL_GOODS="HOSPITAL_GOODS",
            DOCTOR_GOODS="DOCTOR_GOODS";
    /**
     * Ends with a slash, so relative paths can be appended directly.
     */
    public static String BASE_URL = "http://app-server.example/";

    /**
     * Number of items requested per page when loading lists.
     */
    public static int PAGE_SIZE = 10;
    public static String IMG_BASE_URL = "http://image-store.example/";
}
