/*
 * Static helpers that read and write single values in the app's private "settings"
 * SharedPreferences file. Most helpers take a Context, but some use the application context from
 * MyApplication instead. Object2String and String2Object convert any object to Base64 text through
 * Java serialization and back again. save and get use that conversion to keep whole objects in the
 * same file.
 */
package cn.lanvovio.www.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.lanvovio.www.base.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SpUtils {
    public static String hasLogin(Context context) {
        // Every helper opens the same "settings" file in private mode, so all keys below share one
        // namespace.
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Returns null until setLogin has stored a value.
        return sp.getString("hasLogin", null);
    }

    public static void setLogin(Context context, String hasLogin) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read straight after this sees the new value.
        sp.edit().putString("hasLogin", hasLogin).apply();
    }

    public static boolean isFirst(Context context) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Defaults to true, so the result stays true until setFirst(context, false) has been
        // stored.
        return sp.getBoolean("isFirst", true);
    }

    public static void setFirst(Context context, boolean isFirst) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        sp.edit().putBoolean("isFirst", isFirst).apply();
    }

    public static String getQqRandom(Context context) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return sp.getString("QqRandom", null);
    }

    public static void setQqRandom(Context context, String code) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        sp.edit().putString("QqRandom", code).apply();
    }

    public static String getPhone(Context context) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return sp.getString("Phone", null);
    }

    public static void setPhone(Context context, String phone) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        sp.edit().putString("Phone", phone).apply();
    }

    public static String getCity(Context context) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return sp.getString("city", null);
    }

    public static void setCity(Context context, String city) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        sp.edit().putString("city", city).apply();
    }

    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return sp.getString("UserId", null);
    }

    public static void setUserId(Context context, String userId) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        sp.edit().putString("UserId", userId).apply();
    }

    public static int getBadgeNumber(Context context) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Defaults to 0 when no count has been stored.
        return sp.getInt("BadgeNumber", 0);
    }

    public static void setBadgeNumber(Context context, int num) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        sp.edit().putInt("BadgeNumber", num).apply();
    }

    public static String getAdd(Context context) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // The value is stored under the key "setAdd", so any other reader must use that exact key.
        return sp.getString("setAdd", null);
    }

    public static void setAdd(Context context, String add) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        sp.edit().putString("setAdd", add).apply();
    }

    public static String getHeadImg(Context context) {
        // Reads through MyApplication's context, so the context argument is not used here,
        // although setHeadImg writes with the caller's context.
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        return sp.getString("HeadImg", null);
    }

    public static void setHeadImg(Context context, String img) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        sp.edit().putString("HeadImg", img).apply();
    }

    public static String getUserName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return sp.getString("UserName", null);
    }

    public static void setUserName(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        sp.edit().putString("UserName", name).apply();
    }

    public static Boolean getHint(Context context) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Returns a boxed Boolean that is false until setHint stores true.
        return sp.getBoolean("setHint", false);
    }

    public static void setHint(Context context, boolean hint) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        sp.edit().putBoolean("setHint", hint).apply();
    }

    public static Boolean getRefresh(Context context) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        return sp.getBoolean("setRefresh", false);
    }

    public static void setRefresh(Context context, boolean refresh) {
        SharedPreferences sp = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        sp.edit().putBoolean("setRefresh", refresh).apply();
    }

    /**
     * Takes no Context and reads through the application context instead; the default is 0.
     */
    public static int getSaveProvince() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        return sp.getInt("Province", 0);
    }

    public static void setSaveProvince(int province_pos) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        sp.edit().putInt("Province", province_pos).apply();
    }

    public static int getSaveCity() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Keys are case-sensitive, so this int under "City" is a separate entry from the String
        // under "city" used by getCity and setCity.
        return sp.getInt("City", 0);
    }

    public static void setSaveCity(int city_pos) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        sp.edit().putInt("City", city_pos).apply();
    }


    public static String getSearch() {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Returns null when no search text has been saved.
        return sp.getString("search", null);
    }

    public static void setSearch(String search) {
        SharedPreferences sp = MyApplication.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        sp.edit().putString("search", search).apply();
    }

    //将对象转换为 String类型，便于存储
    public static String Object2String(Object object) {
        // Stays null, and is returned as null, if serialization throws an IOException, for example
        // when the object is not Serializable.
        String string = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            objectOutputStream.writeObject(object);
            // The serialized bytes are Base64-encoded so they can be stored as a String. Base64
            // output is ASCII, so the platform charset does not change the text.
            string = new String(Base64.encode(byteArrayOutputStream.toByteArray(),
                    Base64.DEFAULT));

            objectOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return string;
    }

    public static Object String2Object(String objectString) {
        Object object = null;
        // Decoding happens outside the try block, so a string that is not valid Base64 throws
        // IllegalArgumentException to the caller. A null argument also fails here.
        byte[] mobileBytes = Base64.decode(objectString.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(
                mobileBytes);
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(
                    byteArrayInputStream);
            // Reading back needs the same classes on the classpath as when the object was written.
            object = objectInputStream.readObject();
            objectInputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * 保存对象方法
     *
     * @param key        对象键
     * @param saveObject 要保存的对象obj
     */

    public static void save(String key, Object saveObject) {
        // Writes to the same "settings" file as the helpers above, so save("city", obj), for
        // example, would replace the city string with serialized text.
        SharedPreferences sharedPreferences = MyApplication.getInstance()
                .getSharedPreferences("settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // If serialization fails, the result is null, and putString with a null value removes the
        // key instead of storing anything.
        String string = Object2String(saveObject);
        editor.putString(key, string);
        editor.apply();
    }

    /**
     * 获取对象方法
     *
     * @param key 对象键
     * @return 保存的对象，不存在时为null
     */
    public static Object get(String key) {
        SharedPreferences sharedPreferences = MyApplication.getInstance()
                .getApplicationContext()
                .getSharedPreferences("settings", Context.MODE_PRIVATE);
        // A missing key yields null, which skips deserialization entirely.
        String string = sharedPreferences.getString(key, null);
        if (string != null) {
            return String2Object(string);
        }
        return null;
    }


}
