/*
 * Tests the base order list fragment inside OrderListActivity against the backend. It covers
 * paging on scroll, pull to refresh, the server error page and retry, filter results posted on
 * EventBus, a pending refresh on restart, row recycling, and OrderListItemBean's equality and
 * parcelling. open builds the activity and keeps the BASE fragment's view in list, which srl,
 * recycler and rows read. A stopped SwipeRefreshLayout is taken as the sign that an answer has
 * been applied. Some tests lock the backend object to hold its answers, so the list can be checked
 * between a request and its answer.
 */
package adtv.ilinkedtech.com.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adtv.ilinkedtech.com.AppTestBase;
import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.acts.OrderListActivity;
import adtv.ilinkedtech.com.bean.MessageOrderFilterResult;
import adtv.ilinkedtech.com.bean.MessageOrderListPendingRefresh;
import adtv.ilinkedtech.com.bean.OrderListItemBean;
import adtv.ilinkedtech.com.consts.FilterOrderStateType;
import adtv.ilinkedtech.com.consts.FilterSortEnum;
import adtv.ilinkedtech.com.util.JsonUtil;

import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import backend.BackendStub;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The base order list of OrderListActivity against the stand-in (14 listable orders, pages of 10).
 * Rows are read as the list binds them: "time state name".
 */
public class OrderListFragmentTest extends AppTestBase {
    /**
     * Rows begin with a fixed-width time such as "2019-05-14 05:10", so reverse string order is
     * newest first.
     */
    private static final Comparator<String> NEWEST_FIRST = Collections.reverseOrder();

    /**
     * Kept so that repeatedPageAppendsNothing can drive the activity through pause, stop and
     * restart.
     */
    private ActivityController<OrderListActivity> controller;
    private View list;

    @Test
    public void showsPagesOnScrollAndReloadsOnPull() throws Exception {
        openLoggedIn();
        List<String> first = rows();
        assertEquals(10, first.size());
        assertEquals(sorted(first, NEWEST_FIRST), first);
        // The newest order heads the first page.
        assertTrue(first.get(0), first.get(0).startsWith("2019-05-14 05:10"));

        // Scrolling to the tenth row and letting the scroll settle for two seconds triggers the
        // request for the next page.
        recycler().smoothScrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 14 rows means the remaining four orders were appended after the first ten, with the
        // first ten unchanged.
        waitFor("the second page", () -> rows().size() == 14 && !srl().isRefreshing());
        List<String> all = rows();
        assertEquals(first, all.subList(0, 10));
        assertEquals(sorted(all, NEWEST_FIRST), all);

        // After the 4-row page, going idle again asks nothing: with the stand-in's answers held
        // (its handlers are synchronized), a request would leave the spinner on.
        synchronized (backend) {
            recycler().smoothScrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The spinner is checked while the lock is still held. A request sent here could not
            // have been answered yet, so it would still show.
            assertFalse(srl().isRefreshing());
        }
        assertEquals(all, rows());

        // The pull empties the list at once; scrolling it before the answer comes shows no stale row.
        synchronized (backend) {
            pullDown();
            recycler().scrollBy(0, 2000);
            shadowOf(Looper.getMainLooper()).idle();
            // With no child views laid out, the scroll cannot show a row from before the pull.
            assertEquals(0, recycler().getChildCount());
        }
        waitFor("the refreshed list", () -> !srl().isRefreshing());
        // The reloaded list starts again from page one, the same ten rows as at first.
        assertEquals(first, rows());
    }

    @Test
    public void showsServerErrorPageAndRetries() throws Exception {
        // The port is kept so that a new backend can be started at the same address later.
        int port = backend.port();
        pointAppAtBackend();
        loggedIn("supplier_a", "a123456");
        // Stopping before open makes the first request fail, so the error page shows in place of
        // the list.
        backend.stop();
        open();
        View retry = list.findViewById(R.id.v_server_error);
        assertTrue(retry.isShown());
        assertFalse(srl().isShown());

        // The same address answers again; a restarted stand-in forgets tokens, so log in anew.
        backend = BackendStub.start(port);
        loggedIn("supplier_a", "a123456");
        // The retry view is clickable and reloads the list once the backend answers.
        assertTrue(retry.performClick());
        waitFor("the list after retry", () -> srl().isShown() && !srl().isRefreshing());
        assertFalse(retry.isShown());
        assertEquals(10, rows().size());
    }

