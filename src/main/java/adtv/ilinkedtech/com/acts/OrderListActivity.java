/*
 * Hosts the order list: a FragmentNavigator swaps fragments in fl_container, using the BASE
 * position for the list, SEARCH for searching and position 2 for an OrderFilterFragment. Search
 * text is sent out as EventBus events, with a 500 ms debounce while typing and right away when the
 * keyboard's search key is pressed; the toolbar buttons toggle the search bar and filter views and
 * switch fragments. Back goes first to the current fragment. If the fragment does not use it, a
 * second press within 2000 ms marks the website URL for reset and leaves the activity. Filter view
 * state, search types and the last back-press time go into the saved bundle and are read back in
 * onCreate.
 */
package adtv.ilinkedtech.com.acts;

import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.base.LinkBaseActivity;
import adtv.ilinkedtech.com.bean.MessageSearchEvent;
import adtv.ilinkedtech.com.bean.MessageSearchTextChange;
import adtv.ilinkedtech.com.consts.OrderSearchType;
import adtv.ilinkedtech.com.fragment.OrderFilterFragment;
import adtv.ilinkedtech.com.fragment.OrderListFragment;
import adtv.ilinkedtech.com.fragment.order.OrderFragmentFactory;
import adtv.ilinkedtech.com.util.Logger;
import adtv.ilinkedtech.com.util.ToastUtil;
import adtv.ilinkedtech.com.view.custom.FilterItemNewView;
import adtv.ilinkedtech.com.website.WebsiteManager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.fragmentnavigator.FragmentNavigator;
import com.jaeger.library.StatusBarUtil;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class OrderListActivity extends LinkBaseActivity implements FilterItemNewView.OnFilterItemListener {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.ib_search)
    ImageButton ibSearch;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search_close)
    ImageView ivSearchClose;
    @BindView(R.id.fiv_filter_view)
    FilterItemNewView fivFilterView;
    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.ib_filter)
    ImageButton ibFilter;
    @BindView(R.id.ll_order_bar_container)
    LinearLayout llOrderFilterBar;
    @BindView(R.id.ll_search_part)
    LinearLayout llSearchPart;

    private OrderFragmentFactory listFragment;

    private FragmentNavigator fragmentNavigator;

    private String searchTypeKey = "TAG_SEARCH_TYPE";
    private String searchTypeBeforeSwitchKey = "TAG_SEARCH_TYPE_BEFORE_SWITCH";

    public static Intent newIntent(Context packageContext) {
        return new Intent(packageContext, OrderListActivity.class);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initData() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_red_00), 0);
        //for filter view click
        fivFilterView.setOnFilterItemListener(this);
        //reset.
        fivFilterView.resetSelection();

        //search text listener
        RxTextView.textChangeEvents(etSearch)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<com.jakewharton.rxbinding.widget.TextViewTextChangeEvent>() {
                    @Override
                    public void call(com.jakewharton.rxbinding.widget.TextViewTextChangeEvent textViewTextChangeEvent) {
                        // Runs once typing pauses for 500 ms, so typing "abc" quickly posts one
                        // event with "abc". RxJava's time-based debounce emits on its computation
                        // scheduler, so this posts from a background thread and subscribers run on
                        // that thread unless they choose another thread mode.
                        String change = textViewTextChangeEvent.text().toString();
                        Logger.debug("OrderListActivity", "search text changed.");
                        MessageSearchTextChange messageSearchTextChange = new MessageSearchTextChange(change);
                        EventBus.getDefault().post(messageSearchTextChange);
                    }
                });

    }

    @Override
    public void initViews() {
        super.initViews();
        //search text listener
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; an empty query shows a toast and
                // returns true, so the action is used up but no search event is posted.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //搜索，进行自己要的操作...
                    String queryText = etSearch.getText().toString();
                    if(TextUtils.isEmpty(queryText)) {
                        ToastUtil.showToast("请输入搜索型号。");
                        return true;
                    }
                    MessageSearchEvent event = new MessageSearchEvent(queryText);
                    EventBus.getDefault().post(event);
                    handled = true;
                }
                return handled;
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the filter view and the fields below under the keys onCreate reads when
        // savedInstanceState is non-null.
        fivFilterView.saveState(outState);
        outState.putSerializable(TAG_TYPE_BEFORE_SEARCH_SWITCH, searchTypeBeforeSwitch);
        outState.putSerializable(TAG_TYPE, searchType);
        outState.putLong("lastBackpressed", lastBackPressedTime);
        super.onSaveInstanceState(outState);
    }


    private static final String TAG_TYPE_BEFORE_SEARCH_SWITCH = "TAG_TYPE_BEFORE_SEARCH_SWITCH";
    private static final String TAG_TYPE = "TAG_TYPE";
    //previous filter fragment
    private OrderSearchType searchTypeBeforeSwitch;
    //current search type state.
    private OrderSearchType searchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first launch this receives a null bundle.
        fivFilterView.restoreState(savedInstanceState);

        // The factory supplies the fragment for each navigator position; onBackPressed's casts
        // rely on what it places at 0, 1 and 2.
        listFragment = new OrderFragmentFactory();
        fragmentNavigator = new FragmentNavigator(getSupportFragmentManager(), listFragment, R.id.fl_container);
        // Used when there is no saved navigator state.
        fragmentNavigator.setDefaultPosition(OrderSearchType.BASE.getPosition());
        //restore navigator state.
        fragmentNavigator.onCreate(savedInstanceState);

        //init search state.
        if(savedInstanceState != null) {
            searchTypeBeforeSwitch = (OrderSearchType) savedInstanceState.getSerializable(TAG_TYPE_BEFORE_SEARCH_SWITCH);
            searchType = (OrderSearchType) savedInstanceState.getSerializable(TAG_TYPE);
            // A default of -1 means no earlier back press has been recorded.
            lastBackPressedTime = savedInstanceState.getLong("lastBackpressed", -1);
        }
        // Always ends by showing the base list, after any state restore.
        showFragment(OrderSearchType.BASE.getPosition());
    }

    /**
     * show fragment by pos.
     * @param pos the specified argument , listed at OrderSearchType
     */
    public void showFragment(int pos) {
        fragmentNavigator.showFragment(pos);
    }

    /**
     * Filter item callbacks from FilterItemNewView; they do nothing in this activity.
     */
    @Override
    public void onDateChanged(int mode) {
    }

    @Override
    public void onModelChanged(int mode) {
    }

    @Override
    public void onUncheckedChanged(int mode) {
    }



    /**
     * Search mode: shows the bar and search input, hides the filter items and switches to the
     * SEARCH fragment.
     */
    @OnClick(R.id.ib_search)
    public void onSearchOpen() {
        llOrderFilterBar.setVisibility(View.VISIBLE);
        fivFilterView.setVisibility(View.GONE);
        llSearchPart.setVisibility(View.VISIBLE);
        showFragment(OrderSearchType.SEARCH.getPosition());
    }

    /**
     * Hides the whole bar and the keyboard, then returns to the base list.
     */
    @OnClick(R.id.iv_search_close)
    public void onSearchClose() {
        llOrderFilterBar.setVisibility(View.GONE);
        fivFilterView.setVisibility(View.GONE);
        llSearchPart.setVisibility(View.GONE);
        hideKeyboard();
        showFragment(OrderSearchType.BASE.getPosition());
    }

    @OnClick(R.id.ib_filter)
    public void onFilterClicked() {
        llOrderFilterBar.setVisibility(View.GONE);
        fivFilterView.setVisibility(View.GONE);
        llSearchPart.setVisibility(View.GONE);
        // Position 2 is the fragment that onBackPressed casts to OrderFilterFragment.
        showFragment(2);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    private WebsiteManager websiteManager = WebsiteManager.getInstance();
    private final int requestFlag = 1231;

    /**
     * Time in milliseconds of the last back press that no fragment used; -1 means none yet.
     */
    private long lastBackPressedTime = -1L;

    @Override
    public void onBackPressed() {
        // The current fragment gets the first chance to consume back. position must be 0, 1 or 2,
        // and anything else throws.
        boolean interceptBack = false;
        int position = fragmentNavigator.getCurrentPosition();
        switch (position) {
            case 0:
                OrderListFragment baseFragment = (OrderListFragment) fragmentNavigator.getFragment(position);
                interceptBack = baseFragment.handleBackPressed();
                break;
            case 1:
                OrderListFragment searchFragment = (OrderListFragment) fragmentNavigator.getFragment(position);
                interceptBack = searchFragment.handleBackPressed();
                break;
            case 2:
                OrderFilterFragment filterFragment = (OrderFilterFragment) fragmentNavigator.getFragment(position);
                interceptBack = filterFragment.onBackPressed();
                break;
            default:
                throw new IllegalStateException("Current fragment error : " + fragmentNavigator.getCurrentPosition());

        }
        if(!interceptBack) {
            long currentTime = System.currentTimeMillis();
            // Double press to exit: a first press at t=10000 stores the time and shows a toast; a
            // press at 11500 (1500 ms later, ≤ 2000) exits; a press at 13000 instead (3000 ms)
            // starts a new window with another toast.
            if(lastBackPressedTime < 0) {
                lastBackPressedTime = currentTime;
                ToastUtil.showToast("请再次点击退出应用.");
            } else {
                if(currentTime-lastBackPressedTime <= 2000) {
                    // Flags the website manager for a URL reset before the activity finishes.
                    websiteManager.markUrlResetPending();
                    super.onBackPressed();
                } else {
                    lastBackPressedTime = currentTime;
                    ToastUtil.showToast("请再次点击退出应用.");
                }

            }

        }

    }
}
