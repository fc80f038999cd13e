/*
 * Lets the user review an order with a text, a star rating and up to nine picked photos, then
 * posts the review to the server. onCreate binds the views, builds the Api client and reads the
 * order id and user id, and upData needs all three when the upload button is tapped. Photo picking
 * goes through the TakePhoto base class: the add-image click sets compression and picker options
 * and then starts a multi-pick, and the result comes back in takeSuccess, which fills the
 * three-column grid. The upComment request carries only the text and the rating.
 */
package cn.lanvovio.www.four.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.four.adapter.UpAppAdapter;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.ShowToastUtils;
import cn.lanvovio.www.utils.SpUtils;

import java.util.ArrayList;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoFragmentActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import retrofit2.Response;

public class UpAppraiseActivity extends TakePhotoFragmentActivity {
    private Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private UpAppAdapter upAppAdapter;
    @BindView(R.id.up_content)
    EditText up_content;
    @BindView(R.id.appraise_shop)
    RatingBar appraise_shop;

    /**
     * 100 * 1024 = 102400, passed to CompressConfig as the compression size limit.
     */
    private int maxSize = 100 * 1024;
    /**
     * width and height are only used in configCompress, where the larger one becomes the pixel
     * limit.
     */
    private int width = 800;
    private int height = 800;
    private Api mApi;
    private String order_id;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_appraise);
        Intent intent = getIntent();
        // Binding, the Api client and the grid are set up only when an intent is present, and the
        // click handlers use them.
        if (null != intent) {
            unbinder = ButterKnife.bind(this);
            mApi = HttpUtils.getRetrofit().create(Api.class);
            // The order id is taken from the "order_id" extra and passed unchanged to upComment,
            // so it is null if the caller left the extra out.
            order_id = intent.getStringExtra("order_id");
            userId = SpUtils.getUserId(this);
            initRecyclerView();
        }

    }

    private void initRecyclerView() {
        // Three columns, so nine picked photos fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        upAppAdapter = new UpAppAdapter(R.layout.up_app_item);
        recyclerView.setAdapter(upAppAdapter);
    }

    /**
     * One handler serves three views and tells them apart by view id.
     */
    @OnClick({R.id.add_img, R.id.toolbar_up, R.id.toolbar_back})
    public void setViewClick(View view) {
        switch (view.getId()) {
            case R.id.add_img:
                // Compression and options are set on the same TakePhoto instance before
                // onPickMultiple, so they apply to this pick, and 9 is the most photos that can be
                // chosen.
                TakePhoto takePhoto = getTakePhoto();
                configCompress(takePhoto);
                configTakePhotoOption(takePhoto);
                takePhoto.onPickMultiple(9);
                break;
            case R.id.toolbar_back:
                this.finish();
                break;
            case R.id.toolbar_up:
                upData();
                break;
        }
    }

    /**
     * 上传评价
     */
    private void upData() {
        // Trimming makes text of only spaces count as empty, so it is rejected below.
        String content = up_content.getText().toString().trim();
        // The rating goes to the server as text, e.g. 3.5 stars becomes "3.5" and 4 stars becomes
        // "4.0".
        float rate = appraise_shop.getRating();
        // When no user id is stored, the tap does nothing and no message is shown.
        if (null != userId) {
            if (TextUtils.isEmpty(content)) {
                ShowToastUtils.showToast("请输入评价内容");
            } else {
                mApi.upComment(order_id, userId, content, String.valueOf(rate)).enqueue(new MyCallback<BaseCallModel>() {
                    @Override
                    public void onSuc(Response<BaseCallModel> response) {
                        // Sets the refresh flag in shared preferences before closing, so code that
                        // reads SpUtils' refresh flag sees that a review was posted.
                        SpUtils.setRefresh(UpAppraiseActivity.this, true);
                        ShowToastUtils.showToast("评论成功");
                        UpAppraiseActivity.this.finish();
                    }

                    @Override
                    public void onRequestFailed(String msg) {
                        // This path appends the message passed in by MyCallback to the failure
                        // toast.
                        ShowToastUtils.showToast("评论失败" + msg);
                    }

                    @Override
                    public void onFail(String message) {
                        // This path shows a fixed message and does not use the message it is
                        // given.
                        ShowToastUtils.showToast("评论失败，未知错误");
                    }
                });
            }
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        // setNewData replaces the grid's list, so a second pick replaces the earlier photos
        // instead of adding to them.
        upAppAdapter.setNewData(images);
        for (int i = 0; i < images.size(); i++) {
            //压缩的图片读取 图片类型.getCompressPath()
            String path = images.get(i).getCompressPath();
            // Logs each compressed file path, which is only set because compression was enabled
            // before the pick.
            Log.e("takeSuccess", "takeSuccess=" + path);
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }


    /**
     * 通过TakePhotoOptions.Builder设置，可以设置是否纠正图片、是否使用自带图库拍照/选择图片
     *
     * @param takePhoto
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        // The pixel limit is the larger of width and height, here 800 against 800, so 800, and
        // enableReserveRaw(true) keeps the uncompressed file as well.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);
    }

}
