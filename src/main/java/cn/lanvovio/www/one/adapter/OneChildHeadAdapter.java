/*
 * Multi-type adapter that picks one of four layouts for each OneChildHeadBean by its item type,
 * and fills only the two image types using Glide. IMG items load from the base URL plus the prefix
 * given to setUrl and the item's image name. IMG_BIG items load getImg exactly as given. TEXT and
 * LIKE rows show their layouts unchanged.
 */
package cn.lanvovio.www.one.adapter;

import android.widget.ImageView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.one.model.OneChildHeadBean;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.glide.ImageUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OneChildHeadAdapter extends BaseMultiItemQuickAdapter<OneChildHeadBean, BaseViewHolder> {

    private String mUrl;

    public OneChildHeadAdapter(List<OneChildHeadBean> data) {
        super(data);
        // item types: 2 image, 4 big image, 1 text, 3 like
        addItemType(OneChildHeadBean.IMG, R.layout.one_child_mu_img);
        addItemType(OneChildHeadBean.IMG_BIG, R.layout.one_child_mu_img_big);
        addItemType(OneChildHeadBean.TEXT, R.layout.one_child_mu_tv);
        addItemType(OneChildHeadBean.LIKE, R.layout.one_child_mu_like);
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    @Override
    protected void convert(BaseViewHolder helper, OneChildHeadBean item) {
        switch (helper.getItemViewType()) {
            case OneChildHeadBean.IMG:
                ImageView img = helper.getView(R.id.one_child_mu_img);
                ImageUtils.GlideImage(mContext, UrlUtils.IMG_BASE_URL + mUrl + item.getImg(), img);

                break;
            case OneChildHeadBean.IMG_BIG:
                ImageView img_big = helper.getView(R.id.one_child_mu_img_big);
                ImageUtils.GlideImage(mContext,item.getImg(),img_big);
                break;
            default:
                break;
        }
    }
}
