/*
 * Keeps one shared instance whose setters store the update's text, version, address and file name
 * for ShowDialog and the download to read. The setters must therefore run first, and the url and
 * apk name are read only when the user taps the update button. The tap enqueues a download using
 * the application context. Only when opening was requested does a one-shot receiver wait for that
 * download's completion broadcast and then start the installer.
 */
package cn.lanvovio.www.utils.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;

/**
 * Offers a newer version of the app: when the server's version code is above the installed one it
 * asks, downloads the apk with the system DownloadManager into the downloads folder and, if
 * isOpenApk(true), opens it for installing when the download is complete.
 */
public class UpdateManager {

    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private static UpdateManager instance;

    private String mContent;
    private int mVersionCode;
    private String mVersionName;
    private String mDownLoadUrl;
    private String mApkName;
    private boolean mOpenApk;

    public static UpdateManager getInstance() {
        if (instance == null) {
            instance = new UpdateManager();
        }
        return instance;
    }

    /**
     * The dialog's message: what the new version brings.
     */
    public void setDialog(String content) {
        mContent = content;
    }

    public void setVersionCode(int code, String name) {
        mVersionCode = code;
        mVersionName = name;
    }

    public void setDownLoadUrl(String url, String apkName) {
        mDownLoadUrl = url;
        mApkName = apkName;
    }

    public void isOpenApk(boolean openApk) {
        mOpenApk = openApk;
    }

    /**
     * Shows the update dialog only when the set version code is above the installed one.
     */
    public void ShowDialog(final Activity activity) {
        int installedCode;
        try {
            installedCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, the check ends silently with no dialog.
            return;
        }
        // Example: with installed code 12, a set code of 13 shows the dialog, while 12 or 11
        // returns. Without setVersionCode the code stays 0, so nothing shows against a positive
        // installed code.
        if (mVersionCode <= installedCode) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + mVersionName)
                .setMessage(mContent)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The application context is used so the download and its receiver do not
                        // depend on the activity staying alive.
                        download(activity.getApplicationContext());
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    private void download(final Context context) {
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mDownLoadUrl));
        request.setTitle(mApkName);
        request.setMimeType(APK_TYPE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is saved in the public downloads folder under mApkName, which also titles the
        // notification.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mApkName);
        final long downloadId = manager.enqueue(request);
        // mOpenApk is read right after enqueueing, so isOpenApk must be called before the tap.
        if (!mOpenApk) {
            return;
        }
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The broadcast comes for every finished download, so one with another id is
                // ignored and the receiver stays registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                // The receiver unregisters itself once its own download arrives, so it runs only
                // once.
                context.unregisterReceiver(this);
                // The download provider's content address can be handed to the installer with a
                // read grant, so no FileProvider is needed. It is null when the download failed.
                Uri apk = manager.getUriForDownloadedFile(downloadId);
                if (apk == null) {
                    return;
                }
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, APK_TYPE);
                // NEW_TASK is required to start an activity from a non-activity context, and the
                // read grant lets the installer open the content address.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
