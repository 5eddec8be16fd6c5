/*
 * Keeps every fragment to one lifecycle: views are inflated and bound once per onCreateView, and
 * the setup hooks run in a fixed order. loadData runs each time onActivityCreated does, while the
 * lazyLoaded flag limits lazyLoad to the first onResume of the fragment instance. Every hook is
 * empty by default, so a subclass overrides only what it needs.
 */
package adtv.ilinkedtech.com.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the order screens' fragments. onCreateView inflates getLayoutId() into rootView and then
 * calls, in this order: initView(rootView), initView(), restoreState(savedInstanceState),
 * initViews(), initListeners(). loadData() runs in onActivityCreated and lazyLoad() on the first
 * onResume.
 */
public abstract class LinkBaseFragment extends Fragment {

    public View rootView;
    /**
     * Set before lazyLoad is called and never reset, so later resumes of the same instance skip
     * it.
     */
    private boolean lazyLoaded = false;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);
        initView();
        restoreState(savedInstanceState);
        initViews();
        initListeners();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            lazyLoad();
        }
    }

    /**
     * Binds the fields to the inflated layout. A fragment whose bound views are not in that layout
     * overrides this and binds them itself.
     */
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    /**
     * Runs after the views are bound and before restoreState.
     */
    protected void initView() {

    }

    /**
     * savedInstanceState is null on a fresh start.
     */
    protected void restoreState(Bundle savedInstanceState) {

    }

    protected void initViews() {

    }

    protected void initListeners() {

    }

    /**
     * Defaults to false; a fragment with its own toolbar overrides it.
     */
    protected boolean hasToolbar() {
        return false;
    }

    public void loadData() {

    }

    protected void lazyLoad() {

    }
}
