/*
 * Shows a text with every non-overlapping occurrence of a search word in one colour. It puts a
 * foreground colour span on each match and then hands the whole spannable to the view.
 */
package cn.lanvovio.www.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

/**
 * TextView that can colour every occurrence of a word in its text.
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows text with each occurrence of specifiedTexts in color; an empty specifiedTexts colours
     * nothing.
     */
    public void setSpecifiedTextsColor(String text, String specifiedTexts, int color) {
        SpannableString spannable = new SpannableString(text);
        if (!TextUtils.isEmpty(specifiedTexts)) {
            int start = text.indexOf(specifiedTexts);
            // The next search starts at end, so matches never overlap. For example, "aaaa" with
            // "aa" gets spans 0..2 and 2..4, while "aaa" gets only 0..2.
            while (start >= 0) {
                int end = start + specifiedTexts.length();
                spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = text.indexOf(specifiedTexts, end);
            }
        }
        setText(spannable);
    }
}
