/*
 * Exercises MultiStateToggler built by toggler() from named MultiStateBeans, with each listener
 * call recorded as "state on|off". Clicks walk from the first state (off) through every state
 * switched on and then back to the first state switched off. saveState and restoreState let two
 * togglers share one Bundle, and the bundle survives a real parcel round trip.
 */
package adtv.ilinkedtech.com.view.custom.multistate;

import static org.junit.Assert.assertEquals;

import adtv.ilinkedtech.com.AppTestBase;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MultiStateTogglerTest extends AppTestBase {
    private final List<String> heard = new ArrayList<>();

    /** A toggler with the given id and states, the first selected, reporting "state on|off". */
    private MultiStateToggler toggler(int id, String... names) {
        ArrayList<MultiStateBean> states = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            // The third argument marks only the first bean selected.
            states.add(new MultiStateBean(i, names[i], i == 0));
        }
        MultiStateToggler toggler = new MultiStateToggler(RuntimeEnvironment.getApplication());
        toggler.setId(id);
        toggler.initStates(states);
        toggler.setToggleListener((v, bean, on) -> heard.add(bean.getState() + (on ? " on" : " off")));
        return toggler;
    }

    private List<String> clicks(MultiStateToggler toggler, int count) {
        heard.clear();
        for (int i = 0; i < count; i++) {
            toggler.performClick();
        }
        // The helper returns a copy because heard is cleared by the next call, which would
        // otherwise empty a list already returned.
        return new ArrayList<>(heard);
    }

    @Test
    public void clicksCycleThroughTheStatesAndOff() {
        MultiStateToggler two = toggler(1, "A", "B");
        assertEquals("A", two.getText().toString());
        // Four clicks on two states: A on, B on, then a wrap to A off, then A on, ending back on
        // A.
        assertEquals(Arrays.asList("A on", "B on", "A off", "A on"), clicks(two, 4));
        assertEquals("A", two.getText().toString());
        MultiStateToggler three = toggler(2, "A", "B", "C");
        assertEquals(Arrays.asList("A on", "B on", "C on", "A off"), clicks(three, 4));
        assertEquals("A", three.getSelectStateData().getState());
        MultiStateToggler one = toggler(3, "X");
        // With a single state, clicks just alternate it between on and off.
        assertEquals(Arrays.asList("X on", "X off", "X on"), clicks(one, 3));
    }

    @Test
    public void twoTogglersKeepTheirOwnStateInOneBundle() {
        MultiStateToggler first = toggler(1, "A", "B");
        MultiStateToggler second = toggler(2, "A", "B");
        clicks(first, 2);
        Bundle saved = new Bundle();
        first.saveState(saved);
        second.saveState(saved);
        // Writing the bundle to a Parcel and reading it back forces the saved beans to be
        // serialised, not just passed by reference.
        Parcel parcel = Parcel.obtain();
        saved.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle restored = Bundle.CREATOR.createFromParcel(parcel);
        // Without the class loader, the parcelled MultiStateBeans could not be unmarshalled from
        // the bundle.
        restored.setClassLoader(MultiStateBean.class.getClassLoader());
        parcel.recycle();

        // The restored togglers are given the same ids, 1 and 2, as the ones that saved into the
        // bundle.
        MultiStateToggler newFirst = toggler(1, "A", "B");
        MultiStateToggler newSecond = toggler(2, "A", "B");
        newFirst.restoreState(restored);
        newSecond.restoreState(restored);
        assertEquals("B", newFirst.getSelectStateData().getState());
        // The first toggler was restored at B, its last state, so its next click wraps to A off.
        assertEquals(Arrays.asList("A off"), clicks(newFirst, 1));
        // The second toggler was never clicked, so its restored state gives A on.
        assertEquals(Arrays.asList("A on"), clicks(newSecond, 1));
    }
}
