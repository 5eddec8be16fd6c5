/*
 * Carries a chosen sort option together with the list of order-state types picked as filters; the
 * constructor sets both public fields.
 */
package adtv.ilinkedtech.com.bean;

import adtv.ilinkedtech.com.consts.FilterOrderStateType;
import adtv.ilinkedtech.com.consts.FilterSortEnum;

import java.util.List;

public class MessageOrderFilterResult {

    public FilterSortEnum filterSortEnum;
    public List<FilterOrderStateType> filterOrderStateTypes;

    public MessageOrderFilterResult(FilterSortEnum filterSortEnum, List<FilterOrderStateType> filterOrderStateTypes) {
        this.filterSortEnum = filterSortEnum;
        this.filterOrderStateTypes = filterOrderStateTypes;
    }
}
