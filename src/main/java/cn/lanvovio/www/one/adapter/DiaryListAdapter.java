/*
 * Binds each diary entry in a list: its text, post-operation day, comment and like counts, and a
 * nested three-column grid holding the entry's before and after images. Image URLs are built from
 * the base URL, the prefix passed to setUrl, and the file names stored in the entry, so setUrl
 * must be called before rows bind. Tapping either image opens ShowImagesDialog over both URLs.
 */
package cn.lanvovio.www.one.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.lanvovio.www.R;
import cn.lanvovio.www.one.model.DiaryBean;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.dialog.ShowImagesDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DiaryListAdapter extends BaseQuickAdapter<DiaryBean.Diary2Bean, BaseViewHolder> {

    /**
     * Path prefix placed between UrlUtils.IMG_BASE_URL and each image file name; it is read on
     * every bind.
     */
    private String mImg_url;

    public DiaryListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public void setUrl(String img_url) {
        this.mImg_url = img_url;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DiaryBean.Diary2Bean item) {
        String content = item.getDia_content();
        String days = item.getAfter_opera_days();
        String praise = item.getGiv_lick();
        String comment_count = item.getComment_count();
        // When a field is empty, the view shows the layout's text ("" or "0"), not the text of the
        // entry the recycled row showed before.
        if (!TextUtils.isEmpty(content)) {
            helper.setText(R.id.diary_content, content);
        } else {
            helper.setText(R.id.diary_content, "");
        }
        if (!TextUtils.isEmpty(days)) {
            // Example: a days value of "7" is shown as "术后第7天".
            helper.setText(R.id.diary_day, "术后第" + days + "天");
        } else {
            helper.setText(R.id.diary_day, "");
        }
        if (!TextUtils.isEmpty(comment_count)) {
            helper.setText(R.id.comment_count, comment_count);
        } else {
            helper.setText(R.id.comment_count, "0");
        }
        if (!TextUtils.isEmpty(praise)) {
            helper.setText(R.id.praise_count, praise);
        } else {
            helper.setText(R.id.praise_count, "0");
        }

        String beforeImg = item.getBer_img();
        String afterImg = item.getAft_img();
        List<String> imgUrls = new ArrayList<>();
        // Example: prefix "diary/" and file "a.jpg" give IMG_BASE_URL + "diary/a.jpg". The list
        // always holds two URLs, before then after, even when a file name is empty.
        imgUrls.add(UrlUtils.IMG_BASE_URL + mImg_url + beforeImg);
        imgUrls.add(UrlUtils.IMG_BASE_URL + mImg_url + afterImg);

        RecyclerView recyclerView = helper.getView(R.id.diary_recyclerView);
        // The nested RecyclerView gets a fresh layout manager and adapter on every bind, so a
        // recycled row never shows the previous entry's images.
        recyclerView.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 3));
        recyclerView.setHasFixedSize(true);

        DiaryItemAdapter nestAdapter = new DiaryItemAdapter(R.layout.diary_item_img, imgUrls);
        nestAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both images open the same dialog over the same two-URL list, whichever one was
                // tapped.
                new ShowImagesDialog(mContext, imgUrls, 0).show();
            }
        });
        recyclerView.setAdapter(nestAdapter);
    }
}
