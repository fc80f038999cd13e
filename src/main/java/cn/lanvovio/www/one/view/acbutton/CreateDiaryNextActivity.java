/*
 * Lets a signed-in user pick two photos and enter text, then uploads both as one multipart request
 * that either adds an entry to a book or creates one tied to an order. The photo strip is backed
 * by mList, which holds picked images of type "content" followed by an "end" placeholder while
 * more may still be picked. selectCount tracks how many more are allowed and decides whether that
 * placeholder is shown. Tapping the placeholder configures compression and the gallery, then
 * starts a multi-pick; takeSuccess feeds the compressed paths into setView, the delete handler
 * removes entries, and the submit click reads the first two adapter items as the before and after
 * images.
 */
package cn.lanvovio.www.one.view.acbutton;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.one.adapter.CreateDiaryAdapter;
import cn.lanvovio.www.one.model.LoginBean3;
import cn.lanvovio.www.one.model.TakeImageBean;
import cn.lanvovio.www.one.view.login.LoginActivity;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.ShowToastUtils;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.baseF.ProgressDialogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoFragmentActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import retrofit2.Response;

//相册界面
public class CreateDiaryNextActivity extends TakePhotoFragmentActivity {
    /**
     * Horizontal strip adapter; its item click opens the picker and its child click deletes an
     * entry.
     */
    private CreateDiaryAdapter beforeAdapter;

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;

    @BindView(R.id.diary_content)
    EditText mDiary_content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Passed unchanged to CompressConfig.setMaxSize in configCompress.
     */
    private int maxSize = 100 * 1524;

    /**
     * The larger of width and height becomes the compression max pixel, 800 with these values.
     */
    private int width = 800;
    private int height = 800;
    // 还可以选几张图
    private int selectCount = 2;
    // 最大可以选多少张图
    private int maxSelectCount = 2;//限制2张
    /**
     * Picked images in order, with the "end" placeholder as the last item only while selectCount
     * is above zero; selectCount stays equal to maxSelectCount minus the number of picked images.
     */
    private List<TakeImageBean> mList = new ArrayList<>();
    private Api mApi;
    /**
     * Read from the launching intent, 0 when absent, and sent only on the update path.
     */
    private int book_id;
    /**
     * Overwritten in onCreate by the "update_diary" extra, which is null when that extra is
     * missing, as when DiaryOrderActivity starts this screen; any value other than "update_diary"
     * selects the create path.
     */
    private String state = "";
    /**
     * Sent only on the create path; DiaryOrderActivity supplies it from the chosen order.
     */
    private String order_code;


