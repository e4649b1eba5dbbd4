/*
 * A base class for app tests. Before each test it makes sure covid19.server names a running local
 * news server, which WebServiceClient then uses in place of the host of every URL, and after each
 * test it puts that value back. The static helpers drive the Robolectric UI. waitFor runs the main
 * looper while OkHttp threads answer, and click performs a click and runs the work it queued.
 * startHome and startNext launch activities, with startHome also waiting until the posts are
 * shown.
 */
package com.veltetra.covid19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;
import com.veltetra.covid19.Controller.Home.Home;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app in Robolectric against the stand-in news server of stubs/, which it starts once
 * per JVM unless the property covid19.server already names a server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * The server address in force at the start of this test, restored once the test ends.
     */
    private String standIn;

    @Before
    public void startServer() throws Exception {
        // Locking on System.class stops two test classes in one JVM from both starting a server.
        // The property itself records that a server is up.
        synchronized (System.class) {
            if (System.getProperty("covid19.server") == null) {
                // The port is chosen here and passed to the script, so the script must listen on
                // the port given as its first argument.
                int port = freePort();
                // Output and errors both go to target/news-server.log, where a failed start can be
                // inspected. The target directory must already exist or start throws.
                Process server = new ProcessBuilder("python3", "stubs/news_server.py", "" + port)
                        .redirectOutput(new File("target/news-server.log")).redirectErrorStream(true).start();
                // The process lives for the whole JVM rather than for one test. The shutdown hook
                // kills it on exit.
                Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
                // Polls every 50 ms for up to 10 seconds until a TCP connect succeeds. It rethrows
                // the connect error when the deadline passes or the process has exited.
                long end = System.currentTimeMillis() + 10000;
                while (true) {
                    try (Socket ignored = new Socket("127.0.0.1", port)) {
                        break;
                    } catch (java.io.IOException e) {
                        if (System.currentTimeMillis() > end || !server.isAlive()) throw e;
                        Thread.sleep(50);
                    }
                }
                // Set only after the port accepts connections, so no request is sent before the
                // server is ready.
                System.setProperty("covid19.server", "http://127.0.0.1:" + port);
            }
        }
        // Read after the block, so it holds either the server just started or an address that was
        // set before the tests ran.
        standIn = System.getProperty("covid19.server");
        // A device build's manifest merger starts Picasso's provider; Robolectric does not.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** A test may point covid19.server elsewhere; the next one starts on the stand-in again. */
    @After
    public void backToStandIn() {
        // Until this runs, a test that set the property by hand redirects every request in the
        // JVM.
        System.setProperty("covid19.server", standIn);
    }

    /** A server on 127.0.0.1 that answers every request with the status and body, counting them. */
    public static HttpServer serve(int status, String body, AtomicInteger asked) throws java.io.IOException {
        // Port 0 lets the system pick a free port. Callers read it back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows, since 0 would mean chunked
            // encoding. So an empty body sends no content at all.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            // Counted only after the exchange is closed, so a test that waits on the count also
            // knows the reply has been sent.
            asked.incrementAndGet();
        });
        server.start();
        return server;
    }

    /** A port on 127.0.0.1 that nothing listens on. */
    public static int freePort() throws java.io.IOException {
        // Port 0 makes the system choose. The socket closes on return, leaving the port unused but
        // not reserved.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the UI thread until the condition holds, as responses arrive from other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // idle runs every task queued on the main looper, including runOnUiThread posts that
            // OkHttp threads have already made.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The condition is checked before the deadline on each round, so it is tested at least
            // once. After 10 seconds the test fails.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static void click(View view) {
        // performClick returns false when the view has no click listener, so this assert catches a
        // view that was never wired.
        assertTrue(view.performClick());
        // Runs any work the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends View> T find(Activity activity, int id) {
        // Returns null when the id is absent. The cast to T is unchecked, so a wrong type fails
        // where the caller assigns the result.
        return activity.findViewById(id);
    }

    public static String text(View view) {
        // Throws ClassCastException for a view that is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /** The chooser that a share icon starts, offering the URL as plain text. */
    public static void assertShares(Intent chooser, String url) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Home started as the launcher starts it, once its list holds the server's posts. */
    public static Home startHome() {
        // setup() runs create, start, postCreate, resume and visible, as a real launch does.
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        waitFor(() -> {
            RecyclerView list = home.findViewById(R.id.recyclerView_home);
            // The list counts as filled once it has an adapter and at least one laid-out row. A
            // list that is not found yet keeps the wait going rather than failing.
            return list != null && list.getAdapter() != null && list.getChildCount() > 0;
        });
        return home;
    }

    /** Starts the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T startNext(Activity from, Class<T> type) throws Exception {
        // Returns null when nothing was started, which the assert then reports.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        // The class to build comes from the intent's component, so type only casts the result.
        // Class.forName may throw, which is why the method declares Exception.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent)
                .setup().get();
    }
}
