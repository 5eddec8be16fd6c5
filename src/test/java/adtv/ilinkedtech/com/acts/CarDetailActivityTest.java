package adtv.ilinkedtech.com.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adtv.ilinkedtech.com.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CarDetailActivityTest extends OrderListTestBase {

    /** Taps the list's row and opens the detail screen it asked for. */
    private static CarDetailActivity openDetail(OrderListActivity list, int row) {
        tapRow(list, row);
        // getNextStartedActivity takes the Intent off the shadow's queue, so each tap yields
        // exactly one Intent.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CarDetailActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Searches under the activity's content view rather than the whole window.
        return text(activity.findViewById(android.R.id.content), id);
    }

    @Test
    public void anOpenedOrderShowsItsValuesAndATappedPictureOpensTheViewer() throws Exception {
        CarDetailActivity detail = openDetail(openList(), 0);
        String[][] expected = {
                {"本田", "雅阁", "2018款 260TURBO 豪华版", "2019-05-14 05:10", "价格：¥199,800.00", "烈焰红", "黑色"},
                {"1.5T L4", "194", "汽油", "CVT无级变速", "4", "5", "中型车", "4893×1862×1449", "--"},
                {"后排独立空调\n全景天窗\n自适应巡航"}};
        int[][] ids = {
                {R.id.tv_brand, R.id.tv_series, R.id.tv_model_name, R.id.tv_create_time, R.id.tv_price,
                        R.id.tv_outside_corlor_name, R.id.tv_inside_corlor_name},
                {R.id.tv_engine, R.id.tv_motor, R.id.tv_fuel, R.id.tv_tanmittion, R.id.tv_door, R.id.tv_seat,
                        R.id.tv_car_stye, R.id.tv_size, R.id.tv_tank_capacity},
                {R.id.tv_configure}};
        // The rows of ids and of expected texts line up by index; the groups are header values,
        // technical data and the configuration list.
        for (int i = 0; i < ids.length; i++) {
            for (int j = 0; j < ids[i].length; j++) {
                assertEquals(expected[i][j], text(detail, ids[i][j]));
            }
        }
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom_layout).getVisibility());
        // For this order, which has outside pictures, tv_outside_holder stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_outside_holder).getVisibility());

        // The banner turns to its second picture after its delay; that one is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        ViewGroup banner = detail.findViewById(R.id.banner_outside);
        assertEquals(3, banner.getChildCount());
        // There are three pictures, and the second child is the one now showing.
        assertEquals(View.VISIBLE, banner.getChildAt(1).getVisibility());
        tap(banner.getChildAt(1));
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PictureViewActivity.class.getName(), intent.getComponent().getClassName());
        PictureViewActivity viewer = Robolectric.buildActivity(PictureViewActivity.class, intent).setup().get();
        // The viewer opens at the tapped picture and counts from 1, so index 1 of 3 shows 2/3.
        assertEquals("2/3", text(viewer, R.id.tv_tip));
        ViewPager pager = viewer.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        // The tip follows the pager's page change.
        assertEquals("3/3", text(viewer, R.id.tv_tip));
    }

    @Test
    public void confirmAndRefuseReachTheBackEndAndRefreshTheList() throws Exception {
        OrderListActivity list = openList();
        // A row reads as brand, series and model joined, then a bar, then the state text.
        assertEquals("本田雅阁2018款 260TURBO 豪华版|待确认", rows(list).get(0));
        CarDetailActivity detail = openDetail(list, 0);
        tap(detail.findViewById(R.id.btn_comfirm));
        waitFor("the confirmed order", () -> "checked".equals(backend.orderState("VS1010"))
                && detail.findViewById(R.id.ll_bottom_layout).getVisibility() == View.GONE);
        assertEquals("确认订单成功！", ShadowToast.getTextOfLatestToast());
        // The list refreshes itself after the confirm; this test triggers no reload.
        waitFor("the list showing it confirmed", () -> rows(list).contains("本田雅阁2018款 260TURBO 豪华版|已确认"));

        String refused = "奥迪奥迪A4L2019款 40 TFSI 进取型|待确认";
        assertEquals(refused, rows(list).get(1));
        CarDetailActivity other = openDetail(list, 1);
        tap(other.findViewById(R.id.btn_refuse));
        // A refused order closes its detail screen, unlike a confirmed one.
        waitFor("the refused order", () -> "refused".equals(backend.orderState("VS1001")) && other.isFinishing());
        assertEquals("拒绝订单成功！", ShadowToast.getTextOfLatestToast());
        // The refused order leaves the list, which then holds 10 rows.
        waitFor("the list without it", () -> rows(list).size() == 10 && !rows(list).contains(refused));
        // The confirmed order's detail screen stays open.
        assertFalse(detail.isFinishing());
        assertTrue(rows(list).contains("本田雅阁2018款 260TURBO 豪华版|已确认"));
    }
}
