/*
 * Edits the profile of the user whose id is stored in SpUtils. onCreate binds views, creates the
 * Api client and reads that id, then initData fills the shown texts and the three pending values
 * from getUser. setViewClick dispatches taps: the avatar goes through TakePhoto to takeSuccess and
 * upImg, the name and city screens answer in onActivityResult, and the date dialog writes
 * mBirthday. save sends all three values at once. No request is made without a user id, and both
 * writes set the refresh flag on success.
 */
package cn.lanvovio.www.four.view.setting;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.four.model.UserInfoBean;
import cn.lanvovio.www.one.model.LoginBean3;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.HttpUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.ShowToastUtils;
import cn.lanvovio.www.utils.SpUtils;
import cn.lanvovio.www.utils.UrlUtils;
import cn.lanvovio.www.utils.city.CityActivity;
import cn.lanvovio.www.utils.glide.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoFragmentActivity;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import retrofit2.Response;

/**
 * Edits the signed-in user's profile. A picked avatar is uploaded at once; the nickname (from
 * PersonNameActivity), the city (from CityActivity) and the birthday (from a date dialog) are
 * sent together by the save button. The profile is loaded from the server on opening, since only
 * one of the two callers passes it.
 */
public class PersonInfoActivity extends TakePhotoFragmentActivity {

    /**
     * Request codes of the two screens this one starts; both answer with result code 1.
     */
    private static final int REQUEST_NAME = 1;
    private static final int REQUEST_CITY = 2;

    @BindView(R.id.person_info_avatar)
    ImageView mPerson_avatar;
    @BindView(R.id.person_birthday_tv)
    TextView mPerson_birthday_tv;
    @BindView(R.id.person_add_tv)
    TextView mPerson_add_tv;
    @BindView(R.id.user_name)
    TextView mUser_name;
    @BindView(R.id.per_toolbar_save)
    TextView mPer_toolbar_save;

