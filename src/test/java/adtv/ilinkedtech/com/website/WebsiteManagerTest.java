/*
 * Tests WebsiteManager's three stored sites, PR, DE and CU, of which one is selected, and how
 * initWebsiteSetting puts the selected site's URL into ApiConfig.UrlHolder.url. store() rewrites
 * every row's URL and selection through saveWebsiteModels, and stored() prints the rows in a fixed
 * order. The first test covers the defaults and a store with two sites selected; the second covers
 * a pending URL reset, which restores the default PR and DE URLs and keeps CU's URL and the
 * selection.
 */
package adtv.ilinkedtech.com.website;

import static org.junit.Assert.assertEquals;

import adtv.ilinkedtech.com.AppTestBase;
import adtv.ilinkedtech.com.bean.WebsiteInfoModel;
import adtv.ilinkedtech.com.consts.ApiConfig;
import adtv.ilinkedtech.com.database.DatabaseManager;

import java.util.List;

import org.junit.Test;

public class WebsiteManagerTest extends AppTestBase {
    /**
     * The default URLs that the first run stores and that a reset brings back for PR and DE.
     */
    private static final String PR = "https://www.store.example";
    private static final String DE = "https://test.backend.example:444";
    private static final String CU = "https://test.backend.example";

    @Test
    public void firstRunDefaultsAndSeveralSelectedStartOver() {
        // MainApp's start found no active site and stored the defaults
        assertEquals("PR=" + PR + "* DE=" + DE + " CU=" + CU, stored());
        assertEquals(PR, ApiConfig.UrlHolder.url);

        store("PR CU", "https://pr.example", "https://de.example", "https://cu.example");
        WebsiteManager.getInstance().initWebsiteSetting();
        // Two sites selected at once is treated like no valid selection: all three rows return to
        // their defaults, with PR selected.
        assertEquals("PR=" + PR + "* DE=" + DE + " CU=" + CU, stored());
        assertEquals(PR, ApiConfig.UrlHolder.url);
    }

    @Test
    public void urlResetRestoresPrAndDeAndKeepsTheSelectedSite() {
        WebsiteManager manager = WebsiteManager.getInstance();
        manager.initWebsiteSetting(); // takes the reset left pending since the process started

        store("PR", "https://pr.example", "https://de.example", "https://cu.example");
        manager.initWebsiteSetting();
        // With no reset pending, the selected PR row's stored URL is used as it is.
        assertEquals("https://pr.example", ApiConfig.UrlHolder.url);

        manager.markUrlResetPending();
        manager.initWebsiteSetting();
        assertEquals(PR, ApiConfig.UrlHolder.url);
        // what is stored, not the database session's cached rows
        DatabaseManager.getInstance().getDaoSession().getWebsiteInfoEntityDao().detachAll();
        // CU's custom URL is left alone by the reset, and PR stays selected.
        assertEquals("PR=" + PR + "* DE=" + DE + " CU=https://cu.example", stored());
        manager.initWebsiteSetting();
        // Another init with no new reset pending leaves the PR default in place.
        assertEquals(PR, ApiConfig.UrlHolder.url);

        store("CU", "https://pr.example", "https://de.example", "https://cu.example");
        manager.markUrlResetPending();
        manager.initWebsiteSetting();
        // With CU selected, the reset keeps both the selection and CU's custom URL.
        assertEquals("https://cu.example", ApiConfig.UrlHolder.url);
    }

    /** Stores the three sites' URLs, with the named sites selected. */
    private static void store(String selected, String pr, String de, String cu) {
        WebsiteManager manager = WebsiteManager.getInstance();
        List<WebsiteInfoModel> models = manager.getWebsiteModels();
        for (WebsiteInfoModel model : models) {
            // contains() lets one string such as "PR CU" select several sites at once.
            model.setIsSelected(selected.contains(model.getSite()));
            // Any site that is not PR or DE gets the cu argument.
            model.setUrl(model.getSite().equals("PR") ? pr : model.getSite().equals("DE") ? de : cu);
        }
        manager.saveWebsiteModels(models);
    }

    /** The stored sites as "SITE=url" in PR, DE, CU order, the selected one marked with *. */
    private static String stored() {
        StringBuilder out = new StringBuilder();
        for (String site : new String[] {"PR", "DE", "CU"}) {
            for (WebsiteInfoModel model : WebsiteManager.getInstance().getWebsiteModels()) {
                if (model.getSite().equals(site)) {
                    // The space goes only between entries, and a site with no row is left out.
                    out.append(out.length() > 0 ? " " : "").append(site).append('=').append(model.getUrl())
                            .append(model.getIsSelected() ? "*" : "");
                }
            }
        }
        return out.toString();
    }
}
