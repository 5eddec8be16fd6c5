/*
 * Round-trips a login through LoginInfoBean's preferences. The password and value are stored
 * encrypted with AesCrypto under a fixed key, and getLoginInfo returns them decrypted along with
 * the user name. The status is not kept. Saving with an empty user name leaves no login to read,
 * and saving null throws IllegalArgumentException.
 */
package adtv.ilinkedtech.com.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import adtv.ilinkedtech.com.AppTestBase;
import adtv.ilinkedtech.com.image.PreferenceHelper;
import adtv.ilinkedtech.com.util.AesCrypto;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LoginInfoBeanTest extends AppTestBase {

    @Test
    public void savedLoginRoundTrip() {
        LoginInfoBean bean = new LoginInfoBean();
        bean.setUserName("supplier_a");
        bean.setPassword("a123456");
        bean.setValue("0f3c9a");
        bean.setStatus("Success");
        LoginInfoBean.saveLoginInfo(bean);

        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        // The stored text is compared with a second encryption of the same input. This only holds
        // if encryptString gives the same output for the same key and text.
        assertEquals(AesCrypto.encryptString("ishop-supplier", "a123456"), prefs.getString("password"));
        assertEquals(AesCrypto.encryptString("ishop-supplier", "0f3c9a"), prefs.getString("value"));
        LoginInfoBean saved = LoginInfoBean.getLoginInfo();
        assertEquals("supplier_a", saved.getUserName());
        assertEquals("a123456", saved.getPassword());
        assertEquals("0f3c9a", saved.getValue());
        // The status set before saving is not restored.
        assertNull(saved.getStatus());

        // without a user name there is no saved login
        bean.setUserName("");
        // Saving a bean with an empty name makes getLoginInfo return null afterwards, even though
        // a full login was saved before.
        LoginInfoBean.saveLoginInfo(bean);
        assertNull(LoginInfoBean.getLoginInfo());
        assertThrows(IllegalArgumentException.class, () -> LoginInfoBean.saveLoginInfo(null));
    }
}
