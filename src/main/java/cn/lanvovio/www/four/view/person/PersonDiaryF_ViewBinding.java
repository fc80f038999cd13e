/*
 * Binds PersonDiaryF's RecyclerView from a given view and clears it on unbind, which works only
 * once.
 */
package cn.lanvovio.www.four.view.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

/**
 * Binds PersonDiaryF's list in the fragment's view.
 */
public class PersonDiaryF_ViewBinding implements Unbinder {
  private PersonDiaryF target;

  /**
   * Only this form exists, since a fragment has no window and the root view to search must be
   * passed in.
   */
  @UiThread
  public PersonDiaryF_ViewBinding(PersonDiaryF target, View source) {
    this.target = target;

    // Throws when the view has no RecyclerView with id recyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDiaryF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
