/*
 * Shows a paged list of supplier orders with pull-to-refresh, scroll-driven paging and a loading,
 * error or empty status layout around the list. Every load goes through loadOrders, which builds a
 * JSON body and sends it with login headers. For BASE instances the body holds sort and state
 * filters, for SEARCH instances free text, and in both cases the current pageNumber. The reply is
 * parsed on an io thread and handed to addOrders on the main thread. Refresh, search and filter
 * events from EventBus reset pageNumber and the list through resetList before loading again, while
 * a settled scroll with hasMore set loads the next page.
 */
package adtv.ilinkedtech.com.fragment;

import adtv.ilinkedtech.com.MainApp;
import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.ApiClient;
import adtv.ilinkedtech.com.acts.CarDetailActivity;
import adtv.ilinkedtech.com.acts.LoginActivity;
import adtv.ilinkedtech.com.acts.OrderListActivity;
import adtv.ilinkedtech.com.adapter.OrderListAdapter;
import adtv.ilinkedtech.com.base.LinkBaseFragment;
import adtv.ilinkedtech.com.bean.LoginInfoBean;
import adtv.ilinkedtech.com.bean.MessageOrderFilterResult;
import adtv.ilinkedtech.com.bean.MessageOrderListPendingRefresh;
import adtv.ilinkedtech.com.bean.MessageSearchEvent;
import adtv.ilinkedtech.com.bean.MessageSearchTextChange;
import adtv.ilinkedtech.com.bean.OrderListItemBean;
import adtv.ilinkedtech.com.bean.OrderListResultBean;
import adtv.ilinkedtech.com.consts.FilterOrderStateType;
import adtv.ilinkedtech.com.consts.FilterSortEnum;
import adtv.ilinkedtech.com.consts.OrderSearchSubType;
import adtv.ilinkedtech.com.consts.OrderSearchType;
import adtv.ilinkedtech.com.consts.ApiConfig;
import adtv.ilinkedtech.com.exception.OrderListResultException;
import adtv.ilinkedtech.com.util.StatusLayoutHelper;
import adtv.ilinkedtech.com.util.ContextUtil;
import adtv.ilinkedtech.com.util.JsonUtil;
import adtv.ilinkedtech.com.util.Logger;
import adtv.ilinkedtech.com.network.DownloadCallback;
import adtv.ilinkedtech.com.callback.OrderListItemListener;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.free.statuslayout.manager.OnRetryListener;
import com.free.statuslayout.manager.OnShowHideViewListener;
import com.free.statuslayout.manager.StatusLayoutManager;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.observables.SyncOnSubscribe;
import rx.schedulers.Schedulers;

/**
 * 订单列表页面
 * <p>
 * 下拉刷新
 * 上拉加载
 * 支持搜索
 * 支持过滤排序
 */
