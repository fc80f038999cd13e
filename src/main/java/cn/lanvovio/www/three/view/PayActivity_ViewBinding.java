/*
 * Binds PayActivity's item container, price text, both payment checkboxes and the pay button, then
 * routes debounced clicks on the checkboxes and the button to target.setViewClick, which tells
 * them apart by id. The three clickable views are kept in this binding so unbind can remove their
 * listeners after nulling the activity's fields. unbind works once, and a second call throws.
 */
package cn.lanvovio.www.three.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class PayActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null here marks a finished binding.
     */
    private PayActivity target;

    private View zfbView;
    private View wxView;
    private View bottomView;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // The decor view is the root of the whole window, so every bound id is searched in the
        // full activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;

        target.mPay_add = Utils.findRequiredViewAsType(source, R.id.pay_add, "field 'mPay_add'", LinearLayout.class);
        target.mPay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'mPay_price'", TextView.class);


        // Each checkbox and the button are found once and used twice, as a typed field through
        // castView and as a click target. A missing view or a wrong class throws with the quoted
        // description.
        view = Utils.findRequiredView(source, R.id.pay_zfb, "field 'mPay_zfb' and method 'setViewClick'");
        target.mPay_zfb = Utils.castView(view, R.id.pay_zfb, "field 'mPay_zfb'", CheckBox.class);
        zfbView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has run again
        // after an accepted click, so a burst of rapid taps reaches setViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.pay_wx, "field 'mPay_wx' and method 'setViewClick'");
        target.mPay_wx = Utils.castView(view, R.id.pay_wx, "field 'mPay_wx'", CheckBox.class);
        wxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.pay_bottom, "field 'mPay_btn' and method 'setViewClick'");
        target.mPay_btn = Utils.castView(view, R.id.pay_bottom, "field 'mPay_btn'", Button.class);
        bottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setViewClick(v);
            }
        });

    }

    /**
     * Called when a binding is cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        PayActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mPay_add = null;
            target.mPay_price = null;

            target.mPay_zfb = null;
            target.mPay_wx = null;
            target.mPay_btn = null;

            // Listeners are removed through the views stored here, since the activity's fields
            // pointing at the same views were already nulled above.
            this.zfbView.setOnClickListener(null);
            this.zfbView = null;

            this.wxView.setOnClickListener(null);
            this.wxView = null;

            this.bottomView.setOnClickListener(null);
            this.bottomView = null;
        }
    }
}
