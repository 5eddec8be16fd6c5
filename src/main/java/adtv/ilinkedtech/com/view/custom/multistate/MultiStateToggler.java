/*
 * A button that cycles through a list of MultiStateBean labels and shows whether it is switched
 * on. Its state is toggled together with the one bean flagged selected. initStates sets the
 * starting bean and installs the click handler, so it must run first. onClick switches on, steps
 * through the beans, and switches off again; each change repaints through updateAppearance and is
 * reported to the OnToggleListener. saveState and restoreState copy toggled and the list into a
 * Bundle.
 */
package adtv.ilinkedtech.com.view.custom.multistate;

import adtv.ilinkedtech.com.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MultiStateToggler<T extends Parcelable> extends AppCompatButton
        implements View.OnClickListener {
    private OnToggleListener       toggleListener;
    /**
     * Bundle keys get getId() appended so several togglers can share one Bundle, which requires
     * each to have a distinct id.
     */
    private final String           toggleKey          = "TAG_TOGGLE";
    private final String           dataListKey        = "TAG_DATA_LIST";
    private boolean                toggled            = false;
    private int                    selectedBackground = R.drawable.shape_selected_state_red_bg;
    private int                    unselectedBackground = R.drawable
            .shape_unselected_state_bg;
    private int                    selectedTextColor = R.color.backgroud_nomal;
    private int                    unselectedTextColor = R.color.text_gray_darker;
    private ArrayList<MultiStateBean> states;

    public MultiStateToggler(Context context) {
        super(context);
        initView(context, null);
    }

    public MultiStateToggler(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public MultiStateToggler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Starts with the switched-off look; no label is set until initStates.
     */
    private void initView(Context context, AttributeSet attrs) {
        setBackgroundResource(unselectedBackground);
        setTextColor(context.getResources().getColor(unselectedTextColor));
    }

    /**
     * The list is kept by reference, not copied. With several beans, the last one flagged selected
     * wins; if none is flagged, the first is flagged and shown. A one-item list always flags its
     * only bean. An empty list throws IndexOutOfBoundsException from get(0).
     */
    public void initStates(ArrayList<MultiStateBean> stateStrings) {
        states = stateStrings;
        MultiStateBean tempState = null;
        if (states.size() > 1) {
            for (int i = 0; i < states.size(); i++) {
                if (states.get(i).isSelected()) {
                    tempState = states.get(i);
                }
            }
            if (tempState != null) {
                setText(tempState.getState());
            } else {
                tempState = states.get(0);
                tempState.setSelected(true);
                setText(states.get(0).getState());
            }
        } else {
            if (states.get(0).isSelected()) {
                tempState = states.get(0);
            }
            states.get(0).setSelected(true);
            tempState = states.get(0);
            setText(tempState.getState());
        }
        // toggled is not changed here, so a fresh toggler shows its label with the switched-off
        // look.
        updateAppearance(tempState);
        // The click listener is installed only here, so clicks do nothing before initStates.
        setOnClickListener(this);
    }

    /**
     * Restores only the fields; the look stays as it was until the next click, select or deselect
     * repaints it. A bundle without the list key sets states to null.
     */
    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            toggled = bundle.getBoolean(toggleKey + getId(), false);
            states = bundle.getParcelableArrayList(dataListKey + getId());
        }
    }

    /**
     * Requires a non-null bundle, and the view id must match the one used when restoring.
     */
    public void saveState(Bundle bundle) {
        bundle.putBoolean(toggleKey + getId(), toggled);
        bundle.putParcelableArrayList(dataListKey + getId(), states);
        super.onSaveInstanceState();
    }

    @Override
    public void onClick(View v) {
        MultiStateBean actionState = null;
        synchronized (MultiStateToggler.this) {
            actionState = getSelectStateData();
            // With three beans, clicks cycle: off at 0, on at 0, on at 1, on at 2, then off at 0
            // again. The next index comes from getPosition(), so each bean's position must equal
            // its index in the list.
            if (toggled && states.size() > 1) {
                //大于一位，且点击状态
                if (actionState.getPosition() != states.size() - 1) {
                    //不是最后一个位置
                    toggled = true;
                    actionState.setSelected(false);
                    actionState = states.get(actionState.getPosition() + 1);
                    actionState.setSelected(true);
                } else {
                    //是最后一个位置
                    actionState.setSelected(false);
                    states.get(0).setSelected(true);
                    actionState = states.get(0);
                    toggled = false;
                }
            } else if (toggled) {
                //不超过一位
                toggled = false;
            } else {
                toggled = true;
            }
            // The listener receives the bean now shown and the new toggled value.
            updateAppearance(actionState);

            if (toggleListener != null)
                toggleListener.onToggle(this, actionState, toggled);
        }
    }

    private void updateAppearance(MultiStateBean data) {
        if (toggled) {
            setSelected(data);
        } else {
            setUnselected(data);
        }
    }

    /**
     * Switches on without advancing the bean and without notifying the listener.
     */
    public void select() {
        toggled = true;
        updateAppearance(getSelectStateData());
    }

    public void deselect() {
        toggled = false;
        updateAppearance(getSelectStateData());
    }

    private void setSelected(MultiStateBean data) {
        setBackgroundResource(selectedBackground);
        setTextColor(getContext().getResources().getColor(selectedTextColor));
        setText(data.getState());
    }

    private void setUnselected(MultiStateBean data) {
        setBackgroundResource(unselectedBackground);
        setTextColor(getContext().getResources().getColor(unselectedTextColor));
        setText(data.getState());
    }

    /**
     * Returns the first bean flagged selected, or null if none is.
     */
    public MultiStateBean getSelectStateData() {
        for (MultiStateBean state :
                states) {
            if (state.isSelected()) {
                return state;
            }
        }
        return null;
    }

    public void setToggleListener(OnToggleListener l) {
        toggleListener = l;
    }

    public interface OnToggleListener {
        void onToggle(MultiStateToggler v,MultiStateBean action, boolean on);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<MultiStateBean> getMultiStateList(){
        return states;
    }
    /**
     * Replaces the list without repainting or rechecking the selected flags.
     */
    public void setMultiStateList(ArrayList<MultiStateBean> paramStates){
        states = paramStates;
    }
}
