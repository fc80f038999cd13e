/*
 * Pairs the ImageView and TextView of one category tag on the third page so the two views can be
 * passed around and updated together; either reference can be swapped through its setter.
 */
package cn.lanvovio.www.three.model;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 第三个页面选择分类的
 */

public class FragmentThreeTagModel {
    private ImageView img;
    private TextView title;

    /**
     * Holds view references, not URLs.
     */
    public FragmentThreeTagModel(ImageView img, TextView title) {
        this.img = img;
        this.title = title;
    }

    public ImageView getImg() {
        return img;
    }

    public void setImg(ImageView img) {
        this.img = img;
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }
}
