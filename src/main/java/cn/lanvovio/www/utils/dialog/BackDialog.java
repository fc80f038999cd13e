/*
 * Shows a centered, wrap-sized message dialog with cancel and sure buttons and passes each tap to
 * a caller-supplied listener. Callers build it with newInstance, which stores the text in the
 * fragment arguments. onCreate reads the text into mMessage, and bindView puts it on the message
 * view. setCallListener must be called before either button is tapped, because onClick calls the
 * listener without a null check.
 */
package cn.lanvovio.www.utils.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvovio.www.R;

/**
 * 返回提示弹框
 */
public class BackDialog extends BaseDialog implements View.OnClickListener {

    private callListener mCallListener;
    private String mMessage;

    /**
     * Stores the message under the key "msg", the same key onCreate reads back.
     */
    public static BackDialog newInstance(String msg) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        BackDialog fragment = new BackDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        assert bundle != null;
        // Bundle returns the "1" default when the key is absent or maps to null, so
        // newInstance(null) shows the text 1.
        mMessage = bundle.getString("msg", "1");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.back_layout;
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.cancel).setOnClickListener(this);
        v.findViewById(R.id.sure).setOnClickListener(this);
        TextView message = (TextView) v.findViewById(R.id.message);
        message.setText(mMessage);
    }

    @Override
    public boolean getCancelOutside() {
        return true;
    }

    @Override
    protected int getAnimations() {
        return R.style.dialogAnim;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onClick(View v) {
        // Only cancel and sure are given this listener in bindView, so the switch needs no other
        // branch.
        switch (v.getId()) {
            case R.id.cancel:
                mCallListener.clickCancel();
                break;
            case R.id.sure:
                mCallListener.clickSure();
                break;
        }
    }

    public void setCallListener(callListener callListener) {
        mCallListener = callListener;
    }

    public interface callListener {
        void clickSure();

        void clickCancel();
    }
}
