/*
 * Connects DiaryListActivity to its views: the constructor looks up the RecyclerView, the
 * update_diary layout and the top bar under a root view, stores them in the activity's fields, and
 * routes update_diary clicks to setViewClick. unbind reverses this, clearing the fields and the
 * click listener.
 */
package cn.lanvovio.www.one.view.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class DiaryListActivity_ViewBinding implements Unbinder {
  private DiaryListActivity target;

  private View updateDiaryView;

  @UiThread
  public DiaryListActivity_ViewBinding(DiaryListActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryListActivity_ViewBinding(final DiaryListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // findRequiredView throws if the id is absent; the quoted text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.update_diary, "field 'mUpdate_diary' and method 'setViewClick'");
    target.mUpdate_diary = Utils.castView(view, R.id.update_diary, "field 'mUpdate_diary'", RelativeLayout.class);
    updateDiaryView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling setViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    target.mHome_diaryList_top = Utils.findRequiredViewAsType(source, R.id.home_diaryList_top, "field 'mHome_diaryList_top'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mUpdate_diary = null;
    target.mHome_diaryList_top = null;

    updateDiaryView.setOnClickListener(null);
    updateDiaryView = null;
  }
}
