/*
 * A caller builds a client, registers a Response, then calls getWebServicenot. The request runs on
 * OkHttp's dispatcher threads, the body is read there, and delivery is posted to the activity's UI
 * thread. Each call makes one independent request, with no retry and no way to cancel it.
 */
package com.veltetra.covid19.Server;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Fetches a URL off the UI thread and hands the body of a successful response to the registered
 * Response on the activity's UI thread. A failure or an error status is logged and calls nothing.
 * <p>
 * The JVM system property covid19.server (for example http://127.0.0.1:8137), when set, takes the
 * place of the scheme, host and port of every URL fetched.
 */
public class WebServiceClient {
    private static final String TAG = "WebServiceClient";
    /**
     * A single static client serves every instance, so all requests share one connection pool and
     * one set of threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    private final AppCompatActivity activity;
    /**
     * Read when the response arrives, not when the request starts, so whichever listener is
     * registered at that moment is the one called.
     */
    private Response listener;

    /** params would be a request's form fields; no GET request sends them. */
    public WebServiceClient(AppCompatActivity activity, Map<String, String> params) {
        this.activity = activity;
    }

    public void registerListener(Response listener) {
        this.listener = listener;
    }

    /**
     * method is the request method in Volley's numbering, where 0 is GET, the one that every
     * caller uses.
     */
    public void getWebServicenot(int method, String url) {
        // url must be an absolute http or https URL, because HttpUrl.parse returns null for
        // anything else.
        HttpUrl target = HttpUrl.parse(url);
        String server = System.getProperty("covid19.server");
        if (server != null) {
            HttpUrl base = HttpUrl.parse(server);
            target = target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        // enqueue returns at once, and one of the two callbacks runs later on an OkHttp worker
        // thread.
        client.newCall(new Request.Builder().url(target).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "request failed: " + call.request().url(), e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                try {
                    // isSuccessful means a 2xx status, so a 404 or a 500 reaches no listener.
                    if (!response.isSuccessful()) {
                        Log.e(TAG, "HTTP " + response.code() + ": " + call.request().url());
                        return;
                    }
                    // string() reads the whole body on this worker thread, so no network work
                    // reaches the UI thread and the response can be closed right after.
                    final String body = response.body().string();
                    // The body is passed as a final local so that the UI-thread task can use it
                    // after the response has been closed.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listener.gotoGetResponse(body);
                        }
                    });
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early return for an error status.
                    response.close();
                }
            }
        });
    }
}
