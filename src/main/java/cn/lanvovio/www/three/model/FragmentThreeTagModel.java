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
     * Holds view references, not URLs; ImageView below acts as the setter for img.
     */
    public FragmentThreeTagModel(ImageView img_url, TextView title) {
        this.img = img_url;
        this.title = title;
    }

    public ImageView getImg_url() {
        return img;
    }

    public void ImageView(ImageView img_url) {
        this.img = img_url;
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }
}
