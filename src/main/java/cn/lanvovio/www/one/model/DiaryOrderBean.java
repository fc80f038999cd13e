/*
 * Declares a type with no fields or methods.
 */
package cn.lanvovio.www.one.model;

public class DiaryOrderBean {

}
