/*
 * Connects CreateDiaryNextActivity to its layout by looking up the recycler view and text field
 * into the activity's fields and routing clicks on the submit and back views to setViewClick.
 * References to the two clicked views are kept so that unbind can detach their listeners and clear
 * every field it set.
 */
package cn.lanvovio.www.one.view.acbutton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class CreateDiaryNextActivity_ViewBinding implements Unbinder {
  private CreateDiaryNextActivity target;

  private View view2131230874;

  private View view2131231432;

  @UiThread
  public CreateDiaryNextActivity_ViewBinding(CreateDiaryNextActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDiaryNextActivity_ViewBinding(final CreateDiaryNextActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw an exception naming the field or method when the id is missing or
    // the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mDiary_content = Utils.findRequiredViewAsType(source, R.id.diary_content, "field 'mDiary_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.create_bottom, "method 'setViewClick'");
    view2131230874 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on submit does not
    // start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'setViewClick'");
    view2131231432 = view;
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
    CreateDiaryNextActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mDiary_content = null;

    view2131230874.setOnClickListener(null);
    view2131230874 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
  }
}
