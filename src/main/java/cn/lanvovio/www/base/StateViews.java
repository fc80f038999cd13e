/*
 * Holds the four overlay views of a shell and shows at most one, by comparing each view's id with
 * the id asked for.
 */
package cn.lanvovio.www.base;

import android.view.View;

import cn.lanvovio.www.R;

/**
 * The loading, empty, error and no-network overlays of the fragment_lazy shell, shared by
 * BaseActivity and BaseFragment. At most one shows; the error and no-network views retry on a tap.
 */
class StateViews {

    private final View[] mViews;

    StateViews(View shell, View.OnClickListener retry) {
        // The order matters: indexes 2 and 3 are the error and no-network views that get the retry
        // listener.
        mViews = new View[]{shell.findViewById(R.id.loadingView), shell.findViewById(R.id.emptyView),
                shell.findViewById(R.id.errorView), shell.findViewById(R.id.noNetworkView)};
        mViews[2].setOnClickListener(retry);
        mViews[3].setOnClickListener(retry);
    }

    /** Shows the overlay with that id, or none for 0. */
    void show(int id) {
        for (View view : mViews) {
            // Every overlay is set on each call, so moving from error to loading hides the error
            // view without tracking the previous state.
            view.setVisibility(view.getId() == id ? View.VISIBLE : View.GONE);
        }
    }
}