    private Api mApi;
    /**
     * Read once in onCreate; when it is null, initData, save and upImg all return without a
     * request.
     */
    private String userId;
    /**
     * The values the save button sends, kept apart from the texts shown.
     */
    private String mNickname, mBirthday, mCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        // Binding also wires setViewClick to the six ids in its @OnClick list, so it must follow
        // setContentView.
        ButterKnife.bind(this);
        // The client must exist before initData uses it on the next line.
        mApi = HttpUtils.getRetrofit().create(Api.class);
        userId = SpUtils.getUserId(this);
        initData();
    }

    private void initData() {
        if (userId == null) {
            return;
        }
        mApi.getUser(userId).enqueue(new MyCallback<BaseCallModel<UserInfoBean>>() {
            @Override
            public void onSuc(Response<BaseCallModel<UserInfoBean>> response) {
                UserInfoBean data = response.body().data;
                // As on the Me tab, the real name stands in for an empty nickname.
                mNickname = TextUtils.isEmpty(data.getPer_nickname()) ? data.getPer_name() : data.getPer_nickname();
                // The pending values start as the server's, so a save with nothing edited sends
                // them back unchanged.
                mBirthday = data.getPer_birthday();
                mCity = data.getPer_city();
                mUser_name.setText(mNickname);
                mPerson_birthday_tv.setText(mBirthday);
                mPerson_add_tv.setText(mCity);
                // Without a logo the avatar keeps the image from the layout.
                if (!TextUtils.isEmpty(data.getPer_logo())) {
                    // The logo value is appended to IMG_BASE_URL to form the address that is
                    // loaded.
                    ImageUtils.GlideCircleImage(PersonInfoActivity.this, UrlUtils.IMG_BASE_URL + data.getPer_logo(), mPerson_avatar);
                }
            }

            @Override
            public void onRequestFailed(String msg) {
                ShowToastUtils.showToast(msg);
            }

            @Override
            public void onFail(String message) {
                // The passed message is not shown; a fixed text is shown instead.
                ShowToastUtils.showToast("访问错误");
            }
        });
    }

    @OnClick({R.id.per_toolbar_save, R.id.person_avatar_change, R.id.person_name, R.id.person_add,
            R.id.person_birthday, R.id.toolbar_back})
    public void setViewClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.person_avatar_change:
                // getTakePhoto comes from TakePhotoFragmentActivity, which delivers the picked
                // images to takeSuccess.
                TakePhoto takePhoto = getTakePhoto();
                // The compressed copy (at most 100 KB, 800 px) is what gets uploaded.
                takePhoto.onEnableCompress(new CompressConfig.Builder().setMaxSize(100 * 1024)
                        .setMaxPixel(800).enableReserveRaw(true).create(), true);
                // Opens the picker with a limit of one image; the result arrives in takeSuccess.
                takePhoto.onPickMultiple(1);
                break;
            case R.id.person_name:
                // The name comes back in onActivityResult as the extra "name".
                startActivityForResult(new Intent(this, PersonNameActivity.class), REQUEST_NAME);
                break;
            case R.id.person_add:
                // The city comes back as the extra "city".
                startActivityForResult(new Intent(this, CityActivity.class), REQUEST_CITY);
                break;
            case R.id.person_birthday:
                chooseBirthday();
                break;
            case R.id.per_toolbar_save:
                save();
                break;
            default:
                break;
        }
    }

    private void chooseBirthday() {
        // The dialog opens on today's date, not on the stored birthday.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month is zero-based, so 0 is January: the 5th of March 1990 becomes "1990-03-05".
                mBirthday = String.format(Locale.CHINA, "%d-%02d-%02d", year, month + 1, dayOfMonth);
                // Shown at once but sent only when save is tapped.
                mPerson_birthday_tv.setText(mBirthday);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void save() {
        if (userId == null) {
            return;
        }
        // The three values go as they stand at the moment of the tap, including any not yet filled
        // while getUser is still pending.
        mApi.upUserInfo(userId, mNickname, mBirthday, mCity).enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
            @Override
            public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                // The Me tab reloads the profile when it resumes with this flag set.
                SpUtils.setRefresh(PersonInfoActivity.this, true);
                ShowToastUtils.showToast("保存成功");
                // Closing only on success leaves the edits on screen after a failure, so the user
                // can retry.
                finish();
            }

            @Override
            public void onRequestFailed(String msg) {
                ShowToastUtils.showToast(msg);
            }

            @Override
            public void onFail(String message) {
                ShowToastUtils.showToast("访问错误");
            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the first image is used; an empty result uploads nothing.
        ArrayList<TImage> images = result.getImages();
        if (images.size() > 0) {
            // The compressed copy set up in setViewClick is uploaded, not the original file.
            upImg(images.get(0).getCompressPath());
        }
    }

    /**
     * Uploads the picked image as the multipart part "img" with the user id beside it.
     */
    private void upImg(final String path) {
        if (userId == null) {
            return;
        }
        File file = new File(path);
        // The file is read when the request is written, so it must still exist while the upload is
        // sent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", file.getName(), requestBody);
        // The user id travels as a text/plain part next to the image part.
        mApi.upUserImg(part, RequestBody.create(MediaType.parse("text/plain"), userId))
                .enqueue(new MyCallback<BaseCallModel<LoginBean3>>() {
                    @Override
                    public void onSuc(Response<BaseCallModel<LoginBean3>> response) {
                        // The new avatar is shown from the local path right after the upload,
                        // without reloading it from the server.
                        SpUtils.setRefresh(PersonInfoActivity.this, true);
                        ImageUtils.GlideCircleImage(PersonInfoActivity.this, path, mPerson_avatar);
                        ShowToastUtils.showToast("头像修改成功");
                    }

                    @Override
                    public void onRequestFailed(String msg) {
                        ShowToastUtils.showToast(msg);
                    }

                    @Override
                    public void onFail(String message) {
                        ShowToastUtils.showToast("访问错误");
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super passes the picker's own results on to TakePhoto.
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data or with another result code, such as a cancel, are dropped.
        if (data == null || resultCode != 1) {
            return;
        }
        if (requestCode == REQUEST_NAME) {
            // The name screen's back button also answers, possibly with an empty name, which is
            // ignored.
            String name = data.getStringExtra("name");
            if (!TextUtils.isEmpty(name)) {
                mNickname = name;
                mUser_name.setText(name);
            }
        } else if (requestCode == REQUEST_CITY) {
            // Replaces the pending city and the shown text together, so save sends what the user
            // sees.
            mCity = data.getStringExtra("city");
            mPerson_add_tv.setText(mCity);
        }
    }
}
