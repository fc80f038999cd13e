/*
 * Bottom sheet with a four-column grid of share targets plus collect and copy-link entries.
 * newInstance stores the image URL, title, content, link and collect state in the arguments.
 * onCreate reads them and builds seven ShareBean entries, and bindView displays those entries
 * through ShareAdapter. A tapped cell is dispatched by its index either to a ShareSDKUtils call or
 * to the shareListener, and the dialog then dismisses itself. The dismiss view closes it without
 * taking any action.
 */
package cn.lanvovio.www.utils.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.lanvovio.www.R;
import cn.lanvovio.www.utils.ShareSDKUtils;
import cn.lanvovio.www.utils.ShowToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends BaseDialog implements View.OnClickListener {
    private shareListener mShareListener;
    private String img_url;
    private String title;
    private String content;
    private String url;
    private Context mContext;
    /**
     * Decides the icon and label of the collect entry.
     */
    private Boolean hasCollect;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public static ShareDialog newInstance(String img_url, String title, String

            content, String url, Boolean hasCollect) {
        Bundle args = new Bundle();
        args.putString("img_url", img_url);
        args.putString("title", title);
        args.putString("content", content);
        args.putString("url", url);
        // hasCollect must be non-null, because putBoolean takes a primitive and the Boolean is
        // unboxed here.
        args.putBoolean("hasCollect", hasCollect);
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        assert bundle != null;
        // Absent or null strings become "", so the share calls below never receive null from these
        // fields.
        img_url = bundle.getString("img_url", "");
        title = bundle.getString("title", "");
        content = bundle.getString("content", "");
        url = bundle.getString("url", "");
        hasCollect = bundle.getBoolean("hasCollect");
        // Clearing first guarantees the list holds exactly the seven entries added below once
        // onCreate finishes.
        list.clear();
        // Order matters: onItemClick maps positions 0 to 6 to these entries. Inserting or
        // reordering here needs the same change in that switch.
        list.add(new ShareBean(R.mipmap.wei, "微信"));
        list.add(new ShareBean(R.mipmap.pengyqu, "朋友圈"));
        list.add(new ShareBean(R.mipmap.qq, "QQ"));
        list.add(new ShareBean(R.mipmap.qqkongj, "QQ空间"));
        list.add(new ShareBean(R.mipmap.xinlang, "微博"));
        // Only the icon and label differ between the two states. Position 5 calls clickCollect
        // either way.
        if (hasCollect) {
            list.add(new ShareBean(R.mipmap.shoucan, "已收藏"));
        } else {
            list.add(new ShareBean(R.mipmap.shouc, "收藏"));
        }
        list.add(new ShareBean(R.mipmap.fuzhi, "复制链接"));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.share_layout;
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    protected int getAnimations() {
        return R.style.dialogAnim;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.dismiss).setOnClickListener(this);
        RecyclerView mRecyclerView = (RecyclerView) v.findViewById(R.id.recyclerView);
        // Four columns lay out the seven entries as a row of 4 and a row of 3.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));

        ShareAdapter adapter = new ShareAdapter(R.layout.share_item, list);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        ShowToastUtils.showToast("微信分享");
                        ShareSDKUtils.shareWX(title, content, img_url, url);
                        break;
                    case 1:
                        ShowToastUtils.showToast("朋友圈分享");
                        ShareSDKUtils.shareWXM(title, content, img_url, url);
                        break;
                    case 2:
                        ShowToastUtils.showToast("QQ分享");
                        ShareSDKUtils.shareQQ(title, content, img_url, url);
                        break;
                    case 3:
                        ShowToastUtils.showToast("QQ空间");
                        ShareSDKUtils.shareQzone(title, content, img_url, url);
                        break;
                    case 4:
                        ShowToastUtils.showToast("微博");
                        // Weibo gets content and link joined with no separator, and no title.
                        ShareSDKUtils.shareSina(content + url, img_url);
                        break;
                    case 5:
                        // Collect and copy go to shareListener, which must be set before these
                        // cells are tapped. The five share targets do not use it.
                        mShareListener.clickCollect();
                        break;
                    case 6:
                        mShareListener.clickCopy();
                        break;
                }
                // Runs after every branch, so any cell tap, including collect and copy, closes the
                // dialog.
                ShareDialog.this.dismiss();
            }
        });
    }

    /**
     * Field initializers run at construction, so this list already exists when onCreate clears and
     * fills it.
     */
    List<ShareBean> list = new ArrayList<>();

    public void setCallListener(shareListener listener) {
        mShareListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dismiss:
                dismiss();
                break;
        }
    }

    /**
     * Inner class holding one grid cell's icon resource id and label. Its private getters are
     * reachable from ShareAdapter because both classes are nested in ShareDialog.
     */
    class ShareBean {
        int img;
        String tv;

        private ShareBean(int img, String tv) {
            this.img = img;
            this.tv = tv;
        }

        private int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        private String getTv() {
            return tv;
        }

        public void setTv(String tv) {
            this.tv = tv;
        }
    }

    private class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseViewHolder> {
        public ShareAdapter(@LayoutRes int layoutResId, @Nullable List<ShareBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShareBean item) {
            // Binds each cell's icon and label from its ShareBean.
            helper.setImageResource(R.id.share_img, item.getImg());
            helper.setText(R.id.share_tv, item.getTv());
        }
    }

    public interface shareListener {
        void clickCollect();

        void clickCopy();
    }
}
