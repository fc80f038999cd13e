package cn.lanvovio.www.utils.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class MyAlertDialog {
    private static AlertDialog.Builder mBuilder = null;

    /**
     * Each call builds a new builder on the given activity with the title, message and listener
     * passed in.
     */
    public static synchronized AlertDialog.Builder getInstance(Activity context, String title,
                                                               String message, DialogInterface.OnClickListener onClickListener) {
        mBuilder = new AlertDialog.Builder(context);
        mBuilder.setTitle(title);
        mBuilder.setMessage(message);
        //设置对话框的按钮
        mBuilder.setPositiveButton("确认", onClickListener);
        // With no listener, the cancel button only closes the dialog.
        mBuilder.setNegativeButton("取消", null);
        return mBuilder;
    }
}
