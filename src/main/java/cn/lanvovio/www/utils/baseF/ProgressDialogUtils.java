/*
 * Wraps one non-cancelable dialog whose layout holds a spinner and a text. showProgressDialog
 * shows the spinner with a loading text until the caller dismisses it. The success and fail
 * methods hide the spinner, show the message, and post a dismiss 1.5 seconds later on the text
 * view.
 */
package cn.lanvovio.www.utils.baseF;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lanvovio.www.R;

/**
 * A small centred dialog: a spinner while a request runs, or a short success or failure message
 * that closes itself.
 */
public class ProgressDialogUtils {

    private static final long MESSAGE_TIME = 1500;

    private final Dialog mDialog;
    private final ProgressBar mProgressBar;
    private final TextView mMessage;

    public ProgressDialogUtils(Context context, int themeResId) {
        mDialog = new Dialog(context, themeResId);
        mDialog.setContentView(R.layout.dialog_progress);
        mDialog.setCancelable(false);
        mProgressBar = (ProgressBar) mDialog.findViewById(R.id.progress_bar);
        mMessage = (TextView) mDialog.findViewById(R.id.progress_msg);
    }

    public void showProgressDialog() {
        // Without this, a dismiss still pending from an earlier message would close the new
        // spinner.
        mMessage.removeCallbacks(dismiss);
        mProgressBar.setVisibility(View.VISIBLE);
        mMessage.setText("加载中...");
        mDialog.show();
    }

    public void dismissProgressDialog() {
        // Checked so that a call while the dialog is already closed does nothing.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void showProgressSuccess(String msg) {
        showMessage(msg);
    }

    public void showProgressFail(String msg) {
        showMessage(msg);
    }

    private void showMessage(String msg) {
        mProgressBar.setVisibility(View.GONE);
        mMessage.setText(msg);
        mDialog.show();
        // Removing before posting restarts the timer, so after two messages in a row the dialog
        // stays up 1.5 seconds past the second.
        mMessage.removeCallbacks(dismiss);
        mMessage.postDelayed(dismiss, MESSAGE_TIME);
    }

    private final Runnable dismiss = new Runnable() {
        @Override
        public void run() {
            dismissProgressDialog();
        }
    };
}
