/*
 * Wires a WebsiteSelectActivity to its layout. It finds eleven views by id into the activity's
 * fields and attaches click handlers that call onBack and onConfirmClicked. On unbind it nulls
 * every field and detaches both handlers, using the two clickable views it stored for that
 * purpose.
 */
package adtv.ilinkedtech.com.acts;

import adtv.ilinkedtech.com.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.shihao.library.XRadioGroup;

public class WebsiteSelectActivity_ViewBinding implements Unbinder {
    private WebsiteSelectActivity target;
    /**
     * Stored only so unbind can remove the click listeners it attached.
     */
    private View backButtonView;
    private View confirmButtonView;
    
    @UiThread 
    public WebsiteSelectActivity_ViewBinding(final WebsiteSelectActivity target, View source) {
        this.target = target;
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        // The back button is looked up untyped first so the same view can both be cast into ibBack
        // and receive the handler; the description names both uses for the failure message.
        View view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onBack'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        backButtonView = view;
        // The debouncing listener drops a click arriving right after another, so a rapid double
        // tap calls onBack once.
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        // view is reused; the back button view is already stored in backButtonView.
        view = Utils.findRequiredView(source, R.id.bt_confirm_website, "field 'btConfirm' and method 'onConfirmClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm_website, "field 'btConfirm'", Button.class);
        confirmButtonView = view;
        // Same debouncing for confirm; initConfirmObservable also disables the button while it
        // runs, so repeated saves are held off twice over.
        confirmButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmClicked();
            }
        });
        target.rbPrUrl = Utils.findRequiredViewAsType(source, R.id.rb_pr_url, "field 'rbPrUrl'", RadioButton.class);
        target.etPrUrl = Utils.findRequiredViewAsType(source, R.id.et_pr_url, "field 'etPrUrl'", EditText.class);
        target.rbDeUrl = Utils.findRequiredViewAsType(source, R.id.rb_de_url, "field 'rbDeUrl'", RadioButton.class);
        target.etDeUrl = Utils.findRequiredViewAsType(source, R.id.et_de_url, "field 'etDeUrl'", EditText.class);
        target.rbCuUrl = Utils.findRequiredViewAsType(source, R.id.rb_cu_url, "field 'rbCuUrl'", RadioButton.class);
        target.etCuUrl = Utils.findRequiredViewAsType(source, R.id.et_cu_url, "field 'etCuUrl'", EditText.class);
        target.rgUrls = Utils.findRequiredViewAsType(source, R.id.rg_urls, "field 'rgUrls'", XRadioGroup.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        WebsiteSelectActivity target = this.target;
        // Calling unbind twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLogo = null;
        target.ibBack = null;
        target.rlToolbar = null;
        target.btConfirm = null;
        target.rbPrUrl = null;
        target.etPrUrl = null;
        target.rbDeUrl = null;
        target.etDeUrl = null;
        target.rbCuUrl = null;
        target.etCuUrl = null;
        target.rgUrls = null;

        // After the fields are cleared, the listeners are removed so the views no longer hold
        // handlers that reference the activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
    
}
