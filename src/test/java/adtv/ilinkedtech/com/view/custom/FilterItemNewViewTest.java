/*
 * Drives FilterItemNewView inside a real activity. bar() puts one on screen and records each
 * listener callback in heard as "tab:status", tap() clicks the tabs' layouts, and labels() reads
 * the three tab texts, starring the lit one. The test fixes the status code each tap reports,
 * shows that tapping the selected tab flips its code, and shows that saveState and restoreState
 * carry only the selection.
 */
package adtv.ilinkedtech.com.view.custom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import adtv.ilinkedtech.com.AppTestBase;
import adtv.ilinkedtech.com.R;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FilterItemNewViewTest extends AppTestBase {
    /**
     * Shared by every bar this test builds, so it is cleared before the restored bar's taps are
     * checked.
     */
    private final List<String> heard = new ArrayList<>();

    /** A filter bar on screen, reporting "tab:sub status". */
    private FilterItemNewView bar() {
        // setup() takes the activity through its lifecycle, so the bar is attached and clicks
        // reach its handlers.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterItemNewView bar = new FilterItemNewView(activity);
        activity.setContentView(bar);
        bar.setOnFilterItemListener(new FilterItemNewView.OnFilterItemListener() {
            @Override
            public void onDateChanged(int status) {
                heard.add("date:" + status);
            }

            @Override
            public void onModelChanged(int status) {
                heard.add("model:" + status);
            }

            @Override
            public void onUncheckedChanged(int status) {
                heard.add("unchecked:" + status);
            }
        });
        return bar;
    }

    /** Taps the tabs in turn (the main looper idles after each, as ButterKnife's clicks need). */
    private void tap(FilterItemNewView bar, int... tabs) {
        for (int tab : tabs) {
            bar.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The three tabs' labels, and which tab is lit (white text). */
    private static String labels(FilterItemNewView bar) {
        StringBuilder out = new StringBuilder();
        for (int id : new int[] {R.id.tv_message_date, R.id.tv_message_model, R.id.tv_message_unchecked}) {
            TextView label = bar.findViewById(id);
            // Opaque white is the lit colour; all other colours count as unlit.
            out.append(label.getText()).append(label.getCurrentTextColor() == 0xFFFFFFFF ? "*" : "").append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void tappingTheSelectedTabFlipsItAndAnotherTabKeepsItsOwnStatus() {
        FilterItemNewView bar = bar();
        tap(bar, R.id.ll_item_date, R.id.ll_item_model, R.id.ll_item_model);
        // Model reports 13 first and 12 on the second tap, because a tap on the already selected
        // tab flips its code.
        assertEquals(Arrays.asList("date:10", "model:13", "model:12"), heard);
        // The model tab at 12 is lit, and the unchecked tab, still at 14, shows 未确认.
        assertEquals("升序 升序* 未确认", labels(bar));
        tap(bar, R.id.ll_item_date, R.id.ll_item_unchecked, R.id.ll_item_unchecked, R.id.ll_item_unchecked);
        // Going back to date reports 10 again, because an unselected tab keeps its last code; the
        // unchecked tab then runs 14, 15, 14.
        assertEquals(Arrays.asList("date:10", "model:13", "model:12", "date:10", "unchecked:14", "unchecked:15",
                "unchecked:14"), heard);
        tap(bar, R.id.ll_item_unchecked);
        // The fourth unchecked tap brings it to 15, whose label is 已确认.
        assertEquals("升序 升序 已确认*", labels(bar));

        // Only the selected tab is saved: restored, the unchecked tab flips from its default (14).
        Bundle saved = new Bundle();
        bar.saveState(saved);
        FilterItemNewView restored = bar();
        restored.restoreState(saved);
        heard.clear();
        tap(restored, R.id.ll_item_unchecked, R.id.ll_item_date);
        // date:11 differs from the first bar's date:10 because the date status left by the earlier
        // taps was not in the bundle.
        assertEquals(Arrays.asList("unchecked:15", "date:11"), heard);
    }
}
