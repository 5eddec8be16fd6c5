/*
 * Connects LoginActivity's annotated fields to views in the inflated layout and routes long
 * presses on v_setting to onViewClicked; unbind reverses both.
 */
package adtv.ilinkedtech.com.acts;

import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.view.SwitchButton;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept separately so unbind can detach the listener after target's fields are cleared.
   */
  private View vSettingView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or has the wrong view type, so a layout change
    // shows up at bind time.
    target.mSwAgree = Utils.findRequiredViewAsType(source, R.id.sw_agree, "field 'mSwAgree'", SwitchButton.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mLlInputLayout = Utils.findRequiredViewAsType(source, R.id.ll_input_layout, "field 'mLlInputLayout'", LinearLayout.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.v_setting, "field 'vSetting' and method 'onViewClicked'");
    target.vSetting = view;
    vSettingView = view;
    // Returns whatever onViewClicked returns, which decides whether the long press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws instead of failing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwAgree = null;
    target.mEtName = null;
    target.mEtPassword = null;
    target.mLlInputLayout = null;
    target.mBtnLogin = null;
    target.mProgressBar = null;
    target.vSetting = null;

    // Removing the listener drops the reference back to the activity held by the anonymous class.
    vSettingView.setOnLongClickListener(null);
    vSettingView = null;
  }
}
