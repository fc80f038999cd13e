/*
 * Wires DetailF02's mRecyclerView field to the VerticalRecyclerView with id recyclerView and nulls
 * it in unbind(). There is only the constructor that takes a root, so the caller must pass a view
 * that already contains the list. unbind() clears target first, so a second call throws.
 */
package cn.lanvovio.www.three.view.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

import com.lzy.widget.vertical.VerticalRecyclerView;

/**
 * Assigns DetailF02's bound list. The fragment form binds against the fragment's view.
 */
public class DetailF02_ViewBinding implements Unbinder {
  private DetailF02 target;

  @UiThread
  public DetailF02_ViewBinding(DetailF02 target, View source) {
    this.target = target;

    // The required lookup throws if the id is missing or the view found is not a
    // VerticalRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", VerticalRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailF02 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's field is null, so code that touches the list later must check for
    // null.
    target.mRecyclerView = null;
  }
}
