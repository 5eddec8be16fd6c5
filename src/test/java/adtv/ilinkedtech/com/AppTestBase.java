package adtv.ilinkedtech.com;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adtv.ilinkedtech.com.bean.LoginInfoBean;
import adtv.ilinkedtech.com.bean.WebsiteInfoModel;
import adtv.ilinkedtech.com.consts.WebsiteEnum;
import adtv.ilinkedtech.com.network.DownloadCallback;
import adtv.ilinkedtech.com.util.JsonUtil;
import adtv.ilinkedtech.com.website.WebsiteManager;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendStub;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs each test against a fresh back-end stand-in on a loopback port, and clears the app's
 * process-wide singletons afterwards, since Robolectric keeps static state between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected BackendStub backend;

    @Before
    public void startBackend() throws IOException {
        // Port 0 lets the stub take any free loopback port, so no fixed port can already be in
        // use.
        backend = BackendStub.start(0);
    }

    @After
    public void resetProcess() throws Exception {
        // Stopped first so that no request from the next test can reach this stub.
        backend.stop();
        // Each static field is set to null so that state held by one test does not carry into the
        // next.
        clear("adtv.ilinkedtech.com.database.DatabaseManager", "instance");
        clear("adtv.ilinkedtech.com.website.WebsiteManager", "instance");
        clear("adtv.ilinkedtech.com.image.PreferenceHelper", "instance");
        clear("adtv.ilinkedtech.com.util.ToastUtil", "toast");
        clear("adtv.ilinkedtech.com.MainApp", "loginInfo");
        clear("adtv.ilinkedtech.com.ApiClient", "customToken");
        clear("org.greenrobot.eventbus.EventBus", "defaultInstance");
        set("adtv.ilinkedtech.com.website.WebsiteManager", "urlResetPending", true);
        set("cn.jpush.android.api.JPushInterface", "registrationId", "");
        set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
    }

    private static void clear(String className, String field) throws Exception {
        set(className, field, null);
    }

    /**
     * Writes a static field by reflection, opening private access first; the null receiver in
     * f.set only works for static fields.
     */
    protected static void set(String className, String field, Object value) throws Exception {
        Field f = Class.forName(className).getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Points the app at the stand-in as the website screen does: the CU site gets its URL and is
     * the only one selected; the app then reads it back as its active site.
     */
    protected void pointAppAtBackend() {
        // The list is edited in place and saved before initWebsiteSetting, which then reads the
        // saved choice back as the active site.
        WebsiteManager manager = WebsiteManager.getInstance();
        List<WebsiteInfoModel> models = manager.getWebsiteModels();
        for (WebsiteInfoModel model : models) {
            // Every other site is deselected, so exactly one stays selected.
            boolean custom = WebsiteEnum.getWebsiteEnum(model.getSite()) == WebsiteEnum.WEB_CU;
            model.setIsSelected(custom);
            if (custom) {
                model.setUrl(backend.url());
            }
        }
        manager.saveWebsiteModels(models);
        manager.initWebsiteSetting();
    }

    /**
     * Logs in at the stand-in and keeps the answer where LoginActivity keeps it.
     */
    protected void loggedIn(String user, String password) {
        Map<String, String> form = new HashMap<>();
        form.put("j_username", user);
        form.put("j_password", password);
        LoginInfoBean login = JsonUtil.fromJson(
                answer(callback -> ApiClient.post(backend.url() + "/iCan/j_spring_security", null, form, callback)),
                LoginInfoBean.class);
        // User and password come from the arguments and are set before the bean is saved and made
        // current.
        login.setUserName(user);
        login.setPassword(password);
        LoginInfoBean.saveLoginInfo(login);
        MainApp.setLoginInfo(login);
    }

    /**
     * Sends a request through the app's ApiClient and returns the body of its 2xx answer.
     */
    protected static String answer(Consumer<DownloadCallback> request) {
        // A one-element array, because the anonymous callback can only change a final local
        // through its contents.
        String[] body = new String[1];
        request.accept(new DownloadCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onError(Exception e, int requestCode) {
                // If onError runs on the main looper inside waitFor, this Error passes unchanged
                // through waitFor's catch of Exception and fails the test.
                throw new AssertionError(e);
            }

            @Override
            public void onSuccess(String content, int requestCode) {
                body[0] = content;
            }
        });
        // A 2xx answer with a null body never satisfies this condition and ends in a timeout.
        waitFor("the answer", () -> body[0] != null);
        return body[0];
    }

    /**
     * Runs the main looper until the condition holds; background answers reach it by posting.
     */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        // A ten-second deadline measured by the wall clock, since the answers come from network
        // threads.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                // Runs the tasks already posted to the main looper, so callbacks posted from
                // network threads execute here before the check.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                // Fails with the named condition once the deadline has passed; the condition is
                // checked first, so a last success still counts.
                assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
                // A short sleep gives the network threads time to post their answers before the
                // looper runs again.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // Checked exceptions from the condition or the sleep become an assertion failure; the
            // AssertionError from assertTrue is not an Exception, so it passes through.
            throw new AssertionError(e);
        }
    }

    /**
     * The visible texts under a view, in layout order, one per line.
     */
    protected static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collectTexts(view, out);
        return out.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out so that blank views add no empty lines.
            if (text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
