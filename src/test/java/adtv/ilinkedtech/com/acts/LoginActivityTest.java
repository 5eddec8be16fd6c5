package adtv.ilinkedtech.com.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adtv.ilinkedtech.com.AppTestBase;
import adtv.ilinkedtech.com.MainApp;
import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.bean.LoginInfoBean;
import adtv.ilinkedtech.com.image.PreferenceHelper;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void launcherShowsVersionAndRememberedUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApp);
        LoginInfoBean saved = new LoginInfoBean();
        saved.setUserName("supplier_a");
        saved.setPassword("a123456");
        saved.setValue("token");
        // Saved before the activity is built, so the screen finds it while starting.
        LoginInfoBean.saveLoginInfo(saved);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher is read from the manifest rather than named, so the test follows whichever
        // activity the manifest marks as the launcher.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        String versionName = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        // Pins the manifest's version name, so a change to it shows up here as well as on screen.
        assertEquals("1.0", versionName);
        assertEquals(versionName, ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        // With a saved login present, the remember switch starts out on.
        assertTrue(((CompoundButton) activity.findViewById(R.id.sw_agree)).isChecked());
        assertEquals("supplier_a", ((EditText) activity.findViewById(R.id.et_name)).getText().toString());
        assertEquals("a123456", ((EditText) activity.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void rightCredentialsReachOrderListAndSendRegistrationId() {
        pointAppAtBackend();
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, "supplier_a", "a123456");
        activity.findViewById(R.id.btn_login).performClick();

        // Peeking leaves the Intent queued for the next line to take.
        waitFor("the order list", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        String registrationId = JPushInterface.getRegistrationID(activity);
        assertFalse(registrationId.isEmpty());
        assertEquals(registrationId, backend.jPushKey("supplier_a"));
        // A successful login closes the login screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsToastAndStays() {
        pointAppAtBackend();
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, "supplier_a", "wrong");
        activity.findViewById(R.id.btn_login).performClick();
        // The button is disabled at once on click, while the request is still pending.
        assertFalse(activity.findViewById(R.id.btn_login).isEnabled());

        waitFor("the failure toast", () -> "登入失败。".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The failure turns the button back on so the user can try again.
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
        assertFalse(activity.isFinishing());
        // A failed login sends no registration id.
        assertNull(backend.jPushKey("supplier_a"));
    }

    @Test
    public void loginBeforeThePushIdIsKnownSaysSoAndStays() throws Exception {
        pointAppAtBackend();
        final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // the push service has not given the device an id yet
        PreferenceHelper.getInstance(activity).putString("registrationId", "");
        set("cn.jpush.android.api.JPushInterface", "registrationId", "");
        type(activity, "supplier_a", "a123456");
        activity.findViewById(R.id.btn_login).performClick();

        // The login must stop at this message: no activity starts and the button is usable again.
        waitFor("the message", () -> "推送服务尚未就绪，请稍后再登入。".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.findViewById(R.id.btn_login).isEnabled());
        assertFalse(activity.isFinishing());
    }

    /**
     * Fills both fields directly, without sending any key events.
     */
    private static void type(Activity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(user);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
    }
}
