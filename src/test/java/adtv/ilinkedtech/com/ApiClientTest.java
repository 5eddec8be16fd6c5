package adtv.ilinkedtech.com;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import adtv.ilinkedtech.com.image.ImageLoader2;
import adtv.ilinkedtech.com.network.AuthHeaders;
import adtv.ilinkedtech.com.network.DownloadCallback;
import adtv.ilinkedtech.com.util.FileUtil;
import adtv.ilinkedtech.com.util.UrlHasher;

import android.widget.ImageView;

import backend.BackendStub;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * ApiClient as the app calls it: image downloads through ImageLoader2, and posts that fail.
 */
public class ApiClientTest extends AppTestBase {

    @Test
    public void downloadAndLoadKeepsTheServedImageInTheDownloadDirectory() throws Exception {
        String url = backend.url() + "/img/front.png";
        byte[] png;
        try (InputStream in = new URL(url).openStream()) {
            png = in.readAllBytes();
        }
        // The loader's file name is the URL's MD5 hash plus .jpg, even though the server sends a
        // PNG.
        File file = new File(FileUtil.getDownloadDirectory() + UrlHasher.hash(url) + ".jpg");
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // Gives the view a 160 by 100 size before the image is loaded into it.
        view.layout(0, 0, 160, 100);

        ImageLoader2.downloadAndLoad(url, view);
        waitFor("the image in the view", () -> view.getDrawable() != null);
        assertArrayEquals(png, Files.readAllBytes(file.toPath()));

        // A path the server does not have, and a server that is gone: no file is written.
        String missing = backend.url() + "/img/missing.jpg";
        // Starting a stub and then stopping it leaves a loopback URL with nothing listening, so
        // that request fails to connect.
        BackendStub gone = BackendStub.start(0);
        String unreachable = gone.url() + "/img/gone.png";
        gone.stop();
        ImageLoader2.downloadAndLoad(missing, view);
        ImageLoader2.downloadAndLoad(unreachable, view);
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        // No change in the view marks a failed download, so the test waits until OkHttp's
        // dispatcher has no running or queued call.
        waitFor("both downloads to end", () -> dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0);
        assertFalse(new File(FileUtil.getDownloadDirectory() + UrlHasher.hash(missing) + ".jpg").exists());
        assertFalse(new File(FileUtil.getDownloadDirectory() + UrlHasher.hash(unreachable) + ".jpg").exists());
    }

    /**
     * A path without a scheme goes to the site the website setting chose; a refusal reaches onError with its
     * status, not onSuccess; no headers (AuthHeaders before a login) or a header without a value
     * are sent without failing the request.
     */
    @Test
    public void aRefusedPostReachesOnErrorWithItsStatus() {
        pointAppAtBackend();
        List<String> calls = Collections.synchronizedList(new ArrayList<>());
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onError(Exception e, int requestCode) {
                assertNotNull(e);
                calls.add("error " + requestCode);
            }

            @Override
            public void onSuccess(String content, int requestCode) {
                calls.add("success " + requestCode);
            }
        };
        // No login has happened yet, so there are no headers to send.
        assertNull(AuthHeaders.getAuthHeaders());
        ApiClient.postJson("/iCan/vehicleSales/supplier/findUnprocessOrders", AuthHeaders.getAuthHeaders(), "{}", callback);
        waitFor("the first answer", () -> calls.size() == 2);
        // onStart comes first and the 401 reaches onError with its status as requestCode; the list
        // holds exactly two entries, so onSuccess was not called.
        assertEquals("[start, error 401]", calls.toString());

        calls.clear();
        Map<String, String> headers = new HashMap<>();
        // A header whose value is null must not stop the request from being sent.
        headers.put("X-USERNAME", null);
        ApiClient.post("iCan/no/such/path", headers, null, callback);
        waitFor("the second answer", () -> calls.size() == 2);
        assertEquals("[start, error 404]", calls.toString());
    }
}
