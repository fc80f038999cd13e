/*
 * An edit text whose border follows focus. It takes the GradientDrawable layer with id R.id.shape
 * out of its LayerDrawable background and registers itself as its own focus listener. On focus it
 * sets that layer's 1 px stroke to the main colour; on blur it calls an optional input-check
 * listener and sets the stroke to white.
 */
package cn.lanvovio.www.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.lanvovio.www.R;

public class AddressEditText extends AppCompatEditText implements View.OnFocusChangeListener {
    private Context context;
    private GradientDrawable drawable;
    private OnCheckInputListener onCheckInputListener;
    public void setOnCheckInputListener(OnCheckInputListener onCheckInputListener){
        this.onCheckInputListener = onCheckInputListener;
    }

    public AddressEditText(Context context) {
        this(context,null);
    }

    public AddressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The background must be a LayerDrawable whose R.id.shape layer is a GradientDrawable, or
        // these casts fail during construction.
        drawable = ((GradientDrawable) ((LayerDrawable) getBackground())
                .findDrawableByLayerId(R.id.shape));
        setOnFocusChangeListener(this);
    }

    public interface OnCheckInputListener{
        boolean checkInput(View v,String value);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus){
            Log.i("获取焦点","获取焦点");
            drawable.setStroke(1, ContextCompat.getColor(context,R.color.main_color));
        }else{
            Log.i("失去焦点","失去焦点");
            // On blur the listener, when set, receives this view and the trimmed text; each of the
            // three branches below sets the same white stroke.
            if(onCheckInputListener!=null&&onCheckInputListener.checkInput(this,getText().toString().trim())){
                drawable.setStroke(1, ContextCompat.getColor(context,R.color.white));
            }else if(onCheckInputListener==null){
                drawable.setStroke(1, ContextCompat.getColor(context,R.color.white));
            }else{
                drawable.setStroke(1, ContextCompat.getColor(context,R.color.white));
            }
        }
    }
}
