/*
 * Drives the order list's filter panel by taps. Opening the panel hides the base list. Confirming
 * with nothing chosen shows a prompt toast and keeps the panel open. Confirming a choice hides the
 * panel, shows the base list and reloads it in that sort and state. lit reads which togglers are
 * selected from their white text colour, so the selection rules are checked as the user sees them:
 * order states are a single choice, and the two sorts exclude each other.
 */
package adtv.ilinkedtech.com.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.consts.FilterOrderStateType;
import adtv.ilinkedtech.com.consts.FilterSortEnum;
import adtv.ilinkedtech.com.fragment.OrderListFragment;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class OrderListFilterTest extends OrderListTestBase {

    @Test
    public void aConfirmedChoiceReloadsTheBaseListInThatOrderAndState() throws Exception {
        OrderListActivity list = openList();
        // The panel is the fragment tagged "_filter"; it replaces the base list on screen instead
        // of covering it.
        tap(list.findViewById(R.id.ib_filter));
        Fragment filter = list.getSupportFragmentManager().findFragmentByTag("_filter");
        assertTrue(filter.isVisible());
        assertTrue(baseList(list).isHidden());

        // Nothing is chosen yet, so confirm is refused with a toast and the panel stays.
        tap(list.findViewById(R.id.bt_confirms));
        assertEquals("请选择排序或订单状态。", ShadowToast.getTextOfLatestToast());
        assertTrue(filter.isVisible());

        // Two taps on the date sort leave it at the second setting in its cycle, plus one order
        // state, so confirm is accepted.
        tap(list.findViewById(R.id.mst_sort_date));
        tap(list.findViewById(R.id.mst_sort_date));
        tap(list.findViewById(R.id.mst_order_confirmed_no_pay));
        tap(list.findViewById(R.id.bt_confirms));
        assertTrue(filter.isHidden());
        assertFalse(baseList(list).isHidden());
        // Five rows are awaited rather than assumed. The reload happens after the backend answers.
        waitFor("the filtered list", () -> rows(list).size() == 5);
        // The expected order pins both the sort chosen by the two taps and which orders the state
        // filter lets through.
        assertEquals(Arrays.asList(
                "丰田凯美瑞2018款 2.5HG 豪华版|已成交",
                "奥迪奥迪Q5L2018款 45 TFSI quattro 尊享时尚型|已确认",
                "凯迪拉克凯迪拉克CT62019款 28T 精英型|已确认",
                "别克君越2019款 28T 豪华型|申请退款",
                "奔驰奔驰C级2019款 C 260 L 运动版|已交定金"), rows(list));
    }

    /** The filter panel's togglers that are lit (white text), by their texts. */
    private static String lit(OrderListActivity list) {
        // Joined texts of the lit togglers, in the fixed order of the id array; the result is
        // empty when none is lit.
        StringBuilder out = new StringBuilder();
        for (int id : new int[] {R.id.mst_sort_date, R.id.mst_sort_model, R.id.mst_order_all,
                R.id.mst_order_wanted_not_confirm, R.id.mst_order_confirmed_no_pay,
                R.id.mst_order_paid_no_delivery, R.id.mst_order_deliveried_no_final_pay}) {
            TextView toggler = list.findViewById(id);
            // 0xFFFFFFFF is opaque white. A toggler counts as lit only at exactly that colour.
            if (toggler.getCurrentTextColor() == 0xFFFFFFFF) {
                // A comma goes before every text but the first, giving for example the model
                // sort's text followed by the all-states text.
                out.append(out.length() > 0 ? "," : "").append(toggler.getText());
            }
        }
        return out.toString();
    }

    @Test
    public void orderStatesAreASingleChoiceAndTheSortsExcludeEachOther() throws Exception {
        OrderListActivity list = openList();
        OrderListFragment base = baseList(list);
        tap(list.findViewById(R.id.ib_filter));
        // Wanted and then confirmed: only the last state tapped stays lit.
        tap(list.findViewById(R.id.mst_order_wanted_not_confirm));
        tap(list.findViewById(R.id.mst_order_confirmed_no_pay));
        assertEquals("已确认，待订金", lit(list));
        // Paid and then all: again only the last one stays lit.
        tap(list.findViewById(R.id.mst_order_paid_no_delivery));
        tap(list.findViewById(R.id.mst_order_all));
        assertEquals("全部", lit(list));
        // Date and then model: the model sort replaces the date sort.
        tap(list.findViewById(R.id.mst_sort_date));
        tap(list.findViewById(R.id.mst_sort_model));
        assertEquals("按型号降序,全部", lit(list));
        tap(list.findViewById(R.id.bt_confirms));
        // Confirm copies the panel's choice into the base fragment's filterSort and
        // filterOrderStates.
        assertEquals(FilterSortEnum.MODEL_DESC, base.filterSort);
        assertEquals(Collections.singletonList(FilterOrderStateType.STATE_ALL), base.filterOrderStates);

        // The date sort takes over from the model sort; cycled off, with the state off too,
        // nothing is chosen any more.
        tap(list.findViewById(R.id.ib_filter));
        // Reopened, the panel still shows the previous choice. One date tap turns the model sort
        // off and lights the date sort at its descending setting.
        tap(list.findViewById(R.id.mst_sort_date));
        assertEquals("按日期降序,全部", lit(list));
        // Two more taps take the date sort back to off, so three taps complete its cycle.
        tap(list.findViewById(R.id.mst_sort_date));
        tap(list.findViewById(R.id.mst_sort_date));
        // A lit state turns off when tapped again, leaving nothing chosen.
        tap(list.findViewById(R.id.mst_order_all));
        assertEquals("", lit(list));
        tap(list.findViewById(R.id.bt_confirms));
        assertEquals("请选择排序或订单状态。", ShadowToast.getTextOfLatestToast());
        assertTrue(list.getSupportFragmentManager().findFragmentByTag("_filter").isVisible());
    }
}