    @Test
    public void filterResultSetsSortAndState() throws Exception {
        openLoggedIn();
        // Ascending date sort gives oldest first, which is natural string order on the time
        // prefix.
        filter(FilterSortEnum.DATE_ASC);
        List<String> rows = rows();
        assertEquals(10, rows.size());
        assertEquals(sorted(rows, Comparator.naturalOrder()), rows);

        filter(FilterSortEnum.MODEL_ASC);
        // The models are compared ignoring case, since model names mix digits with upper- and
        // lowercase letters.
        List<String> models = models(rows());
        assertEquals(sorted(models, String.CASE_INSENSITIVE_ORDER), models);
        filter(FilterSortEnum.MODEL_DESC);
        models = models(rows());
        assertEquals(sorted(models, String.CASE_INSENSITIVE_ORDER.reversed()), models);

        // Every state writes the same check, so the last one in the list decides.
        filter(FilterSortEnum.DATE_DESC, FilterOrderStateType.STATE_CONFIRMED_NO_PAY,
                FilterOrderStateType.STATE_WANTED_NO_CONFIRMED);
        rows = rows();
        // Nine orders share the wanted-not-confirmed state, and every row shows its text.
        assertEquals(9, rows.size());
        assertTrue(rows.stream().allMatch(row -> row.contains(" 待确认 ")));
        assertEquals(sorted(rows, NEWEST_FIRST), rows);

        filter(FilterSortEnum.DATE_DESC, FilterOrderStateType.STATE_WANTED_NO_CONFIRMED,
                FilterOrderStateType.STATE_CONFIRMED_NO_PAY);
        rows = rows();
        // With the confirmed state last, five orders are listed and none shows that text.
        assertEquals(5, rows.size());
        assertTrue(rows.stream().noneMatch(row -> row.contains(" 待确认 ")));

        // STATE_ALL anywhere in the list drops check.
        filter(FilterSortEnum.DATE_DESC, FilterOrderStateType.STATE_ALL,
                FilterOrderStateType.STATE_WANTED_NO_CONFIRMED);
        rows = rows();
        // A full page of ten, at least one of them in another state, shows that no state check was
        // applied.
        assertEquals(10, rows.size());
        assertTrue(rows.stream().anyMatch(row -> !row.contains(" 待确认 ")));
    }

