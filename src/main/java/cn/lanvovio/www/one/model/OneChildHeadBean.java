/*
 * Describes one entry of a multi-type list through BaseQuickAdapter's MultiItemEntity. getItemType
 * returns the stored itemType, and spanSize is carried alongside it. Depending on the constructor,
 * an entry also carries an image, a value and a name, or a ProjectBean.ListBean. Item types are
 * chosen from TEXT, IMG, LIKE and IMG_BIG, and span sizes from HALF, MIN and MAX.
 */
package cn.lanvovio.www.one.model;

import cn.lanvovio.www.three.model.ProjectBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/*
* 一级页面
* type   multi
* */

public class OneChildHeadBean implements MultiItemEntity {

    private int itemType;
    private int spanSize;
    private String img;
    private String value;
    private String mName;

    private ProjectBean.ListBean mBean;

    /**
     * Sets only img; itemType is left at 0, which matches none of the type constants, and spanSize
     * is also 0.
     */
    public OneChildHeadBean(String img) {
        this.img = img;
    }

    public OneChildHeadBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public OneChildHeadBean(int itemType, String img, String value, String name, int spanSize) {
        this.itemType = itemType;
        this.img = img;
        this.value = value;
        this.mName = name;
        this.spanSize = spanSize;
    }

    /**
     * Stores the ListBean alongside the type and span; none of the getters in this class return
     * it.
     */
    public OneChildHeadBean(int itemType, ProjectBean.ListBean bean, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.mBean = bean;
    }

    /**
     * The two groups of constants share numbers (LIKE and HALF are both 3, IMG and MIN both 2), so
     * a value's meaning depends on whether it is held in itemType or spanSize.
     */
    public static final int TEXT = 1;
    public static final int IMG = 2;
    public static final int LIKE = 3;
    public static final int IMG_BIG = 4;
    /**
     * With MAX at 6, HALF is 3, half of it, and MIN is 2, a third of it.
     */
    public static final int HALF = 3;
    public static final int MIN = 2;
    public static final int MAX = 6;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
