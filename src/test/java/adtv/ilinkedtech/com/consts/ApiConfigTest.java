/*
 * Tests ApiConfig's static URL handling. normalizeUrl trims the URL, drops spaces and leaves
 * exactly one trailing slash. buildUrl also removes the iCan path segment. switchEnvironment sets
 * baseUrl according to environment. The static fields are captured for each test and written back
 * afterwards. WebsiteEnum lookup matches site codes exactly and returns null for unknown codes or
 * null.
 */
package adtv.ilinkedtech.com.consts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

public class ApiConfigTest {
    /**
     * JUnit creates an instance per test method, so these initialisers capture the static values
     * before each test changes them.
     */
    private final String baseUrl = ApiConfig.baseUrl;
    private final String customBaseUrl = ApiConfig.customBaseUrl;
    private final String environment = ApiConfig.environment;

    @After
    public void restore() {
        ApiConfig.baseUrl = baseUrl;
        ApiConfig.customBaseUrl = customBaseUrl;
        ApiConfig.environment = environment;
    }

    @Test
    public void urlNormalising() {
        assertEquals("https://a.example/", ApiConfig.normalizeUrl(" https://a.example "));
        // The space inside the host is removed and "x///" collapses to "x/".
        assertEquals("https://a.example/x/", ApiConfig.normalizeUrl("https://a.exa mple/x///"));
        assertEquals("https://a.example/x/", ApiConfig.normalizeUrl("https://a.example/x/"));
        // Removing "iCan/" leaves the host with its slash. With "iCan/api//" the result is
        // "/api/".
        assertEquals("https://a.example/", ApiConfig.buildUrl("https://a.example/iCan/"));
        assertEquals("https://a.example/api/", ApiConfig.buildUrl("https://a.example/iCan/api//"));
        // With nothing switched, baseUrl holds its default value.
        assertEquals("https://api.example/iCan/", ApiConfig.baseUrl);
    }

    @Test
    public void environmentSwitch() {
        // The custom URL is normalised when switched to, so "iCan//" ends up with one slash.
        ApiConfig.customBaseUrl = "https://custom.example/iCan//";
        ApiConfig.environment = "custom";
        ApiConfig.switchEnvironment();
        assertEquals("https://custom.example/iCan/", ApiConfig.baseUrl);

        // "Dev" in mixed case selects the default API URL.
        ApiConfig.environment = "Dev";
        ApiConfig.switchEnvironment();
        assertEquals("https://api.example/iCan/", ApiConfig.baseUrl);

        // For "PROD", switchEnvironment leaves a baseUrl set beforehand unchanged.
        ApiConfig.baseUrl = "https://kept.example/";
        ApiConfig.environment = "PROD";
        ApiConfig.switchEnvironment();
        assertEquals("https://kept.example/", ApiConfig.baseUrl);
    }

    @Test
    public void websiteLookupBySite() {
        assertEquals(WebsiteEnum.WEB_PR, WebsiteEnum.getWebsiteEnum("PR"));
        assertEquals(WebsiteEnum.WEB_DE, WebsiteEnum.getWebsiteEnum("DE"));
        assertEquals(WebsiteEnum.WEB_CU, WebsiteEnum.getWebsiteEnum("CU"));
        assertEquals(WebsiteEnum.WEB_TE, WebsiteEnum.getWebsiteEnum("TE"));
        // Lowercase "de" is not found, so the lookup is case-sensitive.
        assertNull(WebsiteEnum.getWebsiteEnum("de"));
        assertNull(WebsiteEnum.getWebsiteEnum("XX"));
        assertNull(WebsiteEnum.getWebsiteEnum(null));
    }
}
