/*
 * Full-screen bottom dialog offering question and publish actions. Taps on those two go to the
 * callListener, while the vanish and vanish2 views both simply dismiss the dialog. The question
 * and publish branches do not dismiss it themselves, so whether the dialog closes after them
 * depends on the listener.
 */
package cn.lanvovio.www.utils.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.lanvovio.www.R;

public class HomeDialog extends BaseDialog implements View.OnClickListener {
    private callListener mCallListener;

    @Override
    public int getLayoutRes() {
        return R.layout.home_dialog_layout;
    }

    @Override
    public void bindView(View v) {
        v.findViewById(R.id.question).setOnClickListener(this);
        v.findViewById(R.id.publish).setOnClickListener(this);
        v.findViewById(R.id.vanish).setOnClickListener(this);
        v.findViewById(R.id.vanish2).setOnClickListener(this);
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
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onClick(View v) {
        // setCallListener must be called before question or publish is tapped. Dismissing needs no
        // listener.
        switch (v.getId()) {
            case R.id.question:
                mCallListener.clickQuestion();
                break;
            case R.id.publish:
                mCallListener.clickPublish();
                break;
            case R.id.vanish:
                dismiss();
                break;
            case R.id.vanish2:
                dismiss();
                break;
        }
    }

    public void setCallListener(callListener callListener) {
        mCallListener = callListener;
    }

    public interface callListener {
        void clickQuestion();

        void clickPublish();
    }
}
