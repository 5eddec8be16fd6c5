/*
 * Base for the app's screens. onCreate sets the subclass's layout, binds its views and runs the
 * initState, initData and initViews hooks in a fixed order. It also owns a ProgressDialog, made on
 * first use, that showProgress and hideProgress drive, and offers hideKeyboard for any screen.
 */
package adtv.ilinkedtech.com.base;

import adtv.ilinkedtech.com.R;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

/**
 * The LinkBaseActivityNew template on a FragmentActivity, for screens that host support
 * fragments.
 */
public abstract class LinkBaseActivity extends FragmentActivity {

    /**
     * Created on the first showProgress and reused after that; null until then.
     */
    private ProgressDialog progressDialog;

    /**
     * getLayoutId is called once, in onCreate, and initData once, after the views are bound.
     */
    public abstract int getLayoutId();
    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding searches the content root.
        setContentView(getLayoutId());
        ButterKnife.bind(this, findViewById(android.R.id.content));
        // initState runs first, then initData, then initViews, so views see the restored state and
        // the loaded data.
        initState(savedInstanceState);
        initData();
        initViews();
    }

    /**
     * Default hooks do nothing; subclasses override only the ones they need.
     */
    public void initState(Bundle savedInstanceState) {

    }

    public void initViews() {

    }

    @Override
    protected void onDestroy() {
        // The content is swapped for recycle_view before super.onDestroy, which detaches the
        // inflated layout.
        setContentView(R.layout.recycle_view);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A showing progress dialog is cancelled before the default back handling runs.
        hideProgress();
        super.onBackPressed();
    }

    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.show();
    }

    public void hideProgress() {
        // Does nothing when the dialog was never made or is already hidden, so it is harmless to
        // call at any time.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * Hides the soft keyboard of the focused view, if any.
     */
    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            // Uses the window token of the focused view; flags 0 requests a plain hide.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
