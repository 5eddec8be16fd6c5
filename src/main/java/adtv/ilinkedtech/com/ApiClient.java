/*
 * Wraps the shared OkHttpClient for form posts, JSON posts and file downloads. post and postJson
 * build a body and go through send, which calls onStart on the caller's thread and then hands call
 * a Reply that reads the body as text. download hands call a Reply with no body, so the request
 * becomes a GET, and that Reply writes the body to a file. call resolves the url, builds and
 * enqueues the request, lets the Reply read a 2xx body on OkHttp's thread, and posts the result or
 * any failure to the main looper. Calls share only the static token fields and the base url that
 * resolveUrl reads.
 */
package adtv.ilinkedtech.com;

import adtv.ilinkedtech.com.consts.ApiConfig;
import adtv.ilinkedtech.com.network.DownloadCallback;
import adtv.ilinkedtech.com.network.DownloadRequest;
import adtv.ilinkedtech.com.util.Logger;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the app's requests through the OkHttpClient that MainApp installs in OkHttpUtils. Every
 * callback except onStart runs on the main thread, so callers may touch views there.
 */
public class ApiClient {

    private static final String TAG = ApiClient.class.getSimpleName();
    /**
     * Used only by postJson; because the charset is utf-8, the JSON string is encoded as UTF-8 in
     * the body.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Connect timeout; MainApp gives read and write twice this.
     */
    public static int timeoutSeconds = 15;

    /**
     * Last fallback for the login token. It is empty, so a missing login still counts as missing.
     */
    public static final String DEFAULT_TOKEN = "";

    /**
     * Token of the last login; PreferenceHelper keeps it in step with its stored copy.
     */
    public static String customToken;

    /**
     * Posts params as a form body. headers may be null.
     */
    public static void post(String url, Map<String, String> headers, Map<String, String> params, DownloadCallback callback) {
        // Null or empty params still give a non-null, empty form body, so call sends a POST and
        // not a GET.
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
        }
        send(url, headers, form.build(), callback);
    }

    /**
     * Posts json as an application/json body. headers may be null.
     */
    public static void postJson(String url, Map<String, String> headers, String json, DownloadCallback callback) {
        send(url, headers, RequestBody.create(JSON, json), callback);
    }

    /**
     * Fetches url and writes the body to request.directory + request.fileName, making the
     * directory when needed.
     */
    public static void download(String url, final DownloadRequest request) {
        // A null body makes call issue a GET, and null headers mean the download carries no extra
        // headers.
        call(url, null, null, new Reply() {
            @Override
            public Runnable read(ResponseBody body, final int code) throws IOException {
                // writeBody runs on OkHttp's thread, so the disk write stays off the main thread;
                // an IOException it throws reaches call's catch and becomes request.onFailure with
                // the HTTP code.
                final File file = writeBody(body, request);
                return new Runnable() {
                    @Override
                    public void run() {
                        request.onSuccess(file, code);
                    }
                };
            }

            @Override
            public void fail(Exception e, int code) {
                request.onFailure(e, code);
            }
        });
    }

    /**
     * onStart runs synchronously before anything else, even when the url turns out to be invalid
     * and the failure is reported moments later.
     */
    private static void send(String url, Map<String, String> headers, RequestBody body, final DownloadCallback callback) {
        callback.onStart();
        call(url, headers, body, new Reply() {
            @Override
            public Runnable read(ResponseBody body, final int code) throws IOException {
                // The whole body is read as a string here, before the finally block in call closes
                // the response.
                final String content = body.string();
                return new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(content, code);
                    }
                };
            }

            @Override
            public void fail(Exception e, int code) {
                callback.onError(e, code);
            }
        });
    }

    /**
     * What a call does with its answer: read runs on OkHttp's thread for a 2xx answer and returns
     * what then runs on the main thread; fail runs on the main thread for any other answer or a
     * failure (code 0).
     */
    private interface Reply {
        Runnable read(ResponseBody body, int code) throws IOException;

        void fail(Exception e, int code);
    }

    /**
     * A POST of body, or a GET when body is null.
     */
    private static void call(String url, Map<String, String> headers, RequestBody body, final Reply reply) {
        // Builder.url rejects an unparseable url with IllegalArgumentException, and header can
        // reject illegal characters the same way; either failure is reported as code 0 through the
        // main thread instead of being thrown to the caller.
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(resolveUrl(url));
            if (body != null) {
                builder.post(body);
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // A header without a value cannot be sent, so it is left out.
                    if (header.getValue() != null) {
                        builder.header(header.getKey(), header.getValue());
                    }
                }
            }
            request = builder.build();
        } catch (IllegalArgumentException e) {
            fail(reply, e, 0);
            return;
        }
        Logger.debug(TAG, request.method() + " : " + request.url());

        // Timeouts and any interceptors come from the client held by OkHttpUtils; enqueue returns
        // at once and the callbacks run on OkHttp's thread.
        OkHttpUtils.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Code 0 tells a network failure apart from an HTTP error, which carries the real
                // status.
                fail(reply, e, 0);
            }

            @Override
            public void onResponse(Call call, Response response) {
                int code = response.code();
                try {
                    // isSuccessful covers 200 to 299; a 404, for example, reaches the caller as an
                    // IOException "HTTP 404" with code 404.
                    if (!response.isSuccessful()) {
                        fail(reply, new IOException("HTTP " + code), code);
                        return;
                    }
                    // Only the Runnable returned by read is posted, so the parsing work itself
                    // never runs on the main thread.
                    runOnMain(reply.read(response.body(), code));
                } catch (IOException e) {
                    fail(reply, e, code);
                } finally {
                    // Runs on every path, including the early return for a non-2xx code, so the
                    // connection is released; both Replies have finished with the body by then.
                    response.close();
                }
            }
        });
    }

    /**
     * A url without a scheme is a path on the current site, e.g. "/iCan/a" with
     * "https://site.example/" gives "https://site.example/iCan/a".
     */
    private static String resolveUrl(String url) {
        // HttpUrl.parse gives null for anything without an http or https scheme, so only full urls
        // pass through unchanged.
        if (HttpUrl.parse(url) != null) {
            return url;
        }
        // The base url is read on every call, so a changed site applies from the next request.
        String base = ApiConfig.UrlHolder.url;
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        String path = url;
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return base + "/" + path;
    }

    private static File writeBody(ResponseBody body, DownloadRequest request) throws IOException {
        File dir = new File(request.directory);
        // An existing directory is reused; when mkdirs fails, the IOException ends as
        // request.onFailure.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, request.fileName);
        InputStream in = body.byteStream();
        // FileOutputStream truncates a file of the same name, so an earlier download is
        // overwritten; the input stream is closed with the response in call.
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int count;
            // Copies in 8192-byte chunks until read returns -1 at the end of the body.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * The error is logged on the calling thread, and only reply.fail is moved to the main thread.
     */
    private static void fail(final Reply reply, final Exception e, final int code) {
        Logger.error(TAG, "request failed : " + e.getMessage());
        runOnMain(new Runnable() {
            @Override
            public void run() {
                reply.fail(e, code);
            }
        });
    }

    private static void runOnMain(Runnable runnable) {
        // A Handler on the main looper accepts posts from any thread, so both success and failure
        // paths can use it.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
