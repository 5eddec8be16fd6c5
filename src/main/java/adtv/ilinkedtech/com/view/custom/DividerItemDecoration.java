/*
 * Paints the theme's listDivider drawable after each visible child of a RecyclerView: below the
 * child in vertical mode and to its right otherwise. getItemOffsets reserves a 50-pixel gap on the
 * same side. onDraw runs before the children are drawn and fills that gap.
 */
package adtv.ilinkedtech.com.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

@Deprecated
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static int VERTICAL = LinearLayout.VERTICAL;
    public static int HORIZONTAL = LinearLayout.HORIZONTAL;

    private int orientation;

    private Drawable divider;

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /**
     * The divider is the theme's listDivider; orientation is VERTICAL or HORIZONTAL, as the list's.
     */
    public DividerItemDecoration(Context context, int orientation) {
        // The TypedArray is recycled right after the read, so it must not be touched afterwards.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager nothing is drawn.
        if (parent.getLayoutManager() == null) {
            return;
        }
        // Any value other than VERTICAL, not just HORIZONTAL, selects horizontal drawing.
        if (orientation == VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        // The divider spans the list's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Example: a child with bottom 200 and bottom margin 8 gets a divider from y 208 to
            // 258.
            final int top = child.getBottom() + params.bottomMargin;
            // fixed divider thickness in pixels
            int height = 50;
            divider.setBounds(left, top, right, top + height);
            divider.draw(c);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            // The 50 matches the right offset set in getItemOffsets.
            final int right = left + 50;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // These 50-pixel gaps must equal the sizes used in drawVertical and drawHorizontal, or the
        // divider overlaps a child or leaves a blank strip.
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, 50);
        } else {
            outRect.set(0, 0, 50, 0);
        }
    }
}
