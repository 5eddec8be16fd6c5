/*
 * Lets the user pick one sort order and one order state, then hands that choice back to the order
 * list screen. The date and model sort togglers share one listener that keeps them mutually
 * exclusive and writes sortType. The five state togglers share another listener that clears every
 * state before selecting the tapped one and recording it in selectedStates. Both fields are saved
 * to and restored from the Bundle next to each toggler's own state. Cancel and confirm both switch
 * the host activity back to the base fragment and post a MessageOrderFilterResult on the default
 * EventBus; confirm first requires a sort or at least one state.
 */
package adtv.ilinkedtech.com.fragment;

import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.acts.OrderListActivity;
import adtv.ilinkedtech.com.base.LinkBaseFragment;
import adtv.ilinkedtech.com.bean.MessageOrderFilterResult;
import adtv.ilinkedtech.com.consts.FilterOrderStateType;
import adtv.ilinkedtech.com.consts.FilterSortEnum;
import adtv.ilinkedtech.com.consts.OrderSearchType;
import adtv.ilinkedtech.com.util.Logger;
import adtv.ilinkedtech.com.util.ToastUtil;
import adtv.ilinkedtech.com.view.custom.multistate.MultiStateBean;
import adtv.ilinkedtech.com.view.custom.multistate.MultiStateToggler;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class OrderFilterFragment extends LinkBaseFragment {


    /**
     * Used only as the Logger tag in both toggle listeners.
     */
    private String tag = OrderFilterFragment.class.getSimpleName();

    /**
     * Each list holds the states of one toggler; the first constructor argument is the position
     * that the listeners read back through getPosition().
     */
    private ArrayList<MultiStateBean> dateSortItems;
    private ArrayList<MultiStateBean> modelSortItems;
    private ArrayList<MultiStateBean> wantedNotConfirmItems;
    private ArrayList<MultiStateBean> confirmedNoPayItems;
    private ArrayList<MultiStateBean> paidNoDeliveryItems;
    private ArrayList<MultiStateBean> deliveriedNoFinalPayItems;
    private ArrayList<MultiStateBean> allItems;

    private MultiStateToggler.OnToggleListener sortToggleListener;
    private MultiStateToggler.OnToggleListener orderStateToggleListener;

    @BindView(R.id.mst_order_all)
    MultiStateToggler mstOrderAll;
    @BindView(R.id.mst_sort_date)
    MultiStateToggler mstSortDate;
    @BindView(R.id.mst_sort_model)
    MultiStateToggler mstSortModel;
    @BindView(R.id.mst_order_wanted_not_confirm)
    MultiStateToggler mstOrderWantedNotConfirm;
    @BindView(R.id.mst_order_confirmed_no_pay)
    MultiStateToggler mstOrderConfirmedNoPay;
    @BindView(R.id.mst_order_paid_no_delivery)
    MultiStateToggler mstOrderPaidNoDelivery;
    @BindView(R.id.mst_order_deliveried_no_final_pay)
    MultiStateToggler mstOrderDeliveriedNoFinalPay;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_confirms)
    Button btConfirms;

    /**
     * In normal use this holds at most one entry, because every selection runs resetToggles()
     * before adding; restoreState() replaces the whole list.
     */
    private ArrayList<FilterOrderStateType> selectedStates = new ArrayList<>();
    /**
     * A null value means no sort is chosen; it is set by the sort listener and cleared when the
     * active sort toggler is switched off.
     */
    private FilterSortEnum sortType;


    /**
     * Arguments are an empty Bundle; the fragment reads no arguments.
     */
    public static OrderFilterFragment newInstance() {
        Bundle bundle = new Bundle();
        OrderFilterFragment fragment = new OrderFilterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_filter;
    }

    @Override
    protected void initView() {
        // All filter setup happens here, so the bound toggler fields must already be set when this
        // runs.
        setupFilters();

    }


    /**
     * This must run after view binding, since every toggler field is dereferenced here.
     */
    private void setupFilters() {

        // 按日期排序
        dateSortItems = new ArrayList<>();
        dateSortItems.add(new MultiStateBean(0, "按日期降序", true));
        dateSortItems.add(new MultiStateBean(1, "按日期升序", false));
        // Position 0 maps to DATE_DESC and 1 to DATE_ASC in the listener below, so these positions
        // must match its switch.
        mstSortDate.initStates(dateSortItems);

        // 按型号排序
        modelSortItems = new ArrayList<>();
        modelSortItems.add(new MultiStateBean(0, "按型号降序", true));
        modelSortItems.add(new MultiStateBean(1, "按型号升序", false));
        mstSortModel.initStates(modelSortItems);

        // One listener serves both sort togglers and tells them apart by reference, not by id.
        sortToggleListener = new MultiStateToggler.OnToggleListener() {
            @Override
            public void onToggle(MultiStateToggler mst, MultiStateBean state, boolean toggle) {
                Logger.debug(tag, state.toString() + " , toggle : " + toggle);

                if (mstSortDate == mst) {
                    if (toggle) {

                        // The other sort dimension is deselected before sortType is assigned, so
                        // only one sort is active and the new value is written last. For example,
                        // tapping model position 1 while date position 0 is active deselects date
                        // and leaves sortType = MODEL_ASC.
                        mstSortModel.deselect();

                        switch (state.getPosition()) {
                            case 0:
                                sortType = FilterSortEnum.DATE_DESC;
                                break;
                            case 1:
                                sortType = FilterSortEnum.DATE_ASC;
                                break;
                            default:
                                // This is reachable only if a date state with a position other
                                // than 0 or 1 is added to dateSortItems.
                                throw new IllegalArgumentException("filter sort type error.");
                        }
                    } else {
                        // Switching the active toggler off clears the sort entirely rather than
                        // falling back to the other toggler.
                        sortType = null;
                    }
                } else if (mstSortModel == mst) {
                    if (toggle) {

                        mstSortDate.deselect();

                        switch (state.getPosition()) {
                            case 0:
                                sortType = FilterSortEnum.MODEL_DESC;
                                break;
                            case 1:
                                sortType = FilterSortEnum.MODEL_ASC;
                                break;
                            default:
                                throw new IllegalArgumentException("filter sort type error.");
                        }
                    } else {
                        sortType = null;
                    }
                } else {
                    // The listener is attached only to mstSortDate and mstSortModel, so any other
                    // view reaching it is treated as an error.
                    throw new RuntimeException("toggle view error.");
                }
            }
        };
        mstSortDate.setToggleListener(sortToggleListener);
        mstSortModel.setToggleListener(sortToggleListener);


        // 有意向，待确认
        wantedNotConfirmItems = new ArrayList<>();
        // Each state toggler has a single state at position 0, so it acts as a plain on/off
        // switch.
        wantedNotConfirmItems.add(new MultiStateBean(0, "有意向，待确认", true));
        mstOrderWantedNotConfirm.initStates(wantedNotConfirmItems);

        // 已确认，待订金
        confirmedNoPayItems = new ArrayList<>();
        confirmedNoPayItems.add(new MultiStateBean(0, "已确认，待订金", true));
        mstOrderConfirmedNoPay.initStates(confirmedNoPayItems);

        // 已交订金，待发货
        paidNoDeliveryItems = new ArrayList<>();
        paidNoDeliveryItems.add(new MultiStateBean(0, "已交订金，待发货", true));
        mstOrderPaidNoDelivery.initStates(paidNoDeliveryItems);

        // 已发货，待尾款
        deliveriedNoFinalPayItems = new ArrayList<>();
        deliveriedNoFinalPayItems.add(new MultiStateBean(0, "已发货，待尾款", true));
        mstOrderDeliveriedNoFinalPay.initStates(deliveriedNoFinalPayItems);

        // all
        allItems = new ArrayList<>();
        allItems.add(new MultiStateBean(0, "全部", true));
        mstOrderAll.initStates(allItems);

        // Switching a state on makes it the only selected state.
        orderStateToggleListener = new MultiStateToggler.OnToggleListener() {
            @Override
            public void onToggle(MultiStateToggler mst, MultiStateBean state, boolean toggle) {
                Logger.debug(tag, state.toString() + " , toggle : " + toggle);

                if (mst == mstOrderWantedNotConfirm) {
                    if (toggle) {

                        // resetToggles() deselects all five togglers and removes every state from
                        // the list, then the tapped toggler is re-selected. For example, with
                        // [STATE_ALL] selected, tapping this toggler gives [] and then
                        // [STATE_WANTED_NO_CONFIRMED].
                        resetToggles();
                        mstOrderWantedNotConfirm.select();

                        selectedStates.add(FilterOrderStateType.STATE_WANTED_NO_CONFIRMED);
                    } else {

                        // Switching off removes only this state, so the list can become empty,
                        // which confirm rejects.
                        selectedStates.remove(FilterOrderStateType.STATE_WANTED_NO_CONFIRMED);
                    }
                } else if (mst == mstOrderConfirmedNoPay) {
                    if (toggle) {

                        resetToggles();
                        mstOrderConfirmedNoPay.select();

                        selectedStates.add(FilterOrderStateType.STATE_CONFIRMED_NO_PAY);
                    } else {

                        selectedStates.remove(FilterOrderStateType.STATE_CONFIRMED_NO_PAY);
                    }
                } else if (mst == mstOrderPaidNoDelivery) {
                    if (toggle) {

                        resetToggles();
                        mstOrderPaidNoDelivery.select();

                        selectedStates.add(FilterOrderStateType.STATE_PAID_NO_DELIVERY);
                    } else {

                        selectedStates.remove(FilterOrderStateType.STATE_PAID_NO_DELIVERY);
                    }
                } else if (mst == mstOrderDeliveriedNoFinalPay) {
                    if (toggle) {

                        resetToggles();
                        mstOrderDeliveriedNoFinalPay.select();

                        selectedStates.add(FilterOrderStateType.STATE_DELIVERIED_NO_FINAL_PAY);
                    } else {

                        selectedStates.remove(FilterOrderStateType.STATE_DELIVERIED_NO_FINAL_PAY);
                    }
                } else if (mst == mstOrderAll) {
                    if (toggle) {

                        resetToggles();
                        mstOrderAll.select();

                        selectedStates.add(FilterOrderStateType.STATE_ALL);
                    } else {

                        selectedStates.remove(FilterOrderStateType.STATE_ALL);
                    }
                }  else {
                    // Only the five state togglers register this listener.
                    throw new IllegalArgumentException("togger view error.");
                }
            }
        };

        mstOrderWantedNotConfirm.setToggleListener(orderStateToggleListener);
        mstOrderConfirmedNoPay.setToggleListener(orderStateToggleListener);
        mstOrderPaidNoDelivery.setToggleListener(orderStateToggleListener);
        mstOrderDeliveriedNoFinalPay.setToggleListener(orderStateToggleListener);
        mstOrderAll.setToggleListener(orderStateToggleListener);
    }

    /**
     * 重置所有订单状态View
     */
    private void resetToggles() {
        // Each toggler is deselected and each state removed. ArrayList.remove(Object) drops the
        // first equal element and does nothing if the value is absent, so calling this on an empty
        // list is harmless.
        mstOrderWantedNotConfirm.deselect();
        mstOrderConfirmedNoPay.deselect();
        mstOrderPaidNoDelivery.deselect();
        mstOrderDeliveriedNoFinalPay.deselect();
        mstOrderAll.deselect();

        selectedStates.remove(FilterOrderStateType.STATE_WANTED_NO_CONFIRMED);
        selectedStates.remove(FilterOrderStateType.STATE_CONFIRMED_NO_PAY);
        selectedStates.remove(FilterOrderStateType.STATE_PAID_NO_DELIVERY);
        selectedStates.remove(FilterOrderStateType.STATE_DELIVERIED_NO_FINAL_PAY);
        selectedStates.remove(FilterOrderStateType.STATE_ALL);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void restoreState(Bundle bundle) {
        // The keys read here must match those written in onSaveInstanceState(), and the togglers
        // must already be bound because each one restores its own state from the same Bundle.
        super.restoreState(bundle);

        if (bundle != null) {
            mstSortModel.restoreState(bundle);
            mstSortDate.restoreState(bundle);
            mstOrderAll.restoreState(bundle);
            mstOrderWantedNotConfirm.restoreState(bundle);
            mstOrderConfirmedNoPay.restoreState(bundle);
            mstOrderDeliveriedNoFinalPay.restoreState(bundle);
            mstOrderPaidNoDelivery.restoreState(bundle);

            // These casts are unchecked; a missing key yields null, and the confirm check below
            // accepts a null list.
            sortType = (FilterSortEnum) bundle.getSerializable("TAG_FILTER_SORT");
            selectedStates = (ArrayList<FilterOrderStateType>) bundle.getSerializable("TAG_FILTER_ORDER_STATES");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Each toggler writes its own selection; the fragment then stores its derived sortType and
        // selectedStates under separate keys.
        mstSortDate.saveState(outState);
        mstSortModel.saveState(outState);
        mstOrderAll.saveState(outState);
        mstOrderWantedNotConfirm.saveState(outState);
        mstOrderConfirmedNoPay.saveState(outState);
        mstOrderDeliveriedNoFinalPay.saveState(outState);
        mstOrderPaidNoDelivery.saveState(outState);

        outState.putSerializable("TAG_FILTER_SORT", sortType);
        outState.putSerializable("TAG_FILTER_ORDER_STATES", selectedStates);

        // The base class is called after the fragment's own entries are stored in outState.
        super.onSaveInstanceState(outState);
    }

    /**
     * Both buttons return to the base fragment before posting the result, so subscribers receive
     * the filter after the switch is requested.
     */
    @OnClick({R.id.bt_cancel, R.id.bt_confirms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:

                ((OrderListActivity) getActivity()).showFragment(OrderSearchType.BASE.getPosition());
                // Cancel posts the current selection without the emptiness check that confirm
                // applies, so sortType may be null and the list may be empty.
                MessageOrderFilterResult requestResult = new MessageOrderFilterResult(sortType, selectedStates);
                EventBus.getDefault().post(requestResult);
                break;

            case R.id.bt_confirms:

                // A sort, a state, or both is required; a null list counts as empty. For example,
                // sortType null and an empty list show the toast and leave this fragment open.
                if (sortType == null &&
                        (selectedStates == null || selectedStates.size() <= 0)) {

                    ToastUtil.showToast("请选择排序或订单状态。");
                    break;
                }

                ((OrderListActivity) getActivity()).showFragment(OrderSearchType.BASE.getPosition());
                // The posted message holds the same selectedStates list that this fragment keeps
                // changing.
                MessageOrderFilterResult messageOrderFilterResult = new MessageOrderFilterResult(sortType, selectedStates);
                EventBus.getDefault().post(messageOrderFilterResult);
                break;
        }
    }

    /**
     * Asks the host OrderListActivity to close the search and returns true. The cast assumes the
     * fragment is hosted by that activity.
     */
    public boolean onBackPressed() {
        ((OrderListActivity) getActivity()).onSearchClose();
        return true;
    }


}
