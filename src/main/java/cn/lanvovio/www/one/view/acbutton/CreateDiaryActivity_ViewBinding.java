/*
 * Wires CreateDiaryActivity's recyclerView and mTime_tv fields and four clickable views. Each
 * click view gets its own debouncing listener, but all four call the same setViewClick with the
 * clicked view. unbind nulls both fields, detaches every listener, and throws if it is called
 * twice.
 */
package cn.lanvovio.www.one.view.acbutton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

public class CreateDiaryActivity_ViewBinding implements Unbinder {
  private CreateDiaryActivity target;

  /**
   * One reference per click target, so unbind can remove each listener.
   */
  private View toolbarNextView;
  private View diaryHospitalView;
  private View diaryDoctorView;
  private View diaryTimeView;

  @UiThread
  public CreateDiaryActivity_ViewBinding(CreateDiaryActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDiaryActivity_ViewBinding(final CreateDiaryActivity target, View source) {
    this.target = target;

    // Fails at bind time, naming the field, if the id is absent or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTime_tv = Utils.findRequiredViewAsType(source, R.id.diary_time_tv, "field 'mTime_tv'", TextView.class);
    // One local is reused for all four click targets; each value is stored in its own field before
    // the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_next, "method 'setViewClick'");
    toolbarNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diary_hospital, "method 'setViewClick'");
    diaryHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diary_doctor, "method 'setViewClick'");
    diaryDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.diary_time, "method 'setViewClick'");
    diaryTimeView = view;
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
    CreateDiaryActivity target = this.target;
    // target is cleared before the fields, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTime_tv = null;

    // Detaching each listener drops the references the anonymous classes hold to target.
    toolbarNextView.setOnClickListener(null);
    toolbarNextView = null;
    diaryHospitalView.setOnClickListener(null);
    diaryHospitalView = null;
    diaryDoctorView.setOnClickListener(null);
    diaryDoctorView = null;
    diaryTimeView.setOnClickListener(null);
    diaryTimeView = null;
  }
}
