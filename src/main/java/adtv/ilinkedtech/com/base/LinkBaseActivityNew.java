/*
 * Base activity that sets the subclass's layout, binds ButterKnife fields against the content
 * view, then calls initState, initData and initViews in that order. Subclasses supply getLayoutId
 * and initData. On destroy it swaps in the recycle_view layout and drops its root view reference.
 */
package adtv.ilinkedtech.com.base;

import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.util.Logger;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import cn.jpush.android.api.InstrumentedActivity;

public abstract class LinkBaseActivityNew extends InstrumentedActivity {

    /**
     * getClass resolves to the running subclass, so this holds that subclass's name.
     */
    public final String className = getClass().getSimpleName();
    private ProgressDialog progressDialog;
    public boolean loading = false;
    public View rootView;

    public abstract int getLayoutId();
    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the content view is looked up and bound.
        setContentView(getLayoutId());
        rootView = findViewById(android.R.id.content);
        // Binding comes before the init hooks so subclass @BindView fields are filled when they
        // run.
        ButterKnife.bind(this,rootView);
        initState(savedInstanceState);
        initData();
        initViews();
    }

    public void initState(Bundle savedInstanceState){

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public void initViews(){

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.error("====onPause:",""+getClass().getSimpleName());

    }

    @Override
    protected void onDestroy() {
        // Replaces the content with the recycle_view layout before the base onDestroy runs.
        setContentView(R.layout.recycle_view);
        super.onDestroy();
        rootView = null;
        Logger.error("====onDestroy:",""+getClass().getSimpleName());

    }

    @Override
    public void onBackPressed() {
        hideProgress();
        super.onBackPressed();
    }

    public void hideProgress() {
        // cancel runs only for a dialog that exists and is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }
}
