/*
 * Wires a FragmentThree's view fields and click handling to views found under a given root view,
 * and undoes that wiring on unbind. The constructor looks up each required view by id and stores
 * it into the fragment's package-visible fields. It attaches debounced click listeners that all
 * forward to target.setViewClick, which tells the views apart by id. The three clickable views are
 * also kept here so unbind can detach their listeners after clearing the fragment's fields, and
 * unbind may run only once per binding.
 */
package cn.lanvovio.www.three.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvovio.www.R;
import cn.lanvovio.www.utils.FilterView.FilterViewNoCity;

public class FragmentThree_ViewBinding implements Unbinder {

    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private FragmentThree target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View shopCarView;
    private View locationView;
    private View searchView;

    @UiThread
    public FragmentThree_ViewBinding(final FragmentThree target, View source) {
        this.target = target;

        View view;

        // A missing id or a view of another class makes the lookup throw, and the quoted
        // description names the field in the message.
        target.mSwipeRf = Utils.findRequiredViewAsType(source, R.id.swipeRf, "field 'mSwipeRf'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.realFilterView = Utils.findRequiredViewAsType(source, R.id.real_filterView, "field 'realFilterView'", FilterViewNoCity.class);
        target.mHome_location = Utils.findRequiredViewAsType(source, R.id.home_location, "field 'mHome_location'", TextView.class);


        // Looked up untyped first because the same view is both a field and a click target;
        // castView then checks that it is an ImageView.
        view = Utils.findRequiredView(source, R.id.three_fragment_shopCar, "field 'mShop_car' and method 'setViewClick'");
        target.mShop_car = Utils.castView(view, R.id.three_fragment_shopCar, "field 'mShop_car'", ImageView.class);
        this.shopCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setViewClick(v);
            }
        });

        target.mH_L_T = Utils.findRequiredViewAsType(source, R.id.home_location_translucent, "field 'mH_L_T'", RelativeLayout.class);

        // Location and search are click targets only, so no fragment field receives them.
        view = Utils.findRequiredView(source, R.id.location, "method 'setViewClick'");
        this.locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.search, "method 'setViewClick'");
        this.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setViewClick(v);
            }
        });
    }

    /**
     * Called when a binding is cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        FragmentThree target = this.target;
        // A cleared binding keeps no target, so calling unbind twice throws here instead of
        // touching views that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mSwipeRf = null;
            target.mRecyclerView = null;
            target.realFilterView = null;
            target.mHome_location = null;


            target.mShop_car = null;

            target.mH_L_T = null;

            this.shopCarView.setOnClickListener(null);
            this.shopCarView = null;

            this.locationView.setOnClickListener(null);
            this.locationView = null;

            this.searchView.setOnClickListener(null);
            this.searchView = null;
        }
    }
}
