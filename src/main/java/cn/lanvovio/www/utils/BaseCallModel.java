/*
 * Response envelope holding a status code, a message and a typed payload.
 */
package cn.lanvovio.www.utils;

public class BaseCallModel<T> {
    public int state;
    public String msg;
    public T data;
}
