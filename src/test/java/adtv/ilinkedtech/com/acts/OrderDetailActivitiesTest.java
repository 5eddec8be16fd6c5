/*
 * Checks two order detail screens against the backend. Each test logs in as a supplier and fetches
 * the unprocessed orders over HTTP. It picks one order by vehicle UID and passes it to the screen
 * in the TAG_ORDER_ITEM extra. It then compares the shown texts as one "|"-joined string. Finally,
 * a tap on confirm must move the order to "checked" at the backend and change the confirm
 * controls.
 */
package adtv.ilinkedtech.com.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adtv.ilinkedtech.com.ApiClient;
import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.bean.OrderListItemBean;
import adtv.ilinkedtech.com.bean.OrderListResultBean;
import adtv.ilinkedtech.com.network.AuthHeaders;
import adtv.ilinkedtech.com.util.JsonUtil;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The older detail screens, each given an order as the list gives it, confirm it at the stand-in.
 */
public class OrderDetailActivitiesTest extends OrderListTestBase {

    /** The order as the stand-in lists it, with featureJson set from feature as the list does. */
    private Intent orderIntent(Class<? extends Activity> screen, String vehicleUid) throws Exception {
        pointAppAtBackend();
        loggedIn("supplier_a", "a123456");
        // answer turns the callback form of postJson into a returned body. The request asks for up
        // to 20 orders, so the UID looked up below must be among the first 20 listed.
        String orders = answer(callback -> ApiClient.postJson(backend.url() + "/iCan/vehicleSales/supplier/findUnprocessOrders",
                AuthHeaders.getAuthHeaders(), "{\"maxResults\":20}", callback));
        // Every order in the page is scanned, and the first one whose vehicleUid matches is used.
        for (OrderListItemBean item : JsonUtil.fromJson(orders, OrderListResultBean.class).getData()) {
            if (item.getVehicleUid().equals(vehicleUid)) {
                OrderListItemBean.VehicleStockSingleViewBean stock = item.getVehicleStockSingleView();
                // The parsed order has feature as an object, while the screens are handed the
                // order with featureJson filled in. Copying it here makes the extra carry both.
                stock.setFeatureJson(JsonUtil.toJson(stock.getFeature()));
                return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("TAG_ORDER_ITEM", item);
            }
        }
        // Reached only when no listed order has the UID, so the test fails here rather than later
        // with a missing extra.
        throw new AssertionError("no order " + vehicleUid);
    }

    @Test
    public void orderDetailActivityConfirmsTheOrder() throws Exception {
        // The intent has to exist before buildActivity, which hands it to the screen when it is
        // created.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class,
                orderIntent(OrderDetailActivity.class, "VS1001")).setup().get();
        View root = detail.findViewById(android.R.id.content);
        // Joining the five texts makes a failing assertion show every field at once.
        assertEquals("2019款 40 TFSI 进取型|LVSHF01A1K1000037|珍珠白|奥迪|价格：¥309,800.00",
                String.join("|", text(root, R.id.tv_vname), text(root, R.id.tv_vno), text(root, R.id.tv_color),
                        text(root, R.id.tv_member), text(root, R.id.tv_price)));
        // Before confirming, the confirmed panel is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_confirm).getVisibility());

        tap(detail.findViewById(R.id.bt_confirm));
        // The wait covers both the backend's record and the panel. The screen's view changes only
        // after the confirm request has been answered.
        waitFor("the confirmed order", () -> "checked".equals(backend.orderState("VS1001"))
                && detail.findViewById(R.id.ll_confirm).getVisibility() == View.VISIBLE);
        // Once confirmed, the button is gone, so the order cannot be confirmed twice from this
        // screen.
        assertEquals(View.GONE, detail.findViewById(R.id.bt_confirm).getVisibility());
    }

    @Test
    public void orderDetailNewActivityConfirmsTheOrder() throws Exception {
        OrderDetailNewActivity detail = Robolectric.buildActivity(OrderDetailNewActivity.class,
                orderIntent(OrderDetailNewActivity.class, "VS1003")).setup().get();
        View root = detail.findViewById(android.R.id.content);
        assertEquals("2019款 325Li M运动套装|价格：¥339,900.00|外饰颜色：星光银|内饰颜色：棕色",
                String.join("|", text(root, R.id.tv_model_name), text(root, R.id.tv_price),
                        text(root, R.id.tv_decoration_outside), text(root, R.id.tv_decoration_inside)));
        // This order is expected to show five feature rows.
        assertEquals(5, ((RecyclerView) detail.findViewById(R.id.rv_features)).getAdapter().getItemCount());
        Button confirm = detail.findViewById(R.id.bt_confirm);
        // Before the tap the button is enabled with the pending-confirm text. Afterwards it shows
        // the next state's text and is disabled.
        assertEquals("有意向，待确认", confirm.getText().toString());
        assertTrue(confirm.isEnabled());

        tap(confirm);
        // The lambda reads confirm's text on each check until the answer has been applied.
        waitFor("the confirmed order", () -> "checked".equals(backend.orderState("VS1003"))
                && confirm.getText().toString().equals("已确认，待订金"));
        assertFalse(confirm.isEnabled());
    }
}
