/*
 * Wires AskQuestionsActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up three required views, stores them in the activity's fields, and sends
 * clicks on the choose view to setViewClick through a debouncing listener. unbind undoes all of
 * this, and a second call throws.
 */
package cn.lanvovio.www.one.view.acbutton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class AskQuestionsActivity_ViewBinding implements Unbinder {
    private AskQuestionsActivity target;

    private View askQuestionChooseView;

    @UiThread
    public AskQuestionsActivity_ViewBinding(AskQuestionsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AskQuestionsActivity_ViewBinding(final AskQuestionsActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type fails here at bind time, and the quoted text
        // names the field in the error.
        target.mAsk_question_title = Utils.findRequiredViewAsType(source, R.id.ask_question_title, "field 'mAsk_question_title'", EditText.class);
        target.mAsk_question_hint_num = Utils.findRequiredViewAsType(source, R.id.ask_question_hint_num, "field 'mAsk_question_hint_num'", TextView.class);
        target.mAsk_question_add = Utils.findRequiredViewAsType(source, R.id.ask_question_add, "field 'mAsk_question_add'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ask_question_choose, "method 'setViewClick'");
        // Kept only so unbind can detach the listener later.
        askQuestionChooseView = view;
        // The debouncing listener drops extra clicks that arrive in quick succession, so one tap
        // starts the picker only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AskQuestionsActivity target = this.target;
        // Clearing target first makes a repeated unbind hit this check instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAsk_question_title = null;
        target.mAsk_question_hint_num = null;
        target.mAsk_question_add = null;

        askQuestionChooseView.setOnClickListener(null);
        askQuestionChooseView = null;
    }
}
