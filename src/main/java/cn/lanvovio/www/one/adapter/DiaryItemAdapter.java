/*
 * Shows a list of image address strings. Each row's ImageView is filled through
 * ImageUtils.GlideImage, using the adapter's context.
 */
package cn.lanvovio.www.one.adapter;

import android.support.annotation.LayoutRes;
import android.widget.ImageView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * The photo grid inside a diary entry. Each item is a complete address: DiaryListAdapter has
 * already put UrlUtils.IMG_BASE_URL and the prefix in front of the file name.
 */
public class DiaryItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * layoutResId must contain the diary_img view that convert reads. data is handed to
     * BaseQuickAdapter as the row list.
     */
    public DiaryItemAdapter(@LayoutRes int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Runs once per row as BaseQuickAdapter binds it. The item string goes straight to the
        // loader with no change.
        ImageView img = helper.getView(R.id.diary_img);
        ImageUtils.GlideImage(mContext, item, img);
    }
}
