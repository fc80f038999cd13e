/*
 * Sends sign-in and share requests to ShareSDK platforms, looked up by name. Each public share
 * method picks a platform and passes everything to share, which packs title, text, image address
 * and link into ShareParams. Login instead asks the platform for the user's profile. Both attach a
 * listener before starting the request, and the listener turns the outcome into a toast, so the
 * caller never gets a result back.
 */
package cn.lanvovio.www.utils;

import android.app.Activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

/**
 * Third-party sign-in and sharing through ShareSDK. Each call tells the user how it ended with a
 * toast.
 */
public class ShareSDKUtils {

    /**
     * Signs in with platformName (e.g. Wechat.NAME) by asking it for the user's profile. label is
     * the platform's name as the user knows it, e.g. "微信".
     */
    public static void Login(Activity activity, String platformName, final String label) {
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                // The profile map res is never read; a completed sign-in only shows a success
                // toast that names the platform by label.
                ShowToastUtils.showToast(label + "授权成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                ShowToastUtils.showToast(label + "登录失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                // The cancel toast does not use label, so it reads the same for every platform.
                ShowToastUtils.showToast("取消登录");
            }
        });
        // The listener is set first because the outcome of showUser arrives only through it. Null
        // is passed as the account to look up.
        platform.showUser(null);
    }

    /**
     * 微信好友
     */
    public static void shareWX(String title, String text, String imageUrl, String url) {
        share(Wechat.NAME, title, text, imageUrl, url);
    }

    /**
     * 微信朋友圈
     */
    public static void shareWXM(String title, String text, String imageUrl, String url) {
        share(WechatMoments.NAME, title, text, imageUrl, url);
    }

    public static void shareQQ(String title, String text, String imageUrl, String url) {
        share(QQ.NAME, title, text, imageUrl, url);
    }

    /**
     * QQ空间
     */
    public static void shareQzone(String title, String text, String imageUrl, String url) {
        share(QZone.NAME, title, text, imageUrl, url);
    }

    /**
     * 新浪微博: text only (with any link in it) and an image.
     */
    public static void shareSina(String text, String imageUrl) {
        // Sina gets neither a title nor a link, since both are passed as null, so any link has to
        // be part of text.
        share(SinaWeibo.NAME, null, text, imageUrl, null);
    }

    private static void share(String platformName, String title, String text, String imageUrl, String url) {
        // Every field is set even when it is null, as in the Sina case where title and url are
        // null.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(text);
        sp.setImageUrl(imageUrl);
        sp.setUrl(url);
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
                ShowToastUtils.showToast("分享成功");
            }

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                ShowToastUtils.showToast("分享失败");
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ShowToastUtils.showToast("取消分享");
            }
        });
        platform.share(sp);
    }
}
