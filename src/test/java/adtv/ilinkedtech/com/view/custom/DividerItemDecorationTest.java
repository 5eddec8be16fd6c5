/*
 * Runs once per orientation: it builds a RecyclerView with a LinearLayoutManager in that
 * orientation, lays out three fixed-size rows inside a 1000 px square, then checks where the last
 * row sits and what bounds the decoration gave its divider drawable during onDraw.
 */
package adtv.ilinkedtech.com.view.custom;

import static org.junit.Assert.assertEquals;

import adtv.ilinkedtech.com.AppTestBase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * DividerItemDecoration on a list of three 100 px rows: a 50 px gap after each, drawn with the
 * theme's list divider, below a row in a vertical list and to its right in a horizontal one.
 */
public class DividerItemDecorationTest extends AppTestBase {

    @Test
    @SuppressWarnings("deprecation")
    public void eachRowGetsItsGapAndDividerInTheListsOrientation() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Each orientation gets a new list and decoration, so nothing carries over from the
        // vertical pass to the horizontal one.
        for (int orientation : new int[] {DividerItemDecoration.VERTICAL, DividerItemDecoration.HORIZONTAL}) {
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context, orientation, false));
            DividerItemDecoration decoration = new DividerItemDecoration(context, orientation);
            list.addItemDecoration(decoration);
            list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View row = new View(parent.getContext());
                    // RecyclerView.LayoutParams fixes every row at 100 by 100 px in both
                    // orientations.
                    row.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                    return new RecyclerView.ViewHolder(row) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    return 3;
                }
            });
            // With no window to lay the list out, it is measured and laid out by hand; EXACTLY
            // 1000 gives it a fixed size, so all three rows fit and are attached as children.
            int exactly = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY);
            list.measure(exactly, exactly);
            list.layout(0, 0, 1000, 1000);

            View last = list.getChildAt(2);
            boolean vertical = orientation == DividerItemDecoration.VERTICAL;
            // The third row starts at 2 × (100 px row + 50 px gap) = 300 along the list's axis,
            // which proves the decoration added its gap after each earlier row.
            assertEquals(300, vertical ? last.getTop() : last.getLeft());
            // The cross-axis offset of 0 shows the decoration adds nothing on that side.
            assertEquals(0, vertical ? last.getLeft() : last.getTop());

            decoration.onDraw(new Canvas(), list, new RecyclerView.State());
            // The private field is read by reflection because the test only needs the drawable's
            // bounds, which stay set to the last row that was drawn.
            Field divider = DividerItemDecoration.class.getDeclaredField("divider");
            divider.setAccessible(true);
            Rect drawn = ((Drawable) divider.get(decoration)).getBounds();
            // The last row ends at 300 + 100 = 400, so its divider spans 400 to 450 along the axis
            // and 0 to 1000 across it.
            assertEquals(vertical ? new Rect(0, 400, 1000, 450) : new Rect(400, 0, 450, 1000), drawn);
        }
    }
}
