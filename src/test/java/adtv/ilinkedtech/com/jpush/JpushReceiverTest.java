/*
 * Checks that a registration broadcast, sent the way the push service sends it, leaves its id
 * under "registrationId" in PreferenceHelper, and that a later broadcast with an empty id keeps
 * the stored value; register builds and delivers each broadcast and runs the main looper before
 * the test reads the preference.
 */
package adtv.ilinkedtech.com.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import adtv.ilinkedtech.com.AppTestBase;
import adtv.ilinkedtech.com.image.PreferenceHelper;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class JpushReceiverTest extends AppTestBase {

    @Test
    public void registrationBroadcastStoresItsId() {
        Application app = RuntimeEnvironment.getApplication();
        register(app, "1a0018970a8c6a1f2b4");
        assertEquals("1a0018970a8c6a1f2b4", PreferenceHelper.getInstance(app).getString("registrationId"));

        // an empty id leaves the stored one
        register(app, "");
        assertEquals("1a0018970a8c6a1f2b4", PreferenceHelper.getInstance(app).getString("registrationId"));
    }

    /** Sends the broadcast as the push service does. */
    private static void register(Application app, String id) {
        Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", id);
        // The category and the package are both the app's own package name, and setPackage limits
        // delivery to receivers in that package.
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        app.sendBroadcast(intent);
        // Runs the tasks queued on the main looper, where the receiver is dispatched, so the
        // assertion that follows sees what the receiver stored.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