    @Test
    public void repeatedPageAppendsNothing() throws Exception {
        openLoggedIn();
        // This is an array so the observer below can count from inside an anonymous class.
        int[] answers = {0};
        // A detail screen's confirm refreshes now and again when the list comes back; holding the
        // stand-in's answers (its handlers are synchronized) makes both page-0 answers arrive
        // after the second clear.
        synchronized (backend) {
            // The pending flag together with the restart gives two page-0 requests; the lock
            // delays both answers.
            MessageOrderListPendingRefresh pending = new MessageOrderListPendingRefresh();
            pending.isPendingRefresh = true;
            EventBus.getDefault().post(pending);
            controller.pause().stop().restart().start().resume();
            // The observer is registered before the lock is released, so it counts both answers as
            // dataset changes.
            recycler().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    answers[0]++;
                }
            });
        }
        // Two changes with ten rows mean the second answer repeated page 0 and added nothing, so
        // the rows appear once, in order.
        waitFor("both answers", () -> answers[0] == 2 && !srl().isRefreshing());
        List<String> rows = rows();
        assertEquals(10, rows.size());
        assertEquals(sorted(rows, NEWEST_FIRST), rows);
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void aReusedRowShowsTheStateIconOfItsNewOrder() throws Exception {
        openLoggedIn();
        RecyclerView.Adapter adapter = recycler().getAdapter();
        List<String> rows = rows();
        // freshIcon[i] is the state icon's visibility when row i is bound into a newly created
        // holder.
        int[] freshIcon = new int[adapter.getItemCount()];
        for (int i = 0; i < freshIcon.length; i++) {
            RecyclerView.ViewHolder fresh = adapter.createViewHolder(recycler(), 0);
            adapter.bindViewHolder(fresh, i);
            freshIcon[i] = fresh.itemView.findViewById(R.id.iv_order_state).getVisibility();
        }
        // One holder is bound to every pair of rows in turn. For ten rows that is 100 pairs. After
        // any earlier row, its icon must match the fresh binding, so each bind has to set the
        // visibility both ways.
        RecyclerView.ViewHolder reused = adapter.createViewHolder(recycler(), 0);
        for (int before = 0; before < freshIcon.length; before++) {
            for (int now = 0; now < freshIcon.length; now++) {
                adapter.bindViewHolder(reused, before);
                adapter.bindViewHolder(reused, now);
                assertEquals(rows.get(now), freshIcon[now],
                        reused.itemView.findViewById(R.id.iv_order_state).getVisibility());
            }
        }
    }

    @Test
    public void itemEqualityFollowsVehicleUidThenVin() {
        // Same vehicleUid is equal whatever the VIN; a different vehicleUid is unequal even with
        // the same VIN.
        assertEquals(item("VS1", "VIN1"), item("VS1", "VIN2"));
        assertNotEquals(item("VS1", "VIN1"), item("VS2", "VIN1"));
        // An empty vehicleUid, or the text "null", makes the comparison fall back to the VIN.
        assertEquals(item("VS1", "VIN1"), item("", "VIN1"));
        assertEquals(item("null", "VIN1"), item("VS2", "VIN1"));
        // With a null vehicleUid on both sides the items are unequal, even with equal or null
        // VINs.
        assertNotEquals(item(null, "VIN1"), item(null, "VIN2"));
        assertNotEquals(item(null, null), item(null, null));
        assertFalse(item("VS1", "VIN1").equals(null));
        // The list's containsAll: a page already present counts as not new.
        List<OrderListItemBean> shown = Arrays.asList(item("VS1", null), item("VS2", null));
        // containsAll relies on this equals, so a page whose items are all shown already counts as
        // not new.
        assertTrue(shown.containsAll(Arrays.asList(item("VS2", "VIN2"), item("VS1", null))));
        assertFalse(shown.containsAll(Arrays.asList(item("VS1", null), item("VS3", null))));
        // Equal items are one key in a hash set or map.
        Set<OrderListItemBean> set = new HashSet<>(Arrays.asList(item("VS1", "VIN1"), item("VS1", "VIN2")));
        assertEquals(1, set.size());
        assertTrue(set.contains(item("", "VIN1")));
    }

    @Test
    public void aParsedOrderKeepsItsFeaturesThroughAParcel() {
        // The feature arrives as a JSON object. After a trip through a parcel, getFeatureJson
        // returns it as JSON text.
        OrderListItemBean.VehicleStockSingleViewBean stock = JsonUtil.fromJson(
                "{\"feature\":{\"全景天窗\":\"1\"}}", OrderListItemBean.VehicleStockSingleViewBean.class);
        Parcel parcel = Parcel.obtain();
        stock.writeToParcel(parcel, 0);
        // The read position goes back to the start before the parcel is read.
        parcel.setDataPosition(0);
        assertEquals("{\"全景天窗\":\"1\"}",
                OrderListItemBean.VehicleStockSingleViewBean.CREATOR.createFromParcel(parcel).getFeatureJson());
        parcel.recycle();
    }

    private void openLoggedIn() throws Exception {
        pointAppAtBackend();
        loggedIn("supplier_a", "a123456");
        open();
    }

    private void open() {
        controller = Robolectric.buildActivity(OrderListActivity.class).setup();
        list = controller.get().getSupportFragmentManager().findFragmentByTag("BASE").getView();
        // open does not check the outcome, because the server error test expects the first answer
        // to fail.
        waitFor("the list's answer", () -> !srl().isRefreshing());
    }

    private void filter(FilterSortEnum sort, FilterOrderStateType... states) {
        // An empty states array is posted as null rather than as an empty list.
        EventBus.getDefault().post(new MessageOrderFilterResult(sort, states.length == 0 ? null : Arrays.asList(states)));
        waitFor("the filtered list", () -> !srl().isRefreshing());
    }

    /** Pulls the list down by 300 dp from its top, as a finger does. */
    private void pullDown() throws Exception {
        // Moves are in pixels, so steps of 30 dp are scaled by the density. Ten steps make 300 dp.
        float dp = list.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        SwipeRefreshLayout srl = srl();
        // The touch starts 20 px from the top, where the list is scrolled to the top and the
        // layout takes the drag.
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int i = 1; i <= 10; i++) {
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 20 + i * 30 * dp, 0));
        }
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, 20 + 300 * dp, 0));
        // Refreshing turns on as soon as the finger lifts after a long enough pull.
        assertTrue(srl.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The layout tells its OnRefreshListener when the spinner's animation ends, which it learns
        // from View.onAnimationEnd; Robolectric never calls that, so end it as a drawn frame would.
        Field end = SwipeRefreshLayout.class.getDeclaredField("mRefreshListener");
        // The field is private and read by reflection. If the support library renames it,
        // getDeclaredField throws NoSuchFieldException.
        end.setAccessible(true);
        ((Animation.AnimationListener) end.get(srl)).onAnimationEnd(null);
    }

    private SwipeRefreshLayout srl() {
        return list.findViewById(R.id.srl);
    }

    private RecyclerView recycler() {
        return list.findViewById(R.id.rv_order_list);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private List<String> rows() {
        RecyclerView rv = recycler();
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> rows = new ArrayList<>();
        // Every position is bound into a fresh holder, so rows that were never laid out are read
        // too. A null adapter gives an empty list.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
            adapter.bindViewHolder(holder, i);
            View row = holder.itemView;
            rows.add(((TextView) row.findViewById(R.id.tv_order_id)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_order_state)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_order_name)).getText());
        }
        return rows;
    }

    /** The model part of each row's name (brand, series and model are joined; models start "20xx款"). */
    private static List<String> models(List<String> rows) {
        List<String> models = new ArrayList<>();
        for (String row : rows) {
            // The text four characters before the last "款" starts the model year. For a name
            // ending "2018款 2.5HG 豪华版" the model is that whole tail. A row with no "款" throws
            // StringIndexOutOfBoundsException.
            models.add(row.substring(row.lastIndexOf('款') - 4));
        }
        return models;
    }

    private static List<String> sorted(List<String> rows, Comparator<String> order) {
        // The input is copied, so sorting leaves the caller's list unchanged for the comparison.
        List<String> copy = new ArrayList<>(rows);
        copy.sort(order);
        return copy;
    }

    private static OrderListItemBean item(String vehicleUid, String vinNo) {
        OrderListItemBean item = new OrderListItemBean();
        // The fields are set directly to build items without parsing any JSON.
        item.vehicleUid = vehicleUid;
        item.vinNo = vinNo;
        return item;
    }
}
