/*
 * Shows picked images held as TImage items, loading each one's compressed file path into the row's
 * up_app_img view.
 */
package cn.lanvovio.www.four.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.devio.takephoto.model.TImage;

public class UpAppAdapter extends BaseQuickAdapter<TImage, BaseViewHolder> {

    public UpAppAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TImage item) {
        //图片
        ImageView imageView = (ImageView) helper.getView(R.id.up_app_img);

        // The compressed path is passed to GlideImage as is, with no base URL in front.
        ImageUtils.GlideImage(mContext, item.getCompressPath(), imageView);
    }
}
