/*
 * Connects a SearchActivity to views found under a root view. It fills four view fields and routes
 * taps on three views to setViewClick through debouncing listeners. The three clicked views are
 * kept so that unbind can remove their listeners.
 */
package cn.lanvovio.www.one.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131231351;

  private View view2131231341;

  private View view2131231345;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view type differs, so the layout must keep
    // these ids.
    target.search_history = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'search_history'", TagFlowLayout.class);
    target.search_hot = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'search_hot'", TagFlowLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearch_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearch_edit'", EditText.class);
    // Keeping each clicked view in a field lets unbind remove its listener later.
    view = Utils.findRequiredView(source, R.id.search_history_clear, "method 'setViewClick'");
    view2131231351 = view;
    // The debouncing listener ignores repeat taps until the main thread resets it, so one quick
    // double tap runs setViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'setViewClick'");
    view2131231341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_clear, "method 'setViewClick'");
    view2131231345 = view;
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
    SearchActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_history = null;
    target.search_hot = null;
    target.mRecyclerView = null;
    target.mSearch_edit = null;

    // Removing the listeners stops the views from holding the activity after unbind.
    view2131231351.setOnClickListener(null);
    view2131231351 = null;
    view2131231341.setOnClickListener(null);
    view2131231341 = null;
    view2131231345.setOnClickListener(null);
    view2131231345 = null;
  }
}
