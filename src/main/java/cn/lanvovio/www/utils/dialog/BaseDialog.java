/*
 * Gives dialog fragments one setup path. onCreateView drops the title, inflates the layout from
 * getLayoutRes and passes it to bindView. onStart then places and sizes the shown window from
 * getGravity, getWidth and getHeight, and sets the animation and the outside-touch cancel rule.
 * Subclasses override only the getters whose defaults they need to change: centred, wrap content,
 * and outside taps cancel.
 */
package cn.lanvovio.www.utils.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.lanvovio.www.R;

/**
 * Base of the app's dialogs: the subclass names its layout and binds its views; the window gets
 * the subclass's gravity, size and animation, no title and a transparent background.
 */
public abstract class BaseDialog extends DialogFragment {

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    public boolean getCancelOutside() {
        return true;
    }

    protected int getAnimations() {
        return R.style.dialogAnim;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be dropped before the view becomes the dialog's content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating with attachToRoot false leaves it to the DialogFragment to add the view as the
        // dialog's content.
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is set up here, after super.onStart, when the dialog already exists, so these
        // sizes and gravity replace the window's defaults.
        Window window = getDialog().getWindow();
        // A transparent background also drops the default dialog insets, so MATCH_PARENT fills the
        // screen's width.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = getGravity();
        params.width = getWidth();
        params.height = getHeight();
        window.setAttributes(params);
        window.setWindowAnimations(getAnimations());
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
    }

    public void show(FragmentManager manager) {
        // The tag is the simple class name, so two dialogs of the same class share one tag in the
        // FragmentManager.
        show(manager, getClass().getSimpleName());
    }
}
