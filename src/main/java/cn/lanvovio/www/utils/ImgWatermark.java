package cn.lanvovio.www.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import cn.lanvovio.www.base.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImgWatermark {

    private static int margin = 10;

    /**
     * Replaces the given file with a quality-100 JPEG and returns the same File object; after a
     * failed write it still holds the original image.
     */
    public static File Watermark(File file) {
        // 加载底图
        Bitmap background = BitmapFactory.decodeFile(file.getAbsolutePath());
        Bitmap bitmaps = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmaps);

        canvas.drawBitmap(background, 0, 0, null);

        int bgWidth = bitmaps.getWidth();
        int bgHeight = bitmaps.getHeight();
        Paint photoPaint = new Paint(); // 建立画笔
        // 添加第一张水印图片
        Bitmap water = getWatermarkImg(bgWidth > bgHeight ? bgHeight : bgWidth);
        float height = water.getHeight();
        // The mark goes in the bottom-left corner, margin px from the left and bottom edges. The
        // text follows it at a quarter of its height.
        canvas.drawBitmap(water, margin, bgHeight - height - margin, photoPaint);
        // 设置画笔颜色
        photoPaint.setColor(Color.rgb(255, 255, 255));//自己设置颜色
// 设置字体大小
        photoPaint.setTextSize(water.getHeight() / 4);

        // 设置水印文字

        canvas.drawText("要添加的水印文字", margin * 2 + water.getWidth(), bgHeight - water.getHeight() / 2 - margin, photoPaint);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        // 存储新合成的图片
        // The new image is written beside the original and replaces it only once fully written, so
        // a failed write leaves the original in place.
        File tmp = new File(file.getPath() + ".tmp");
        boolean written = false;
        try (FileOutputStream fos = new FileOutputStream(tmp)) {
            written = bitmaps.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            written = false;
        }
        if (!written || !tmp.renameTo(file)) {
            tmp.delete();
        }
        return file;
    }


    private static Bitmap getWatermarkImg(int width) {
        Bitmap water_mark = null;
        try {
            InputStream in = MyApplication.getInstance().getAssets().open("shuiyin.png");
            water_mark = BitmapFactory.decodeStream(in);
            in.close();
            Matrix matrix = new Matrix();
            // A 1400 px width and a 400 px asset give (1400 / 7) / 400 = 0.5.
            float scaleWidht = ((width * 1.f / 7) / water_mark.getWidth());
            matrix.postScale(scaleWidht, scaleWidht, water_mark.getWidth() * 1.f / 2, water_mark.getHeight() * 1.f / 2);
            water_mark = Bitmap.createBitmap(water_mark, 0, 0, water_mark.getWidth(), water_mark.getHeight(), matrix, true);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the asset cannot be opened.
        return water_mark;
    }
}
