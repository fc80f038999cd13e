/*
 * Builds option lists for filter menus: provinces with their cities from the bundled city.json,
 * categories with their subcategories fetched through Api, a fixed sort list, and a list from
 * given strings. Each child is a FilterEntity whose id is its position as a string, grouped under
 * FilterTwoEntity parents. The static fields city and class_list carry the current parent's
 * children from the building loop into getFilterData and getFilterData2, so each must be set right
 * before its helper runs.
 */
package cn.lanvovio.www.utils.FilterView;

import cn.lanvovio.www.base.Api;
import cn.lanvovio.www.three.model.F_ThreeClassBean;
import cn.lanvovio.www.utils.BaseCallModel;
import cn.lanvovio.www.utils.JsonUtils;
import cn.lanvovio.www.utils.MyCallback;
import cn.lanvovio.www.utils.city.CityBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ModelUtil {

    /**
     * Cities of the province being processed, set in getCategoryData's loop just before
     * getFilterData reads them.
     */
    private static List<String> city;
    private static List<String> class_list;
    /**
     * Shared category result that getSortData's callback fills later and that every getSortData
     * call returns.
     */
    private static List<FilterTwoEntity> pro_list = new ArrayList<>();

    /**
     * 筛选地区
     */
    public static List<FilterTwoEntity> getCategoryData() {
        List<FilterTwoEntity> city_list = new ArrayList<>();
            if (city_list.size() <= 0) {
                String fileName = "city.json";
                String json = JsonUtils.getJson(fileName);
                CityBean cityBean = JsonUtils.JsonToObject(json, CityBean.class);
                assert cityBean != null;
                List<CityBean.ProvincesBean> provinces = cityBean.getProvinces();
                for (int i = 0; i < provinces.size(); i++) {
                    CityBean.ProvincesBean bean = provinces.get(i);
                    // Must be set before getFilterData runs on the next line, which reads this
                    // field.
                    city = bean.getCitys();
                    // The province index i is the parent id, so a province with cities [A, B]
                    // gives children (A, "0") and (B, "1").
                    city_list.add(new FilterTwoEntity(i,bean.getProvinceName(),getFilterData()));
                }
        }
        return city_list;
    }

    private static List<FilterEntity> getFilterData(){
        List<FilterEntity> list=new ArrayList<>();
        for (int j = 0; j < city.size(); j++) {
            list.add(new FilterEntity(city.get(j), j + ""));
        }
        return list;
    }

    /**
     * 筛选分类
     */
    public static List<FilterTwoEntity> getSortData(Api mApi) {
        // Each call while the shared list is empty sends a request. It returns at once, before
        // onSuc runs. The caller gets the same list object, which each response refills in place.
        if (pro_list.size() <= 0) {
            mApi.getClassification().enqueue(new MyCallback<BaseCallModel<List<F_ThreeClassBean>>>() {
                @Override
                public void onSuc(Response<BaseCallModel<List<F_ThreeClassBean>>> response) {
                    BaseCallModel<List<F_ThreeClassBean>> body = response.body();
                    assert body != null;
                    List<F_ThreeClassBean> data = body.data;
                    // Clearing first keeps a second response from appending a duplicate set of
                    // categories.
                    pro_list.clear();
                    for (int i = 0; i < data.size(); i++) {
                        F_ThreeClassBean bean = data.get(i);
                        // Must be set before getFilterData2 reads it; a null or empty child list
                        // gives a category with no children.
                        class_list = bean.getChilditem();
                        pro_list.add(new FilterTwoEntity(bean.getIndex(), bean.getItem(),getFilterData2()));
                    }
                }

                // Failures leave pro_list unchanged, so it stays empty and the next getSortData
                // call sends the request again.
                @Override
                public void onRequestFailed(String msg) {

                }

                @Override
                public void onFail(String message) {

                }
            });
        }
        return pro_list;
    }

    private static List<FilterEntity> getFilterData2(){
        List<FilterEntity> list=new ArrayList<>();
        if (class_list != null && class_list.size() > 0) {
            for (int j = 0; j < class_list.size(); j++) {
                list.add(new FilterEntity(class_list.get(j), j + ""));
            }
        }
        return list;
    }

    /**
     * Five fixed sort options with ids "0" to "4" in display order.
     */
    public static List<FilterEntity> getFilterData3(){
        List<FilterEntity> list=new ArrayList<>();
        if (list.size() <= 0) {
            list.add(new FilterEntity("智能推荐", "0"));
            list.add(new FilterEntity("销量最高", "1"));
            list.add(new FilterEntity("价格最低", "2"));
            list.add(new FilterEntity("价格最高", "3"));
            list.add(new FilterEntity("评价最高", "4"));
        }
        return list;
    }

    /**
     * Wraps each given string with its index as id; diarys must not be null.
     */
    public static List<FilterEntity> getFilterData4(List<String> diarys){
        List<FilterEntity> list=new ArrayList<>();
        for (int i = 0; i < diarys.size(); i++) {
            list.add(new FilterEntity(diarys.get(i), i + ""));
        }
        return list;
    }
}