public class OrderListFragment extends LinkBaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        OnShowHideViewListener,
        OnRetryListener {

    private static final String TAG = OrderListFragment.class.getSimpleName();
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    /**
     * Starts empty, so a SEARCH instance first loads with no searchText key; it is changed by the
     * two search events and is not written to the saved-instance Bundle.
     */
    private String searchText = "";
    /**
     * Both defaults are replaced in onCreate by the arguments or by the saved Bundle.
     */
    private OrderSearchType searchType = OrderSearchType.BASE;
    private OrderSearchSubType searchSubType = OrderSearchSubType.DESC;

    /**
     * Set by onMessagePendingRefresh and consumed once by onStart, which clears it before
     * refreshing.
     */
    private Boolean pendingRefresh = false;

    /**
     * Starts at 0 and is sent as pageNumber in every request; resetList puts it back to 0 and the
     * scroll listener increments it.
     */
    int pageNumber;

    /**
     * Created lazily in addOrders and passed to the adapter when it is built; resetList and
     * addOrders change it in place and then notify the adapter.
     */
    private List<OrderListItemBean> orderItems;
    private OrderListAdapter adapter;
    /**
     * Set from filter events and kept across recreation through the Bundle; null means the request
     * keeps its default DATE DESC sort.
     */
    public FilterSortEnum filterSort;
    /**
     * Null or empty adds no check key to the request.
     */
    public List<FilterOrderStateType> filterOrderStates;
    /**
     * True when the last non-empty page held 10 or more items, which is the page size requested in
     * loadOrders.
     */
    private boolean hasMore;


    /**
     * The arguments are read in onCreate only when there is no saved state.
     */
    public static OrderListFragment newBaseInstance() {
        Bundle args = new Bundle();
        args.putSerializable("type", OrderSearchType.BASE);
        args.putSerializable("subType", OrderSearchSubType.DESC);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No subType is stored, so searchSubType keeps its DESC default.
     */
    public static OrderListFragment newSearchInstance() {
        Bundle args = new Bundle();
        args.putSerializable("type", OrderSearchType.SEARCH);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Created in initViews; its content, loading, empty and error views replace each other inside
     * fl_main_content.
     */
    StatusLayoutManager statusManager;

    @Override
    protected void initViews() {

        statusManager = StatusLayoutHelper.attachStatusLayout(
                rootView.findViewById(R.id.fl_main_content),
                R.layout.fragment_order_list_content,
                this, this);
        // Binding uses the status layout's root because rv_order_list and srl live in the content
        // layout it inflates, so attachStatusLayout must run before this bind.
        ButterKnife.bind(this, statusManager.getRootLayout());

        // The negative start offset keeps the spinner hidden above the top edge until it is
        // pulled, and it settles 30dp down.
        srl.setProgressViewOffset(false, -ContextUtil.dpToPx(46), ContextUtil.dpToPx(30));
        srl.setColorSchemeResources(R.color.color_red_00, R.color.color_red_00);
        srl.setOnRefreshListener(this);
        // The loading view stays until a response shows content, empty data or the error view.
        statusManager.showLoading();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 重试：重新加载订单
     */
    @Override
    public void onRetry() {
        // Unlike onRefresh, this keeps pageNumber and the current items and requests the same page
        // again.
        Logger.debug(TAG, "onRetry : ");
        statusManager.showLoading();
        loadOrders(searchText);
    }

    @Override
    public void onRefresh() {
        // Until the first response there is no list to clear, and pageNumber is still 0.
        resetList();
        loadOrders(searchText);
    }

    /**
     * 恢复状态
     *
     * @param savedInstanceState the instance state bundle
     */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        // A missing argument leaves the field's default, as with subType for a SEARCH instance.
        if (savedInstanceState == null) {//新创建的
            //恢复类型
            OrderSearchType tempType = (OrderSearchType) getArguments().getSerializable("type");
            OrderSearchSubType subType = (OrderSearchSubType) getArguments().getSerializable("subType");

            if (tempType != null) {
                searchType = tempType;
            }
            if (subType != null) {
                searchSubType = subType;
            }
        } else {//恢复的
            // These keys are "type" and "subtype", matching onSaveInstanceState rather than the
            // "subType" argument key.
            searchType = (OrderSearchType) savedInstanceState.getSerializable("type");
            searchSubType = (OrderSearchSubType) savedInstanceState.getSerializable("subtype");

            filterSort = (FilterSortEnum) savedInstanceState.getSerializable("TAG_FILTER_SORT");

            // The count is absent when no states were saved, so this yields an empty list rather
            // than null; loadOrders treats both the same and adds no check key.
            int filterOrderStateSize = savedInstanceState.getInt("TAG_FILTER_ORDER_STATE_SIZE",0);
            filterOrderStates = new ArrayList<>();
            for (int i=0;i<filterOrderStateSize;i++) {
                filterOrderStates.add((FilterOrderStateType)savedInstanceState.getSerializable("TAG_FILTER_ORDER_STATE"+i));
            }
        }

        Logger.debug(TAG, "search type : " + searchType.toString());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("type", searchType);
        outState.putSerializable("subtype", searchSubType);

        outState.putSerializable("TAG_FILTER_SORT", filterSort);
        // States are written as indexed keys plus a count, and nothing is written for a null or
        // empty list.
        if(filterOrderStates!=null&&filterOrderStates.size()>0) {
            outState.putInt("TAG_FILTER_ORDER_STATE_SIZE", filterOrderStates.size());
            for (int i=0;i<filterOrderStates.size();i++) {
                outState.putSerializable("TAG_FILTER_ORDER_STATE"+i,filterOrderStates.get(i));

            }
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared before onRefresh runs, so one pending request causes one refresh
        // here.
        if (pendingRefresh) {
            pendingRefresh = false;
            onRefresh();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //加载loading
        srl.setRefreshing(true);
        loadOrders(searchText);//查询订单列表
    }


    /**
     * 执行搜索
     *
     * @param messageSearch 搜索操作
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSearch(MessageSearchEvent messageSearch) {
        // BASE instances ignore search events.
        if (searchType == OrderSearchType.SEARCH) {//只有当搜索类型的时候
            srl.setRefreshing(true);
            searchText = messageSearch.searchText;

            //搜索发生变化时，重置 list
            resetList();
            loadOrders(searchText);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessagePendingRefresh(MessageOrderListPendingRefresh messageOrderListPendingRefresh) {
        // Refreshes at once and, when the flag is true, onStart runs one more refresh the next
        // time the fragment starts.
        pendingRefresh = messageOrderListPendingRefresh.isPendingRefresh;
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageSearchTextChanged(MessageSearchTextChange messageSearchTextChange) {
        // Only stores the text; nothing is loaded until a later search, refresh, retry or filter
        // event.
        this.searchText = messageSearchTextChange.searchText;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageFilterResult(MessageOrderFilterResult messageOrderFilterResult) {
        // SEARCH instances ignore filter results.
        if (searchType == OrderSearchType.BASE) {
            this.filterSort = messageOrderFilterResult.filterSortEnum;
            this.filterOrderStates = messageOrderFilterResult.filterOrderStateTypes;

            resetList();
            loadOrders(searchText);
        }
    }

    /**
     * * 重置 orderlist
     */
    private void resetList() {
        // orderItems is never null here, because addOrders creates it before it creates the
        // adapter.
        if (adapter != null) {
            pageNumber = 0;
            //清空数据
            orderItems.clear();

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示正在加载
     */
    public void showRefreshing() {
        srl.setRefreshing(true);
    }

    /**
     * 隐藏正在加载
     */
    public void hideRefreshing() {
        srl.setRefreshing(false);
    }

    /**
     * 查询订单信息
     *
     * @param searchText 搜索文字
     */
    private synchronized void loadOrders(String searchText) {
        showRefreshing();
        //参数
        Map<String, Object> paramMap = new HashMap<>();

        //根据 type，决定请求条件
        switch (searchType) {
            case BASE:
                //获取排序类型
                paramMap.put("DATE", "DESC");
                if (this.filterSort != null) {
                    switch (this.filterSort) {
                        case DATE_DESC:
                            paramMap.put("DATE", "DESC");
                            break;
                        case DATE_ASC:
                            paramMap.put("DATE", "ASC");
                            break;
                        case MODEL_DESC:
                            paramMap.put("MODEL", "DESC");
                            break;
                        case MODEL_ASC:
                            paramMap.put("MODEL", "ASC");
                            break;
                        default:
                            throw new IllegalArgumentException("订单排序状态异常:" + filterSort);
                    }
                }

                // check keeps the value of the last matching state: [STATE_WANTED_NO_CONFIRMED,
                // STATE_CONFIRMED_NO_PAY] sends check=1. A STATE_ALL anywhere in the list removes
                // check afterwards.
                boolean sortIsAll = false;
                if (this.filterOrderStates != null) {
                    for (FilterOrderStateType st : filterOrderStates) {
                        switch (st) {
                            case STATE_ALL:
                                sortIsAll = true;
                                break;
                            case STATE_WANTED_NO_CONFIRMED:
                                paramMap.put("check", 0);
                                break;
                            case STATE_CONFIRMED_NO_PAY:
                                paramMap.put("check", 1);
                                break;
                            case STATE_PAID_NO_DELIVERY:
                                //No Implement
                                break;
                            case STATE_DELIVERIED_NO_FINAL_PAY:
                                //No Implement
                                break;
                            default:
                                throw new IllegalArgumentException("订单状态异常。" + st);
                        }
                    }

                    if (sortIsAll) {
                        paramMap.remove("check");
                    }
                }
                break;
            case SEARCH:
                // Empty or null text sends no searchText key, so the request carries only the
                // paging values.
                if (!TextUtils.isEmpty(searchText)) {
                    paramMap.put("searchText", searchText);
                }
                break;
        }
        //请求头
        Map<String, String> headers = new HashMap<>();
        // The token comes from MainApp's login info first, then from LoginInfoBean.getLoginInfo(),
        // and finally from ApiClient.DEFAULT_TOKEN.
        String loginToken = null;
        if (MainApp.getLoginInfo() != null) {
            loginToken = MainApp.getLoginInfo().getValue();
        }

        if (TextUtils.isEmpty(loginToken)) {
            loginToken = LoginInfoBean.getLoginInfo().getValue();
        }

        if (TextUtils.isEmpty(loginToken)) {
            loginToken = ApiClient.DEFAULT_TOKEN;
        }

        // userName has no default. If both sources are empty, the user is sent to LoginActivity
        // and nothing is requested.
        String userName = null;
        if (MainApp.getLoginInfo() != null) {
            userName = MainApp.getLoginInfo().getUserName();
        }

        if (TextUtils.isEmpty(userName)) {
            userName = LoginInfoBean.getLoginInfo().getUserName();
        }

        // The host activity is finished and the method returns before any request is built.
        if (TextUtils.isEmpty(loginToken) || TextUtils.isEmpty(userName)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
            return;
        }
        headers.put("X-CustomToken", loginToken);
        headers.put("X-USERNAME", userName);

        //每次请求获取10个元素
        paramMap.put("maxResults", 10);
        paramMap.put("pageNumber", pageNumber);
        String paramsJson = JsonUtil.toJson(paramMap);
        Logger.debug(TAG, "param json : " + paramsJson);
        // A transport failure hides the spinner and shows the error view; a reply is handed on to
        // the Rx chain below.
        ApiClient.postJson(ApiConfig.UrlHolder.url + "/iCan/vehicleSales/supplier/findUnprocessOrders", headers, paramsJson, new DownloadCallback() {
            @Override
            public void onError(Exception e, int downloadId) {
                Logger.error(TAG, "e : " + e.getMessage());
                hideRefreshing();
                statusManager.showError();
            }

            @Override
            public void onSuccess(String response, int downloadId) {
                Logger.debug(TAG, "response json : " + response);
                // Emits exactly one parsed result and then completes, so the "success" state that
                // next returns is not read again.
                Observable.create(new SyncOnSubscribe<String, OrderListResultBean>() {
                    @Override
                    protected String generateState() {
                        return response;
                    }

                    @Override
                    protected String next(String state, Observer<? super OrderListResultBean> observer) {
                        OrderListResultBean orderListResultBean = JsonUtil.fromJson(state, OrderListResultBean.class);
                        String jsonPrettyPrint = JsonUtil.prettyPrintJson(state);
                        Logger.debug(TAG, "111 result format json : \n" + jsonPrettyPrint);
                        Logger.debug(TAG, "222 result json object : \n" + orderListResultBean);

                        observer.onNext(orderListResultBean);
                        observer.onCompleted();

                        return "success";
                    }
                }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).doOnNext(new Action1<OrderListResultBean>() {
                    @Override
                    public void call(OrderListResultBean orderListResultBean) {
                        if (orderListResultBean == null) {
                            throw new OrderListResultException("Server error.");
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<OrderListResultBean>() {
                    @Override
                    public void onCompleted() {
                        hideRefreshing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, "onError : " + e.getMessage());
                        hideRefreshing();
                        statusManager.showError();
                    }

                    @Override
                    public void onNext(OrderListResultBean orderListResultBean) {
                        Logger.debug(TAG, "333 =========>" + orderListResultBean.toString());
                        // Content is shown first, and addOrders may then replace it with the empty
                        // view.
                        statusManager.showContent();
                        addOrders(orderListResultBean);
                    }
                });
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * 添加订单到进入并刷新
     *
     * @param orderListResultBean order list data
     */
    public void addOrders(OrderListResultBean orderListResultBean) {


        if (orderItems == null) {
            orderItems = new ArrayList<>();
        }

        List<OrderListItemBean> tempItems = orderListResultBean.getData();
        if (tempItems != null && tempItems.size() > 0) {
            // Ten items give true and seven give false.
            this.hasMore = tempItems.size() > 9;
            // containsAll relies on OrderListItemBean equality: a page whose items are all present
            // already is dropped, and a partly overlapping page is appended whole.
            if (!orderItems.containsAll(tempItems)) {
                orderItems.addAll(tempItems);
            }
        }

        // The adapter, divider and scroll listener are set up once, on the first response; later
        // responses only notify the adapter.
        if (adapter == null) {
            adapter = new OrderListAdapter(orderItems, new OrderListItemListener() {
                @Override
                public void onItemSelected(OrderListItemBean orderListItemBean) {
                    Logger.debug(TAG, "item : " + orderListItemBean.getVehicleUid());
                    // The feature object is serialized into featureJson on the item before the
                    // item is passed to CarDetailActivity.
                    String defaultFeature = JsonUtil.toJson(orderListItemBean.getVehicleStockSingleView().getFeature());
                    orderListItemBean.getVehicleStockSingleView().setFeatureJson(defaultFeature);
                    Intent intent = CarDetailActivity.newIntent(getActivity(), orderListItemBean);
                    startActivity(intent);
                }
            });


            rvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvOrderList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                    .color(Color.parseColor("#eeeeee"))
                    .sizeResId(R.dimen.line_weight)
                    .build());
            rvOrderList.setAdapter(adapter);
            //加载更多
            rvOrderList.addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Fires on every settle to idle while hasMore is set, wherever the list is
                    // scrolled. Clearing hasMore first stops a second idle event from asking for
                    // the next page again before the reply resets the flag.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore) {
                        hasMore = false;
                        pageNumber++;
                        loadOrders(searchText);
                    }
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }

        // Shown when the list has no items after merging, such as a first page returned empty.
        if (orderItems == null || orderItems.size() <= 0) {
            statusManager.showEmptyData();
        }
    }

    @Override
    public void onShowView(View view, int layoutId) {
    }

    @Override
    public void onHideView(View view, int layoutId) {
    }

    /**
     * Returns true for SEARCH instances after asking the host to close search; that cast requires
     * a SEARCH instance to be hosted by OrderListActivity.
     */
    public boolean handleBackPressed() {
        if (searchType == OrderSearchType.SEARCH) {
            ((OrderListActivity) getActivity()).onSearchClose();
            return true;
        }

        return false;
    }
}
