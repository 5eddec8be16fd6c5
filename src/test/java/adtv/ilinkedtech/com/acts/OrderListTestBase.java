/*
 * Shared helpers for the order list tests. openList logs in, builds OrderListActivity and waits
 * for a first page of ten rows. baseList and recycler reach the fragment tagged "BASE" and its
 * RecyclerView. rows reads every item through the adapter rather than through the views on screen.
 * tap clicks and then runs the main looper, so posted work is done before the next assertion.
 */
package adtv.ilinkedtech.com.acts;

import static org.robolectric.Shadows.shadowOf;

import adtv.ilinkedtech.com.AppTestBase;
import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.fragment.OrderListFragment;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Opens the order list as supplier_a against the stand-in, and reads its rows as the user sees them.
 */
public abstract class OrderListTestBase extends AppTestBase {

    protected OrderListActivity openList() throws Exception {
        pointAppAtBackend();
        loggedIn("supplier_a", "a123456");
        final OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        // Ten rows is one full first page. Waiting for them means the backend's answer has been
        // bound.
        waitFor("the first page", () -> rows(list).size() == 10);
        return list;
    }

    protected static OrderListFragment baseList(OrderListActivity list) {
        // The cast fails if the "BASE" tag holds another fragment type. The result is null before
        // the activity has added it.
        return (OrderListFragment) list.getSupportFragmentManager().findFragmentByTag("BASE");
    }

    protected static RecyclerView recycler(OrderListActivity list) {
        return (RecyclerView) baseList(list).getView().findViewById(R.id.rv_order_list);
    }

    /**
     * Each row's name and state texts ("name|state"), bound through the list's own adapter.
     */
    @SuppressWarnings("unchecked")
    protected static List<String> rows(OrderListActivity list) {
        // Each position is bound into a fresh holder of view type 0. That way rows that are off
        // screen or not yet laid out are read as well. A null adapter gives an empty list.
        RecyclerView recycler = recycler(list);
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = recycler.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(text(holder.itemView, R.id.tv_order_name) + "|" + text(holder.itemView, R.id.tv_order_state));
        }
        return rows;
    }

    /**
     * Taps the row at position as laid out on screen.
     */
    protected static void tapRow(OrderListActivity list, int position) {
        // This needs a laid-out holder. findViewHolderForAdapterPosition gives null for a position
        // that is not on screen, which fails here with a NullPointerException.
        tap(recycler(list).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_item_view));
    }

    /**
     * A click, then the main looper idles (ButterKnife's clicks re-enable themselves by a post).
     */
    protected static void tap(View view) {
        view.performClick();
        // Idling runs everything due on the main looper, including the post that re-enables the
        // next click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View root, int id) {
        // The cast fails if the id is not a TextView, and the call fails if the id is absent from
        // root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
