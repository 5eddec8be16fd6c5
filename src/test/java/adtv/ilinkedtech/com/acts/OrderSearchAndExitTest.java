/*
 * Tests OrderListActivity's search mode and its exit on a double back press, against the backend.
 * Before each test, the activity is built after login and the base list's first ten rows are
 * awaited. Search mode shows a second list fragment tagged "SEARCH" alongside "BASE". awaitRows
 * reads a list's names and also requires its SwipeRefreshLayout to have stopped, so a count
 * reached mid-load is not taken. Back presses are spaced by idling the main looper for set
 * durations.
 */
package adtv.ilinkedtech.com.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adtv.ilinkedtech.com.AppTestBase;
import adtv.ilinkedtech.com.R;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * OrderListActivity's search bar and its exit by two back presses, against the stand-in. The
 * activities are instrumented so that their System.currentTimeMillis follows Robolectric's clock.
 */
@Config(instrumentedPackages = "adtv.ilinkedtech.com.acts")
public class OrderSearchAndExitTest extends AppTestBase {
    /**
     * Rebuilt for each test by openList, so no state carries over between tests.
     */
    private OrderListActivity activity;

    @Before
    public void openList() throws Exception {
        pointAppAtBackend();
        loggedIn("supplier_a", "a123456");
        // The login must be in place before setup, because the list loads as soon as the activity
        // is created.
        activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        awaitRows("BASE", 10);
    }

    @Test
    public void searchListsMatchingOrdersAndCloses() {
        // Opening search shows the field. The search list then loads its own first page of ten.
        click(R.id.ib_search);
        assertTrue(activity.findViewById(R.id.et_search).isShown());
        awaitRows("SEARCH", 10);

        EditText search = activity.findViewById(R.id.et_search);
        // The search action hides the keyboard of getCurrentFocus(), which Robolectric takes from here.
        assertTrue(search.requestFocus());
        shadowOf(activity).setCurrentFocus(search);
        // An empty field is refused with a prompt toast and no request is made.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索型号。", ShadowToast.getTextOfLatestToast());

        // The lowercase query matches names containing uppercase TSI, and exactly two orders are
        // found.
        search.setText("tsi");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        List<String> found = awaitRows("SEARCH", 2);
        assertTrue(found.get(0), found.get(0).endsWith("330TSI 精英版"));
        assertTrue(found.get(1), found.get(1).endsWith("380TSI 自动四驱旗舰版"));
        // The search result goes to the "SEARCH" list only; the base list keeps its ten rows.
        assertEquals(10, rows("BASE").size());

        // Closing search hides the field, shows the base list again and hides the search list.
        click(R.id.iv_search_close);
        assertFalse(search.isShown());
        assertTrue(fragment("BASE").isVisible());
        assertTrue(fragment("SEARCH").isHidden());
    }

    @Test
    public void twoBackPressesWithinTwoSecondsExit() {
        // Back in the search list only closes the search.
        click(R.id.ib_search);
        assertTrue(fragment("SEARCH").isVisible());
        // The first back press only closes search, so no exit prompt has been shown yet.
        activity.onBackPressed();
        assertTrue(fragment("BASE").isVisible());
        assertNull(ShadowToast.getTextOfLatestToast());

        // With search closed, a back press shows the exit prompt and starts a two-second window.
        activity.onBackPressed();
        assertEquals("请再次点击退出应用.", ShadowToast.getTextOfLatestToast());
        // A second press after more than 2 s only starts a new window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        // 1.9 s after the previous press is inside the window, so this press finishes the
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** A tap; the main looper then runs, which re-enables ButterKnife's debounced clicks. */
    private void click(int id) {
        // performClick returns false when the view has no click listener, which fails the
        // assertion.
        assertTrue(activity.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment fragment(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private List<String> awaitRows(String tag, int count) {
        // Both the count and the stopped spinner must hold at once. For example, 10 rows with the
        // spinner still on is not enough.
        waitFor(count + " rows in " + tag, () -> rows(tag).size() == count
                && !((SwipeRefreshLayout) fragment(tag).getView().findViewById(R.id.srl)).isRefreshing());
        return rows(tag);
    }

    /** The names of a list's rows, as the list binds them. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private List<String> rows(String tag) {
        // Unlike OrderListTestBase.rows, only the name text is collected.
        RecyclerView list = fragment(tag).getView().findViewById(R.id.rv_order_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(((TextView) holder.itemView.findViewById(R.id.tv_order_name)).getText().toString());
        }
        return rows;
    }
}
