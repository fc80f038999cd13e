/*
 * Holds one process-wide static count, which is -1 until set.
 */
package cn.lanvovio.www.utils;

public class NewsNum {
    public static int num = -1;

    public static int getNum() {
        return num;
    }

    public static void setNum(int num) {
        NewsNum.num = num;
    }
}
