/*
 * Shows a store's name, address and coordinates as three lines of text, read from the starting
 * intent's extras. BaseActivity gets the layout, title and toolbar choice through the hooks
 * overridden here.
 */
package cn.lanvovio.www.three.view.detail;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;

/**
 * The store's place, from the extras DetailsActivity2 sends: "name", "address" and "latLng" (the
 * store_position coordinates), shown as text. No map is drawn.
 */
public class MapActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected String setPageTitle() {
        return "医院位置";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // A missing extra comes back null, and the matching TextView then shows no text.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.map_name)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.map_address)).setText(intent.getStringExtra("address"));
        ((TextView) findViewById(R.id.map_lat_lng)).setText(intent.getStringExtra("latLng"));
    }
}
