/*
 * Drives the Resources tab of Home and its section picker dialog. openResources clicks the tab and
 * waits until the WebView has loaded the first section's address. openSections then opens the
 * picker and waits for its five rows, and the tests read the rows, the header and the loaded URL
 * through the small helpers. A picked section is remembered, so the next dialog marks it.
 */
package com.veltetra.covid19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.veltetra.covid19.Controller.Home.Home;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ResourcesTest extends AppTestCase {
    static final String FIRST_URL = "https://covid-news.example/resources-by-country/";

    static Home openResources() {
        Home home = startHome();
        click(find(home, R.id.ll_resources));
        // The page loads asynchronously, so the wait covers both the WebView existing and its last
        // loaded URL being the first section's.
        waitFor(() -> find(home, R.id.webview) != null && FIRST_URL.equals(url(home)));
        return home;
    }

    static String url(Home home) {
        return shadowOf((WebView) find(home, R.id.webview)).getLastLoadedUrl();
    }

    static String header(Home home) {
        return text(find(home, R.id.tv_name));
    }

    static Dialog openSections(Home home) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(find(home, R.id.iv_Sections));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Comparing the latest dialog before and after the click proves that the click created a
        // new dialog and that the test is not looking at an older one still tracked.
        assertNotSame(before, dialog);
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.recyclerView_list);
        // Rows are bound only after layout, so the helper waits until all five are attached before
        // tests read them.
        waitFor(() -> list.getChildCount() == 5);
        return dialog;
    }

    static View row(Dialog dialog, int i) {
        return ((RecyclerView) dialog.findViewById(R.id.recyclerView_list)).getChildAt(i);
    }

    static void assertMarked(Dialog dialog, int marked) {
        for (int i = 0; i < 5; i++) {
            // The cast expects each row background to be a plain ColorDrawable. The marked row
            // must show the primary color with white text, and every other row white with black
            // text.
            int background = ((ColorDrawable) row(dialog, i).findViewById(R.id.rl_bg).getBackground()).getColor();
            int text = ((TextView) row(dialog, i).findViewById(R.id.tv_name)).getCurrentTextColor();
            assertEquals(dialog.getContext().getColor(i == marked ? R.color.colorPrimary : R.color.white), background);
            assertEquals(dialog.getContext().getColor(i == marked ? R.color.white : R.color.black), text);
        }
    }

    static void assertPageUsable(Home home) {
        assertTrue(find(home, R.id.webview).isShown());
        assertTrue(find(home, R.id.iv_Sections).isShown());
    }

    @Test
    public void theTabOpensTheFirstSectionUnderResources() {
        Home home = openResources();
        assertEquals("Resources", header(home));
        assertPageUsable(home);
    }

    @Test
    public void pickingASectionOpensItsPageAndMarksItNextTime() {
        Home home = openResources();
        Dialog dialog = openSections(home);
        String[] names = {"Resources by country", "Technology", "International Agencies", "Accessible Communications", "Stories"};
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], text(row(dialog, i).findViewById(R.id.tv_name)));
        }
        assertMarked(dialog, 0);
        click(row(dialog, 2).findViewById(R.id.ll_main));
        assertFalse(dialog.isShowing());
        assertEquals("https://covid-news.example/international-agencies/", url(home));
        // The header uses a short label, not the row name. Picking International Agencies shows
        // Int. Agencies, compared with surrounding spaces trimmed, and picking Accessible
        // Communications below shows Communications.
        assertEquals("Int. Agencies", header(home).trim());
        Dialog next = openSections(home);
        assertMarked(next, 2);
        click(row(next, 3).findViewById(R.id.ll_main));
        assertEquals("Communications", header(home));
    }

    @Test
    public void cancelAndBackCloseTheDialogAndLeaveThePageUsable() {
        Home home = openResources();
        Dialog dialog = openSections(home);
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
        assertPageUsable(home);

        dialog = openSections(home);
        // The back key is consumed at once, but the dialog stays up until the main looper runs.
        // 800 ms of idle is enough for it to close.
        assertTrue(dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertFalse(dialog.isShowing());
        assertPageUsable(home);
        assertEquals(View.VISIBLE, find(home, R.id.rl_view).getVisibility());
        assertEquals(FIRST_URL, url(home));
        openSections(home);
    }

    /** Sections is tapped while no answer has come, then after an answer without sections. */
    @Test
    public void sectionsWithNoSectionsLoadedOpensNoDialog() throws Exception {
        Home home = startHome();
        AtomicInteger asked = new AtomicInteger();
        HttpServer noSections = serve(200, "{}", asked);
        try {
            // The first address is a free port with no server started, so its request gets no
            // answer. The second answers 200 with an empty JSON object, so no sections come back.
            for (String server : new String[]{"http://127.0.0.1:" + freePort(), "http://127.0.0.1:" + noSections.getAddress().getPort()}) {
                System.setProperty("covid19.server", server);
                click(find(home, R.id.ll_resources));
                // A fixed half-second pause gives each request time to finish or fail before
                // Sections is tapped.
                long until = System.currentTimeMillis() + 500;
                waitFor(() -> System.currentTimeMillis() > until);
                Dialog before = ShadowDialog.getLatestDialog();
                click(find(home, R.id.iv_Sections));
                assertSame(before, ShadowDialog.getLatestDialog());
                assertPageUsable(home);
            }
            // Only the second server can receive requests, and the test expects exactly one there.
            assertEquals(1, asked.get());
        } finally {
            noSections.stop(0);
        }
    }
}
