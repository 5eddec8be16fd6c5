/*
 * Checks WebsiteSelectActivity. It fills three site URL fields from the database with the PR site
 * selected, and on confirm it saves the edited, newly selected site and finishes. The saved models
 * are then read back through WebsiteManager. CU alone must be selected and carry the backend's
 * URL, and ApiConfig.UrlHolder.url must hold that URL too.
 */
package adtv.ilinkedtech.com.acts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adtv.ilinkedtech.com.AppTestBase;
import adtv.ilinkedtech.com.R;
import adtv.ilinkedtech.com.bean.WebsiteInfoModel;
import adtv.ilinkedtech.com.consts.ApiConfig;
import adtv.ilinkedtech.com.website.WebsiteManager;

import android.widget.EditText;
import android.widget.RadioButton;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class WebsiteSelectActivityTest extends AppTestBase {

    @Test
    public void loadsThreeSitesAndSavesTheEditedSelectedOne() {
        final WebsiteSelectActivity activity = Robolectric.buildActivity(WebsiteSelectActivity.class).setup().get();
        final EditText pr = activity.findViewById(R.id.et_pr_url);
        final EditText de = activity.findViewById(R.id.et_de_url);
        final EditText cu = activity.findViewById(R.id.et_cu_url);
        // All three lengths are checked because the fields fill only after the load completes.
        waitFor("the sites from the database", () -> pr.length() > 0 && de.length() > 0 && cu.length() > 0);
        assertEquals("https://www.store.example", pr.getText().toString());
        assertEquals("https://test.backend.example:444", de.getText().toString());
        assertEquals("https://test.backend.example", cu.getText().toString());
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_pr_url)).isChecked());

        // the fields are bound to the sites only once the load has completed: type until the edit is taken
        final String url = backend.url();
        // The URL is typed again on each check, and only when the field differs, until the
        // activity logs the update. A text set before the fields are bound is not taken up.
        waitFor("the edit to reach the site", () -> {
            if (!url.equals(cu.getText().toString())) {
                cu.setText(url);
            }
            // The log line for this exact URL is the only sign that the edit has reached the CU
            // site model.
            return ShadowLog.getLogsForTag("WebsiteSelectActivity").stream().anyMatch(log -> log.msg.equals("cu url update : " + url));
        });
        // CU must be selected before confirm, because confirm saves whichever site is checked.
        activity.findViewById(R.id.rb_cu_url).performClick();
        activity.findViewById(R.id.bt_confirm_website).performClick();
        waitFor("the screen to close", activity::isFinishing);

        // Keying by site makes the checks independent of the models' order. A duplicate site would
        // make the size fall below 3.
        Map<String, WebsiteInfoModel> sites = new HashMap<>();
        for (WebsiteInfoModel model : WebsiteManager.getInstance().getWebsiteModels()) {
            sites.put(model.getSite(), model);
        }
        assertEquals(3, sites.size());
        assertEquals(url, sites.get("CU").getUrl());
        assertTrue(sites.get("CU").getIsSelected());
        assertEquals(false, sites.get("PR").getIsSelected());
        assertEquals(false, sites.get("DE").getIsSelected());
        // Confirm also sets the app's current URL, not only the stored model.
        assertEquals(url, ApiConfig.UrlHolder.url);
    }
}
