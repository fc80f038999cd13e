/*
 * Lets the user pick a city from two linked lists: the provinces from the bundled city.json and
 * the cities of the chosen province. Positions saved in SpUtils set the first highlight. Tapping a
 * province swaps in its cities. Tapping a city saves both positions, returns the name under the
 * extra "city" with result code 1, and closes. Tapping the located-city text returns that text the
 * same way but saves no positions.
 */
package cn.lanvovio.www.utils.city;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.lanvovio.www.R;
import cn.lanvovio.www.base.BaseActivity;
import cn.lanvovio.www.utils.JsonUtils;
import cn.lanvovio.www.utils.SpUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CityActivity extends BaseActivity {

    @BindView(R.id.recyclerView_province)
    RecyclerView mRecyclerView_province;
    @BindView(R.id.recyclerView_city)
    RecyclerView mRecyclerView_city;
    @BindView(R.id.positioning_city)
    TextView mPositioning_city;
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    /**
     * Positions into provinces and into that province's cities, written back to SpUtils when a
     * city is tapped.
     */
    private int pro_select_pos=0;
    private int city_select_pos=0;
    private List<CityBean.ProvincesBean> provinces;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    protected String setPageTitle() {
        return "城市列表";
    }

    @Override
    protected Boolean ShowToolBar() {
        return true;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // initUi must run first, because initData calls setSelect on the adapters it creates.
        initUi();
        initData();
    }

    private void initUi() {
        mRecyclerView_province.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView_city.setLayoutManager(new LinearLayoutManager(this));
        provinceAdapter = new ProvinceAdapter(R.layout.province_item);
        cityAdapter = new CityAdapter(R.layout.city_item);
        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // provinces is set in initData, which runs before any tap can arrive.
                CityBean.ProvincesBean provincesBean = provinces.get(position);
                List<String> citys = provincesBean.getCitys();
                pro_select_pos = position;
                provinceAdapter.setSelect(position);
                // The city list is changing to another province, so the old city highlight is
                // cleared.
                cityAdapter.setSelect(-1);
                // Repaints every province row so the old highlight goes and the new one shows;
                // setNewData rebinds the city rows itself.
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.setNewData(citys);
            }
        });
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                city_select_pos = position;
                // Saves the province last tapped together with this city, which is the pair
                // initData restores.
                SpUtils.setSaveProvince(pro_select_pos);
                SpUtils.setSaveCity(city_select_pos);
                List data = adapter.getData();
                String city = (String) data.get(position);
                // Every "市" is removed unless the item is "全部地区", so a name ending in "市" comes
                // back without it.
                if (!TextUtils.equals(city, "全部地区")) {
                    city = city.replace("市", "");
                }
                Intent intent = new Intent();
                intent.putExtra("city",city);
                // The caller must check for result code 1, not RESULT_OK.
                setResult(1, intent);
                finish();
            }
        });
        mRecyclerView_province.setAdapter(provinceAdapter);
        mRecyclerView_city.setAdapter(cityAdapter);
    }

    private void initData() {
        String city = SpUtils.getCity(this);
        if (city != null) {
            mPositioning_city.setText(city);
        }
        pro_select_pos = SpUtils.getSaveProvince();
        city_select_pos = SpUtils.getSaveCity();
        String fileName = "city.json";
        String json = JsonUtils.getJson(fileName);
        CityBean cityBean = JsonUtils.JsonToObject(json, CityBean.class);
        assert cityBean != null;
        provinces = cityBean.getProvinces();
        // The saved province index must lie within provinces, or get throws.
        CityBean.ProvincesBean provincesBean = provinces.get(pro_select_pos);
        List<String> cities = provincesBean.getCitys();
        // A saved pair of 0 and 0 is shown as no selection, so the first province and its first
        // city stay unhighlighted.
        if (pro_select_pos == 0 && city_select_pos == 0) {
            provinceAdapter.setSelect(-1);
            cityAdapter.setSelect(-1);
        }else {
            provinceAdapter.setSelect(pro_select_pos);
            cityAdapter.setSelect(city_select_pos);
            // A selection far down is scrolled into view with a few rows above it, so position 10
            // scrolls to 7.
            if (pro_select_pos > 8) {
                mRecyclerView_province.scrollToPosition(pro_select_pos - 3);
            }
        }
        // Selections are set before the data, so the first binding already paints the highlight.
        provinceAdapter.setNewData(provinces);
        cityAdapter.setNewData(cities);
    }

    @OnClick(R.id.positioning_city)
    public void setViewClick() {
        String city = mPositioning_city.getText().toString();
        if (!TextUtils.equals(city, "全部地区")) {
            city = city.replace("市", "");
        }
        Intent intent = new Intent();
        intent.putExtra("city",city);
        setResult(1, intent);
        finish();
    }
}
