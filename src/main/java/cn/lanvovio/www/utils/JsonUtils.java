/*
 * Reads a named asset through the application context, copies it into memory in 4096-byte chunks
 * and decodes it as UTF-8. JsonToObject parses such text into an instance of the given class.
 */
package cn.lanvovio.www.utils;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import cn.lanvovio.www.base.MyApplication;

/**
 * Reads a file of the app's assets as text, and turns JSON into an object with Gson.
 */
public class JsonUtils {

    /**
     * Returns null when the asset can't be read.
     */
    public static String getJson(String fileName) {
        // try-with-resources closes the stream on every path, including the IOException return.
        try (InputStream in = MyApplication.getContext().getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 only at the end of the asset, and each pass copies just the n bytes
            // it filled.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public static <T> T JsonToObject(String json, Class<T> cls) {
        // Builds a new Gson on each call. null or empty JSON yields null rather than an object.
        return new Gson().fromJson(json, cls);
    }
}
