/*
 * Displays a centered confirm dialog whose message comes from the fragment arguments and whose
 * cancel and sure buttons are forwarded to a callListener. The flow is newInstance storing "msg",
 * then onCreate copying it into mMessage, then bindView setting it on the message view and wiring
 * both buttons. The listener has to be set through setCallListener before the user taps, since
 * onClick uses it unchecked.
 */
package cn.lanvovio.www.utils.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanvovio.www.R;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    private callListener mCallListener;
    private String mMessage;

    public static ConfirmDialog newInstance(String msg) {
        Bundle args = new Bundle();
        args.putString("msg", msg);
        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        assert bundle != null;
        // A missing or null "msg" falls back to "1", so newInstance(null) displays 1.
        mMessage = bundle.getString("msg", "1");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.confirm_layout;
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
        // cancel maps to clickCancel and sure maps to clickSure. No other view routes clicks here.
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