    private ProgressDialogUtils progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_diary_next);
        Intent intent = this.getIntent();
        if (intent != null) {
            state = intent.getStringExtra("update_diary");
            book_id = intent.getIntExtra("book_id", 0);
            order_code=intent.getStringExtra("order_code");

            // Binding comes before initRecyclerView because that method uses recyclerView; all
            // setup here, including the progress dialog, runs only when an intent exists.
            unbinder = ButterKnife.bind(this);
            mApi = HttpUtils.getRetrofit().create(Api.class);
            initRecyclerView();
            initData();
            progressDialog = new ProgressDialogUtils(this, R.style.progress_dialog);
        }
    }

    /**
     * Starts the strip with only the placeholder, so up to selectCount images can be picked.
     */
    private void initData() {
        mList.add(new TakeImageBean("", "end"));
        beforeAdapter.setNewData(mList);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        beforeAdapter = new CreateDiaryAdapter(R.layout.create_before_item);
        beforeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TakeImageBean> data = adapter.getData();
                TakeImageBean bean = data.get(position);
                // Only the placeholder opens the picker; tapping a picked image does nothing.
                if (bean.getItemType().equals("end")) {
                    // Compression is enabled before picking because setView reads getCompressPath
                    // from each result.
                    TakePhoto takePhoto = getTakePhoto();
                    //配置压缩
                    configCompress(takePhoto);
                    //使用自带相册
                    configTakePhotoOption(takePhoto);
                    // The limit is the remaining count, so after one image is picked at most one
                    // more is allowed.
                    takePhoto.onPickMultiple(selectCount);
                }
            }
        });
        //删除图
        beforeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 页面移除数据
                mList.remove(position);
                // selectCount 0 means the list was full and had no placeholder. Example: [a, b],
                // delete a, gives [b]; selectCount becomes 2 - 1 = 1 and the placeholder is
                // appended, giving [b, end].
                if (selectCount == 0) {
                    // 添加 图加号
                    selectCount = maxSelectCount - mList.size();
                    mList.add(new TakeImageBean("", "end"));
                } else {
                    // The placeholder is still present, so it is left out of the count: [a, end],
                    // delete a, gives [end] and selectCount 2 - 0 = 2.
                    selectCount = maxSelectCount - (mList.size() - 1);
                }
                beforeAdapter.setNewData(mList);
            }
        });
        recyclerView.setAdapter(beforeAdapter);
    }

    @OnClick(value = {R.id.create_bottom, R.id.toolbar_back})
    public void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                this.finish();
                break;
            case R.id.create_bottom:
                String after = null;
                String before = null;
                // A blank stored user id sends the user to LoginActivity instead of submitting.
                String userId = SpUtils.getUserId(this);
                String content = mDiary_content.getText().toString().trim();
                if (TextUtils.isEmpty(userId)) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (TextUtils.isEmpty(content)) {
                        ShowToastUtils.showToast("内容不能为空");
                        return;
                    }

                    List<TakeImageBean> data = beforeAdapter.getData();
                    // Both a before and an after image are required.
                    if (data.size() < 2) {
                        ShowToastUtils.showToast("图片不能小于2张");
                    } else {
                        // Index 0 is the before image and index 1 the after image. With one picked
                        // image the list is [a, end], size 2, but item 1 is the placeholder, so
                        // after stays null and the check below shows the same message.
                        TakeImageBean takeImageBean = data.get(0);
                        String itemType = takeImageBean.getItemType();
                        if (itemType.equals("content")) {
                            before = takeImageBean.getPath();
                        }
                        TakeImageBean takeImageBean1 = data.get(1);
                        String itemType1 = takeImageBean1.getItemType();
                        if (itemType1.equals("content")) {
                            after = takeImageBean1.getPath();
                        }

                        //两个图片不为null
                        if (after != null && before != null) {

                            progressDialog.showProgressDialog();
                            File beforefile = new File(before);//filePath 图片地址
                            // Each file becomes a form part named diarybefimg or diaryaftimg,
                            // carrying its own file name.
                            RequestBody beforerequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), beforefile);
                            MultipartBody.Part part1 = MultipartBody.Part.createFormData("diarybefimg", beforefile.getName(), beforerequestBody);

                            File afterfile = new File(after);//filePath 图片地址
                            RequestBody afterrequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), afterfile);
                            MultipartBody.Part part2 = MultipartBody.Part.createFormData("diaryaftimg", afterfile.getName(), afterrequestBody);


                            // TextUtils.equals accepts a null state, and a null state takes the
                            // create branch.
                            if (TextUtils.equals(state, "update_diary")) {
                                // Update path: attaches the entry to book_id and closes the screen
                                // on success.
                                mApi.addDiary(toRb(userId), toRb("" + book_id), part1, part2, toRb(content)).enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
                                    @Override
                                    public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                                        // Every callback dismisses the dialog shown above before
                                        // showing its message.
                                        progressDialog.dismissProgressDialog();
                                        ShowToastUtils.showToast("日记添加成功");
                                        finish();
                                    }

                                    @Override
                                    public void onRequestFailed(String msg) {
                                        progressDialog.dismissProgressDialog();
                                        ShowToastUtils.showToast(msg);
                                    }

                                    @Override
                                    public void onFail(String message) {
                                        progressDialog.dismissProgressDialog();
                                        ShowToastUtils.showToast("访问错误");
                                    }
                                });
                            } else {
                                Log.e("order_code","order_code"+order_code);
                                // Create path: sends order_code in place of book_id, and the
                                // screen stays open on success.
                                mApi.createDiary(toRb(userId),part1,part2,toRb(content),toRb(order_code)).enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
                                    @Override
                                    public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                                        progressDialog.dismissProgressDialog();
                                        ShowToastUtils.showToast("日记创建成功");
                                    }

                                    @Override
                                    public void onRequestFailed(String msg) {
                                        progressDialog.dismissProgressDialog();
                                        ShowToastUtils.showToast(msg);
                                    }

                                    @Override
                                    public void onFail(String message) {
                                        progressDialog.dismissProgressDialog();
                                        ShowToastUtils.showToast("访问错误");
                                    }
                                });
                            }
                        } else {
                            ShowToastUtils.showToast("图片不能小于2张");
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Wraps a string as a text/plain body so it can travel in the multipart call beside the image
     * parts.
     */
    public RequestBody toRb(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Latest pick result, written by takeSuccess and read straight after by setView.
     */
    private ArrayList<TImage> images;

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        images = result.getImages();
        setView();
    }

    /**
     * Inserts each compressed path ahead of the trailing placeholder. Example from [end] with two
     * images: the first goes to index 0, giving [a, end], the second to size - 1 = 1, giving [a,
     * b, end]; selectCount becomes 2 - 2 = 0 and the placeholder is removed, leaving [a, b].
     */
    private void setView() {
        if (images.size() > 0) {
            //加一张图片,在end前面
            for (int i = 0; i < images.size(); i++) {
                String path = images.get(i).getCompressPath();
                if (mList.size() == 1) {
                    mList.add(i, new TakeImageBean(path, "content"));
                } else {
                    mList.add(mList.size() - 1, new TakeImageBean(path, "content"));
                }
            }
            // The minus one leaves out the placeholder, which is still last at this point.
            selectCount = maxSelectCount - (mList.size() - 1);
            if (selectCount == 0) {
                //移除加号
                mList.remove(mList.size() - 1);
            }
            beforeAdapter.setNewData(mList);
        }
    }

    /**
     * Cancel and failure only defer to the base class, leaving mList and selectCount unchanged.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * 配置相册
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        // Selects the library's own gallery and turns on its image correction option for this
        // pick.
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setWithOwnGallery(true);
        builder.setCorrectImage(true);
        takePhoto.setTakePhotoOptions(builder.create());
    }


    /**
     * 图片压缩配置
     */
    private void configCompress(TakePhoto takePhoto) {
        // enableReserveRaw keeps the original file alongside the compressed copy.
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(true)
                .create();
        takePhoto.onEnableCompress(config, true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views and click listeners bound in onCreate.
        unbinder.unbind();
    }
}
