/*
 * Stand-in replacement of TakePhoto's picker (no registry serves the library). Written from this
 * project's callers.
 */
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images with the system picker and compresses each to a JPEG file in the cache directory,
 * within the CompressConfig's longest side and file size. The activity forwards its
 * onActivityResult here; the outcome goes to the TakeResultListener.
 */
public class TakePhoto {
    private static final int REQUEST_PICK_MULTIPLE = 1008;

    private Activity activity;
    private TakeResultListener listener;
    private CompressConfig compressConfig = new CompressConfig.Builder().create();
    private int limit = 1;

    public interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    public TakePhoto(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Opens the system picker for up to limit images.
     */
    public void onPickMultiple(int limit) {
        this.limit = limit;
        // The library opens its own album screen for multiple picks, and that screen stops at
        // limit. The system picker here has no cap, so onActivityResult keeps only the first limit
        // URIs.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        activity.startActivityForResult(intent, REQUEST_PICK_MULTIPLE);
    }

    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored and no progress dialog ever shows, unlike the library,
        // which shows one while it compresses when this flag is true.
        compressConfig = config;
    }

    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_MULTIPLE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                for (int i = 0; i < clipData.getItemCount() && uris.size() < limit; i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        ArrayList<TImage> images = new ArrayList<>();
        TResult result = new TResult(images);
        if (uris.isEmpty()) {
            listener.takeFail(result, "没有选择图片");
            return;
        }
        for (int i = 0; i < uris.size(); i++) {
            String path = compress(uris.get(i), i);
            if (path == null) {
                listener.takeFail(result, "图片读取失败");
                return;
            }
            images.add(new TImage(path));
        }
        listener.takeSuccess(result);
    }

    /**
     * Returns the path of the compressed copy, or null if the image can't be read.
     */
    private String compress(Uri uri, int index) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = activity.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int maxPixel = compressConfig.getMaxPixel();
            int longest = Math.max(options.outWidth, options.outHeight);
            int sampleSize = 1;
            while (longest / (sampleSize * 2) >= maxPixel) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            in = activity.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (bitmap == null) {
                return null;
            }
            float scale = (float) maxPixel / Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (scale < 1) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            // Lowers the quality step by step until the file fits maxSize.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            while (bytes.size() > compressConfig.getMaxSize() && quality > 10) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            File file = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + "_" + index + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bytes.writeTo(out);
            out.close();
            return file.getPath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
