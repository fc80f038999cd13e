/*
 * Extends FilterViewNoCity by filling in its two empty hooks. categoryPicked forwards an area
 * pick, with its left and right entries, to OnItemCategoryClickListener. closed tells
 * OnDismissListener every time the lists close, whether by any pick or by a mask tap. Either
 * listener may stay unset, and its event is then dropped.
 */
package cn.lanvovio.www.utils.FilterView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * The drop-down filter bar of FilterViewNoCity that also reports area picks and every close. It
 * has no binding of its own: ButterKnife looks up the superclass's FilterViewNoCity_ViewBinding.
 */
public class FilterView extends FilterViewNoCity {

    private OnItemCategoryClickListener onItemCategoryClickListener;
    private OnDismissListener onDismissListener;

    public FilterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    void categoryPicked(FilterTwoEntity leftEntity, FilterEntity rightEntity) {
        if (onItemCategoryClickListener != null) {
            onItemCategoryClickListener.onItemCategoryClick(leftEntity, rightEntity);
        }
    }

    @Override
    void closed() {
        if (onDismissListener != null) {
            onDismissListener.onDisMiss();
        }
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener onItemCategoryClickListener) {
        this.onItemCategoryClickListener = onItemCategoryClickListener;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FilterTwoEntity leftEntity, FilterEntity rightEntity);
    }

    public interface OnDismissListener {
        void onDisMiss();
    }
}
