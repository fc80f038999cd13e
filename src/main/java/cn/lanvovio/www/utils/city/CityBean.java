/*
 * Holds the parsed region list: provinces, each with a name and its city names. No code here sets
 * the fields, so they hold only what JSON parsing fills in by field name and stay null otherwise.
 */
package cn.lanvovio.www.utils.city;

import java.util.List;

/**
 * The region list of assets/city.json: the provinces in file order, each with its cities. The
 * first entry is "全部地区" (no region chosen).
 */
public class CityBean {

    private List<ProvincesBean> provinces;

    public List<ProvincesBean> getProvinces() {
        return provinces;
    }

    /**
     * A province, municipality or autonomous region, and its cities.
     */
    public static class ProvincesBean {

        private String provinceName;
        private List<String> citys;

        public String getProvinceName() {
            return provinceName;
        }

        public List<String> getCitys() {
            return citys;
        }
    }
}
