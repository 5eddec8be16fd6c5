/*
 * A three-tab sort and filter bar for date, model and confirmation state, inflated from
 * layout_filter_part. Tapping an unselected tab selects it with that tab's remembered code.
 * Tapping the selected tab flips its code between its two values. Either way the listener receives
 * the new code through the tab's callback, and updateTabs then restyles all three tabs. Only the
 * selected tab goes through a Bundle; the three codes start from their defaults in a new instance.
 */
package adtv.ilinkedtech.com.view.custom;

import adtv.ilinkedtech.com.R;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class FilterItemNewView extends FrameLayout {
    @BindView(R.id.iv_image_date)
    ImageView ivImageDate;
    @BindView(R.id.tv_message_date)
    TextView tvMessageDate;
    @BindView(R.id.ll_item_date)
    LinearLayout llItemDate;
    @BindView(R.id.iv_image_model)
    ImageView ivImageModel;
    @BindView(R.id.tv_message_model)
    TextView tvMessageModel;
    @BindView(R.id.ll_item_model)
    LinearLayout llItemModel;
    @BindView(R.id.iv_image_unchecked)
    ImageView ivImageUnchecked;
    @BindView(R.id.tv_message_unchecked)
    TextView tvMessageUnchecked;
    @BindView(R.id.ll_item_unchecked)
    LinearLayout llItemUnchecked;

    // selected tab: 0 date, 1 model, 2 unchecked
    private int selectedStatus = 0;
    // 11 descending, 10 ascending
    private int dateSubStatus = 11;
    // 13 descending, 12 ascending
    private int modelSubStatus = 13;
    // 14 unconfirmed, 15 confirmed
    private int uncheckedSubStatus = 14;

    /**
     * Only selectedStatus is written under this key; the per-tab codes are not saved.
     */
    private final String selectedStatusKey = "selectedStatus";

    /**
     * Assigns the field only, with no restyling or listener call; a Bundle without the key yields
     * 0, the date tab.
     */
    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            selectedStatus = savedInstanceState.getInt(selectedStatusKey);
        }
    }

    /**
     * outState must not be null.
     */
    public void saveState(Bundle outState) {
        outState.putInt(selectedStatusKey, selectedStatus);
    }

    public FilterItemNewView(Context context) {
        super(context);
        // Each constructor ends in initView, so inflation and binding happen once per instance.
        initView(context, null);
    }

    public FilterItemNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public FilterItemNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching so the parent's layout params are built, then forced to
        // MATCH_PARENT; the cast needs the layout's root to be a LinearLayout.
        LinearLayout v = (LinearLayout) inflater.inflate(R.layout.layout_filter_part, this, false);
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        this.addView(v, params);

        // Runs after addView so the bound ids are found among this view's children; it also
        // installs the three tab click handlers.
        ButterKnife.bind(this, this);
    }

    /**
     * Only the three tab containers route here, and the switch picks the tab by the clicked view's
     * id.
     */
    @OnClick({R.id.ll_item_date, R.id.ll_item_model, R.id.ll_item_unchecked})
    public synchronized void onViewClicked(View view) {
        // Example: the date tab is selected with 11. Tapping date gives onDateChanged(10). Tapping
        // model then gives onModelChanged(13), the model code kept from before.
        switch (view.getId()) {
            case R.id.ll_item_date:
                if (isDateSelected()) {
                    toggleDateStatus();
                } else {
                    selectStatus(0, dateSubStatus);
                }
                break;
            case R.id.ll_item_model:
                if (isModelSelected()) {
                    toggleModelStatus();
                } else {
                    selectStatus(1, modelSubStatus);
                }
                break;
            case R.id.ll_item_unchecked:
                if (isUncheckedSelected()) {
                    toggleUncheckedStatus();
                } else {
                    selectStatus(2, uncheckedSubStatus);
                }
                break;
        }
        // Runs after the dispatch, so the listener is called before the tabs change appearance.
        updateTabs();
    }

    /**
     * Flips between 11 and 10; the result is routed by selectedStatus, which onViewClicked has
     * already checked is the date tab.
     */
    public void toggleDateStatus() {
        if (dateSubStatus == 11) {
            dateSubStatus = 10;
        } else if (dateSubStatus == 10) {
            dateSubStatus = 11;
        } else {
            // Reached only if selectStatus stored a date code other than 10 or 11.
            throw new RuntimeException("toggleSelectedDateStatus : selectedSubStatus error.");
        }
        dispatchStatusChange(selectedStatus, dateSubStatus);
    }

    /**
     * Flips between 13 and 12, routed the same way as toggleDateStatus.
     */
    public void toggleModelStatus() {
        if (modelSubStatus == 13) {
            modelSubStatus = 12;
        } else if (modelSubStatus == 12) {
            modelSubStatus = 13;
        } else {
            throw new RuntimeException("toggleSelectedDateStatus : selectedSubStatus error.");
        }
        dispatchStatusChange(selectedStatus, modelSubStatus);
    }

    /**
     * Flips between 14 and 15, routed the same way as toggleDateStatus.
     */
    public void toggleUncheckedStatus() {
        if (uncheckedSubStatus == 14) {
            uncheckedSubStatus = 15;
        } else if (uncheckedSubStatus == 15) {
            uncheckedSubStatus = 14;
        } else {
            throw new RuntimeException("toggleSelectedDateStatus : selectedSubStatus error.");
        }
        dispatchStatusChange(selectedStatus, uncheckedSubStatus);
    }

    /**
     * Stores subStatus as the chosen tab's code and notifies. selectedStatus is assigned before
     * the range check, so a value outside 0 to 2 stays stored when the exception is thrown.
     */
    public void selectStatus(int newStatus, int subStatus) {
        selectedStatus = newStatus;
        if (selectedStatus == 0) {
            dateSubStatus = subStatus;
        } else if (selectedStatus == 1) {
            modelSubStatus = subStatus;
        } else if (selectedStatus == 2) {
            uncheckedSubStatus = subStatus;
        } else {
            throw new RuntimeException("selectNewStatus : selectedStatus error.");
        }
        dispatchStatusChange(selectedStatus, subStatus);
    }

    /**
     * A status outside 0 to 2 notifies nobody.
     */
    public void dispatchStatusChange(int currentStatus, int subStatus) {
        if (currentStatus == 0) {
            notifyDateSelected(subStatus);
        } else if (currentStatus == 1) {
            notifyModelSelected(subStatus);
        } else if (currentStatus == 2) {
            notifyUncheckedSelected(subStatus);
        }
    }

    /**
     * Each notify method does nothing while no listener is set.
     */
    public void notifyDateSelected(int subStatus) {
        if (listener != null) {
            listener.onDateChanged(subStatus);
        }
    }

    public void notifyModelSelected(int subStatus) {
        if (listener != null) {
            listener.onModelChanged(subStatus);
        }
    }

    public void notifyUncheckedSelected(int subStatus) {
        if (listener != null) {
            listener.onUncheckedChanged(subStatus);
        }
    }

    /**
     * Every case sets all three backgrounds, text colours and icons, but rewrites only the
     * selected tab's label, so the other labels keep their last text. A selectedStatus outside 0
     * to 2 changes nothing.
     */
    public synchronized void updateTabs() {
        switch (selectedStatus) {
            case 0: {
                llItemDate.setBackgroundResource(R.drawable.shape_selected_state);
                llItemModel.setBackgroundResource(R.drawable.shape_unselected_state);
                llItemUnchecked.setBackgroundResource(R.drawable.shape_unselected_state);
                tvMessageDate.setTextColor(getResources().getColor(R.color.backgroud_nomal));
                tvMessageModel.setTextColor(getResources().getColor(R.color.text_gray));
                tvMessageUnchecked.setTextColor(getResources().getColor(R.color.text_gray));
                // Code 11 shows the descending label; any other date code shows the ascending one.
                if (dateSubStatus == 11) {
                    tvMessageDate.setText("降序");
                } else {
                    tvMessageDate.setText("升序");
                }
                ivImageDate.setImageResource(R.drawable.filter_time_white);
                ivImageModel.setImageResource(R.drawable.filter_number_grey);
                ivImageUnchecked.setImageResource(R.drawable.filter_check_grey);
                break;
            }
            case 1: {
                llItemDate.setBackgroundResource(R.drawable.shape_unselected_state);
                llItemModel.setBackgroundResource(R.drawable.shape_selected_state);
                llItemUnchecked.setBackgroundResource(R.drawable.shape_unselected_state);
                tvMessageDate.setTextColor(getResources().getColor(R.color.text_gray));
                tvMessageModel.setTextColor(getResources().getColor(R.color.backgroud_nomal));
                tvMessageUnchecked.setTextColor(getResources().getColor(R.color.text_gray));
                if (modelSubStatus == 13) {
                    tvMessageModel.setText("降序");
                } else {
                    tvMessageModel.setText("升序");
                }
                ivImageDate.setImageResource(R.drawable.filter_time_grey);
                ivImageModel.setImageResource(R.drawable.filter_number_white);
                ivImageUnchecked.setImageResource(R.drawable.filter_check_grey);
                break;
            }
            case 2: {
                llItemDate.setBackgroundResource(R.drawable.shape_unselected_state);
                llItemModel.setBackgroundResource(R.drawable.shape_unselected_state);
                llItemUnchecked.setBackgroundResource(R.drawable.shape_selected_state);
                tvMessageDate.setTextColor(getResources().getColor(R.color.text_gray));
                tvMessageModel.setTextColor(getResources().getColor(R.color.text_gray));
                tvMessageUnchecked.setTextColor(getResources().getColor(R.color.backgroud_nomal));
                // Only 15 shows the confirmed label; 14 or any other code shows the unconfirmed
                // one.
                if (uncheckedSubStatus == 15) {
                    tvMessageUnchecked.setText("已确认");
                } else {
                    tvMessageUnchecked.setText("未确认");
                }
                ivImageDate.setImageResource(R.drawable.filter_time_grey);
                ivImageModel.setImageResource(R.drawable.filter_number_grey);
                ivImageUnchecked.setImageResource(R.drawable.filter_check_white);
                break;
            }
        }
    }

    public boolean isDateSelected() {
        return selectedStatus == 0;
    }

    public boolean isModelSelected() {
        return selectedStatus == 1;
    }

    public boolean isUncheckedSelected() {
        return selectedStatus == 2;
    }

    /**
     * Returns to the date tab and restyles through the highlight helpers, leaving the codes, label
     * texts and listener untouched.
     */
    public void resetSelection() {
        selectDateTab();
        deselectModelTab();
        deselectUncheckedTab();
    }

    /**
     * Receives every code change from dispatchStatusChange; null by default.
     */
    private OnFilterItemListener listener;

    /**
     * Through taps, the date callback gets 10 or 11, the model callback 12 or 13, and the
     * unchecked callback 14 or 15.
     */
    public interface OnFilterItemListener {
        void onDateChanged(int status);
        void onModelChanged(int status);
        void onUncheckedChanged(int status);
    }

    public void setOnFilterItemListener(OnFilterItemListener listener) {
        this.listener = listener;
    }

    /**
     * Assigns the field with no restyling or notification.
     */
    private void setCurrentStatus(int status) {
        selectedStatus = status;
    }

    private void selectDateTab() {
        selectedStatus = 0;
        highlightTab(llItemDate, ivImageDate, tvMessageDate);
    }

    private void deselectModelTab() {
        unhighlightTab(llItemModel, ivImageModel, tvMessageModel);
    }

    private void deselectUncheckedTab() {
        unhighlightTab(llItemUnchecked, ivImageUnchecked, tvMessageUnchecked);
    }

    /**
     * Picks the white icon by comparing icon with the bound fields by reference; any icon other
     * than the date or model one gets the check icon. These drawables mirror those in updateTabs,
     * so change both together.
     */
    private void highlightTab(ViewGroup tab, ImageView icon, TextView text) {
        tab.setBackgroundResource(R.drawable.shape_selected_state);
        int resId =
                icon == ivImageDate
                        ? R.drawable.filter_time_white
                        : icon == ivImageModel ? R.drawable.filter_number_white : R.drawable.filter_check_white;
        icon.setImageDrawable(getResources().getDrawable(resId));
        text.setTextColor(getResources().getColor(R.color.backgroud_nomal));
    }

    /**
     * Grey counterpart of highlightTab, choosing the icon the same way.
     */
    private void unhighlightTab(ViewGroup tab, ImageView icon, TextView text) {
        tab.setBackgroundResource(R.drawable.shape_unselected_state);
        int resId =
                icon == ivImageDate
                        ? R.drawable.filter_time_grey
                        : icon == ivImageModel ? R.drawable.filter_number_grey : R.drawable.filter_check_grey;
        icon.setImageDrawable(getResources().getDrawable(resId));
        text.setTextColor(getResources().getColor(R.color.text_gray));
    }
}
