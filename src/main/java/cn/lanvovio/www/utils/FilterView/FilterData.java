/*
 * Carries the three lists a filter bar offers, through plain accessors. category and sorts hold
 * two-level entries, and filters holds one-level ones. FilterViewNoCity keeps this object and
 * reads the lists only when a tab opens. So a list set here after setFilterData still appears on
 * the next open.
 */
package cn.lanvovio.www.utils.FilterView;

import java.util.List;

/**
 * What a filter bar offers: the regions (category), the goods categories (sorts), both two-level,
 * and the one-level sort or diary-type choices (filters).
 */
public class FilterData {

    private List<FilterTwoEntity> category;
    private List<FilterTwoEntity> sorts;
    private List<FilterEntity> filters;

    public List<FilterTwoEntity> getCategory() {
        return category;
    }

    public void setCategory(List<FilterTwoEntity> category) {
        this.category = category;
    }

    public List<FilterTwoEntity> getSorts() {
        return sorts;
    }

    public void setSorts(List<FilterTwoEntity> sorts) {
        this.sorts = sorts;
    }

    public List<FilterEntity> getFilters() {
        return filters;
    }

    public void setFilters(List<FilterEntity> filters) {
        this.filters = filters;
    }
}
