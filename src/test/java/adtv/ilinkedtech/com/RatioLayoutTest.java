/*
 * Measures a RatioLayout directly with hand-built MeasureSpecs and checks each measured size
 * against the ratio arithmetic. One layout instance is reused, and padding, setRelative and
 * setPicRatio change it between measure calls, so each assertion depends on the settings made
 * above it.
 */
package adtv.ilinkedtech.com;

import static org.junit.Assert.assertEquals;

import adtv.ilinkedtech.com.view.custom.RatioLayout;

import android.content.Context;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * RatioLayout's measuring: picRatio is width : height of the area inside the padding.
 */
public class RatioLayoutTest extends AppTestBase {

    /**
     * UNSPECIFIED leaves a side free for the layout to derive from the other side.
     */
    private static final int UNSPECIFIED = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    private static RatioLayout inflated(Context context, String picRatio) {
        // Builds the layout the way inflation would, passing picRatio as an XML attribute string.
        return new RatioLayout(context, Robolectric.buildAttributeSet().addAttribute(R.attr.picRatio, picRatio).build());
    }

    @Test
    public void heightFollowsAnExactWidthAndWidthAnExactHeight() {
        Context context = RuntimeEnvironment.getApplication();
        RatioLayout layout = inflated(context, "2");
        View child = new View(context);
        layout.addView(child);
        layout.measure(exactly(400), UNSPECIFIED);
        assertEquals(400, layout.getMeasuredWidth());
        // 400 / 2 gives a height of 200, and the child is measured to the same exact size.
        assertEquals(200, layout.getMeasuredHeight());
        assertEquals(400, child.getMeasuredWidth());
        assertEquals(200, child.getMeasuredHeight());

        // The ratio holds inside the padding.
        layout.setPadding(10, 10, 10, 10);
        layout.measure(exactly(400), UNSPECIFIED);
        assertEquals(400, layout.getMeasuredWidth());
        // The inner width is 400 - 10 - 10 = 380 and the inner height is 380 / 2 = 190; adding 20
        // of padding gives 210.
        assertEquals(380 / 2 + 20, layout.getMeasuredHeight());

        // Relative 1 makes the height the exact side and derives the width: the inner height is
        // 100 - 20 = 80, so the width is 80 * 2 + 20 = 180.
        layout.setRelative(1);
        layout.measure(UNSPECIFIED, exactly(100));
        assertEquals(80 * 2 + 20, layout.getMeasuredWidth());
        assertEquals(100, layout.getMeasuredHeight());

        // Without an exact side to follow, or with the ratio off, it measures as a FrameLayout:
        // the child has no height of its own, so only the padding is left.
        layout.setRelative(0);
        layout.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.AT_MOST), UNSPECIFIED);
        // AT_MOST is not an exact width, so the ratio is not applied.
        assertEquals(20, layout.getMeasuredHeight());
        // A zero picRatio from XML falls back to 194 : 72, but setPicRatio(0) turns the ratio off.
        layout.setPicRatio(0);
        layout.measure(exactly(400), UNSPECIFIED);
        assertEquals(20, layout.getMeasuredHeight());

        // An unset or zero picRatio falls back to 194 : 72 (400 * 72 / 194 = 148.45 gives 148);
        // heights are rounded half up (300 / 1.6, the order detail's picture, = 187.5 gives 188).
        assertEquals(148, measuredHeight(new RatioLayout(context), 400));
        assertEquals(148, measuredHeight(inflated(context, "0"), 400));
        assertEquals(188, measuredHeight(inflated(context, "1.6"), 300));
    }

    private static int measuredHeight(RatioLayout layout, int width) {
        // Measures with an exact width and a free height, so the height comes from the ratio.
        layout.measure(exactly(width), UNSPECIFIED);
        return layout.getMeasuredHeight();
    }
}
