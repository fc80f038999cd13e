/*
 * Stand-in replacement of TakePhoto's base activity (no registry serves the library). Written from
 * this project's callers.
 */
package org.devio.takephoto.app;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import org.devio.takephoto.model.TResult;

/**
 * An activity that picks images through getTakePhoto() and hears the outcome in takeSuccess,
 * takeFail or takeCancel, which subclasses override.
 */
public class TakePhotoFragmentActivity extends FragmentActivity implements TakePhoto.TakeResultListener {
    /**
     * This field is not saved with the instance state, unlike the library's activity, which
     * restores its TakePhoto in onCreate. After the activity is recreated, a pick's result is
     * handled with limit 1 and the default compression settings.
     */
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
