/*
 * Ties AlbumActivity to its layout. The constructors place the recycler view found under the root
 * into mRecyclerView, and unbind() clears it. The required lookup throws when the id is absent or
 * holds another view class, so it needs the content view in place first.
 */
package cn.lanvovio.www.one.view.diary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;

/**
 * Binds AlbumActivity's list to its recyclerView; unbind clears it.
 */
public class AlbumActivity_ViewBinding implements Unbinder {
  /**
   * Set when the binding is made and nulled at the start of unbind().
   */
  private AlbumActivity target;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    // The decor view is the root, so the id is found inside BaseActivity's shell.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
