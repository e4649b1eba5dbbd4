/*
 * Checks Home's bottom tabs, the Prevention row, the Settings screen and its pages, the contact
 * email and the double-back exit. shown reads the fragment in the container and icon reads the
 * resource a tab image was created from, so assertTab can check label colors, icons and the shown
 * fragment together. Settings tests open SettingFragment first; each page then replaces it, and
 * back returns to it. The failing-request test points the covid19.server property at servers that
 * cannot serve the page.
 */
package com.veltetra.covid19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpServer;
import com.veltetra.covid19.Controller.Fragemts.Home.HomeFragment;
import com.veltetra.covid19.Controller.Fragemts.Prevention.PreventioFragment;
import com.veltetra.covid19.Controller.Fragemts.Resources.ResourcesFragment;
import com.veltetra.covid19.Controller.Fragemts.Settings.SettingFragment;
import com.veltetra.covid19.Controller.Fragemts.Settings.SettingPagesFragment;
import com.veltetra.covid19.Controller.Home.Home;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TabsSettingsTest extends AppTestCase {

    static Fragment shown(Home home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static int icon(Home home, int id) {
        // Robolectric records the resource id a drawable came from, which lets tests compare icons
        // by id instead of by pixels.
        return shadowOf(((ImageView) find(home, id)).getDrawable()).getCreatedFromResId();
    }

    static void assertTab(Home home, int selected, Class<? extends Fragment> screen) {
        int[] labels = {R.id.tv_covid, R.id.tv_resources, R.id.tv_prevention};
        for (int label : labels) {
            int color = home.getColor(label == selected ? R.color.colorPrimary : R.color.black);
            assertEquals(color, ((TextView) find(home, label)).getCurrentTextColor());
        }
        // The news and resources icons swap drawables, but prevention has two image views, of
        // which exactly one is visible. The selected tab's label is the primary color and the
        // others are black.
        assertEquals(selected == R.id.tv_covid ? R.drawable.news : R.drawable.news_black, icon(home, R.id.iv_covid));
        assertEquals(selected == R.id.tv_resources ? R.drawable.resources_blue : R.drawable.resources_black, icon(home, R.id.iv_resources));
        assertEquals(selected == R.id.tv_prevention, find(home, R.id.iv_prevention1).getVisibility() == View.VISIBLE);
        assertEquals(selected != R.id.tv_prevention, find(home, R.id.iv_prevention).getVisibility() == View.VISIBLE);
        assertTrue(screen.isInstance(shown(home)));
    }

    @Test
    public void tabsMarkTheirIconAndLabelAndSwapTheScreen() {
        Home home = startHome();
        assertTab(home, R.id.tv_covid, HomeFragment.class);
        click(find(home, R.id.ll_resources));
        assertTab(home, R.id.tv_resources, ResourcesFragment.class);
        click(find(home, R.id.ll_prevention));
        assertTab(home, R.id.tv_prevention, PreventioFragment.class);
        click(find(home, R.id.ll_home));
        assertTab(home, R.id.tv_covid, HomeFragment.class);
    }

    @Test
    public void preventionsWhoRowOpensTheWhoAdvice() {
        Home home = startHome();
        click(find(home, R.id.ll_prevention));
        click(find(home, R.id.rl_who));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the scheme and host of the address are checked, not the path.
        assertTrue(intent.getDataString().startsWith("https://www.who.int/"));
    }

    static Home openSettings() {
        Home home = startHome();
        click(find(home, R.id.iv_setting));
        assertTrue(shown(home) instanceof SettingFragment);
        assertEquals(View.VISIBLE, find(home, R.id.ll_last).getVisibility());
        return home;
    }

    @Test
    public void settingsRowsOpenTheirPagesAndBackReturns() {
        Home home = openSettings();
        // Each row holds the view id as a string, the page title, the WebView URL and text
        // expected in tv_text. The empty text for Partner With Us makes its wait pass at once,
        // since every string contains the empty one.
        String[][] pages = {
                {"" + R.id.rl_about, "About Us", "https://newsportal.example/api-page-coronavirus-about-us/", "Covid19 News gathers"},
                {"" + R.id.rl_termsservice, "Terms Of Service", "https://newsportal.example/api-page-terms-of-service/", "The content is provided"},
                {"" + R.id.rl_privacypolicy, "Privacy Policy", "https://newsportal.example/api-page-privacy-policy/", "The app collects no"},
                {"" + R.id.rl_accessibility, "Accessibility", "https://newsportal.example/api-page-coronavirus-accessibility/", "We aim for accessible"},
                {"" + R.id.rl_partnerwithus, "Partner With Us", "https://newsportal.example/partner-with-us/", ""},
        };
        for (String[] page : pages) {
            click(find(home, Integer.parseInt(page[0])));
            assertTrue(shown(home) instanceof SettingPagesFragment);
            // Pages hide ll_last, and going back to the list must show it again.
            assertEquals(View.GONE, find(home, R.id.ll_last).getVisibility());
            assertEquals(page[1], text(find(home, R.id.tv_name)));
            assertEquals(page[2], shadowOf((WebView) find(home, R.id.webview)).getLastLoadedUrl());
            waitFor(() -> text(find(home, R.id.tv_text)).contains(page[3]));
            click(find(home, R.id.iv_back));
            assertTrue(shown(home) instanceof SettingFragment);
            assertEquals(View.VISIBLE, find(home, R.id.ll_last).getVisibility());
        }
        // Leaving settings by tv_back and by iv_back both land on HomeFragment.
        click(find(home, R.id.tv_back));
        assertTrue(shown(home) instanceof HomeFragment);
        click(find(home, R.id.iv_setting));
        click(find(home, R.id.iv_back));
        assertTrue(shown(home) instanceof HomeFragment);
    }

    @Test
    public void contactWritesAnEmailToTheSite() {
        Home home = openSettings();
        click(find(home, R.id.rl_contactus));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The email is wrapped in a chooser, so the test unpacks the inner intent from
        // EXTRA_INTENT and checks its mailto recipient, subject and body.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("info@newsportal.example", email.getData().getSchemeSpecificPart());
        assertEquals("DI Covid19", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Alex Sample", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        Home home = startHome();
        home.onBackPressed();
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // 2100 ms passes the two-second window, so the second press counts as a first press again
        // and only warns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        home.onBackPressed();
        assertEquals("Press Back again to Exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // This third press comes 1500 ms after the second, inside the window, so Home finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** The page's request meets a server that is down, then one that answers 404. */
    @Test
    public void aPageWhoseRequestFailsKeepsItsTitleAndWebView() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        HttpServer notFound = serve(404, "", asked);
        int closedPort = freePort();
        try {
            Home home = openSettings();
            // The closed port gives a connection failure and the second server a 404. Either way,
            // the title and WebView URL are still set and tv_text stays empty.
            for (String failing : new String[]{"http://127.0.0.1:" + closedPort, "http://127.0.0.1:" + notFound.getAddress().getPort()}) {
                System.setProperty("covid19.server", failing);
                click(find(home, R.id.rl_about));
                // A fixed half-second pause lets the request fail before the page is checked.
                long until = System.currentTimeMillis() + 500;
                waitFor(() -> System.currentTimeMillis() > until);
                assertEquals("About Us", text(find(home, R.id.tv_name)));
                assertEquals("https://newsportal.example/api-page-coronavirus-about-us/", shadowOf((WebView) find(home, R.id.webview)).getLastLoadedUrl());
                assertEquals("", text(find(home, R.id.tv_text)));
                click(find(home, R.id.iv_back));
            }
            // Only the 404 server can count requests, and it should see the one About Us request
            // made while it was configured.
            assertEquals(1, asked.get());
        } finally {
            notFound.stop(0);
        }
    }
}
