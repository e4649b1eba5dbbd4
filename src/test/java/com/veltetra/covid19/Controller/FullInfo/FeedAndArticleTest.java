/*
 * End-to-end tests of the Home list and the FullInfo article screen. Most run against the local
 * news server, which sends 20 posts, and one runs against a server that sends three. Most tests
 * start Home, wait for its rows, click one and build the FullInfo it asked for through startNext.
 * They then check refreshing, sharing, stepping through the posts with arrows and swipes, the
 * text-size panel, back navigation and the relative time labels.
 */
package com.veltetra.covid19.Controller.FullInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sun.net.httpserver.HttpServer;
import com.veltetra.covid19.AppTestCase;
import com.veltetra.covid19.Controller.Fragemts.Home.HomeAdapter;
import com.veltetra.covid19.Controller.Home.Home;
import com.veltetra.covid19.R;
import com.veltetra.covid19.library.ui.DiscreteSlider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class FeedAndArticleTest extends AppTestCase {
    /**
     * Title of the first post the server sends. Tests compare against it after wrapping back to
     * index 0.
     */
    static final String FIRST = "Vaccination centres extend opening hours";

    static View row(Home home, int position) {
        RecyclerView list = find(home, R.id.recyclerView_home);
        // Rows far down the list are not bound until scrolled to, so waitFor runs the looper until
        // the holder exists.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static FullInfo openArticle(int position) throws Exception {
        Home home = startHome();
        // Clicking the row's ll_main is what starts FullInfo for that post.
        click(row(home, position).findViewById(R.id.ll_main));
        FullInfo article = startNext(home, FullInfo.class);
        // FullInfo loads its own list of posts. The helper returns only once all 20 have arrived,
        // so the arrow and swipe tests step through the full ring.
        waitFor(() -> article.posts.size() == 20);
        return article;
    }

    @Test
    public void pullToRefreshFillsTheListAnewAndStopsTheSpinner() throws Exception {
        Home home = startHome();
        SwipeRefreshLayout swipe = find(home, R.id.swipeContainer);
        RecyclerView list = find(home, R.id.recyclerView_home);
        RecyclerView.Adapter<?> before = list.getAdapter();
        // The refresh listener is a private field of SwipeRefreshLayout, read by reflection so the
        // refresh can be set off without a drag gesture.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, as a real pull would do, so the test can see the app
        // turn it off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        waitFor(() -> !swipe.isRefreshing());
        // A different adapter shows that the list was rebuilt from the new response rather than
        // left as it was.
        assertNotSame(before, list.getAdapter());
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void aRowOpensItsPostInFullInfo() throws Exception {
        Home home = startHome();
        View row = row(home, 1);
        assertEquals("Travel rules eased for vaccinated visitors", text(row.findViewById(R.id.tv_name)));
        click(row.findViewById(R.id.ll_main));
        FullInfo article = startNext(home, FullInfo.class);
        assertEquals("Travel rules eased for vaccinated visitors", text(find(article, R.id.tv_name)));
        // The article's time label must match the date label of the same post's row.
        assertEquals(text(row.findViewById(R.id.tv_date)), text(find(article, R.id.tv_time)));
        assertTrue(text(find(article, R.id.tv_contant)).startsWith("Several countries dropped quarantine"));
        // The position label ends with a trailing space.
        assertEquals("Article 2 of 20 ", text(find(article, R.id.tv_atype)));
        // The image loads in the background, so the test waits for a drawable rather than checking
        // at once.
        waitFor(() -> article.image.getDrawable() != null);
    }

    @Test
    public void rowAndArticleShareThePostUrl() throws Exception {
        Home home = startHome();
        // The row's share icon starts the chooser directly from Home, with no article open.
        click(row(home, 0).findViewById(R.id.iv_share));
        String url = "https://covid-news.example/vaccination-centres-extend-opening-hours/";
        assertShares(shadowOf(home).getNextStartedActivity(), url);
        click(row(home, 0).findViewById(R.id.ll_main));
        FullInfo article = startNext(home, FullInfo.class);
        waitFor(() -> article.posts.size() == 20);
        // One right arrow moves from the first post to the second, whose URL is then the one
        // shared.
        click(find(article, R.id.iv_right));
        click(find(article, R.id.iv_share));
        assertShares(shadowOf(article).getNextStartedActivity(),
                "https://covid-news.example/travel-rules-eased-for-vaccinated-visitors/");
    }

    @Test
    public void arrowsStepThroughTheRingOf20() throws Exception {
        // Opening the last row, index 19, sets up the forward wrap.
        FullInfo article = openArticle(19);
        assertEquals("Article 20 of 20 ", text(find(article, R.id.tv_atype)));
        click(find(article, R.id.iv_right));
        assertEquals("Article 1 of 20 ", text(find(article, R.id.tv_atype)));
        assertEquals(FIRST, text(find(article, R.id.tv_name)));
        // the label reads as days() gives it, with no " ago" added
        assertEquals(article.days(article.posts.get(0).getDate()), text(find(article, R.id.tv_time)));
        // Left from the first post wraps back to the twentieth.
        click(find(article, R.id.iv_left));
        assertEquals("Article 20 of 20 ", text(find(article, R.id.tv_atype)));
        assertEquals(article.posts.get(19).getTitle(), text(find(article, R.id.tv_name)));
        click(find(article, R.id.iv_left));
        assertEquals("Article 19 of 20 ", text(find(article, R.id.tv_atype)));
    }

    static void swipe(View view, float fromX, float toX) {
        // All three events share the down time t and move 10 px down in total. So swipe(page, 20,
        // 300) gives dx 280 with dy 10, while swipe(page, 200, 180) gives dx -20.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 105, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 110, 0));
    }

    @Test
    public void swipesStepThroughTheRingOf20() throws Exception {
        FullInfo article = openArticle(0);
        View page = find(article, R.id.rl_mainlayout);
        // A rightward swipe from the first post wraps to the last, as the left arrow does.
        swipe(page, 20, 300);
        assertEquals("Article 20 of 20 ", text(find(article, R.id.tv_atype)));
        swipe(page, 300, 20);
        assertEquals("Article 1 of 20 ", text(find(article, R.id.tv_atype)));
        assertEquals(FIRST, text(find(article, R.id.tv_name)));
        swipe(page, 300, 20);
        assertEquals("Article 2 of 20 ", text(find(article, R.id.tv_atype)));
        // a short or mostly vertical move is no swipe
        swipe(page, 200, 180);
        assertEquals("Article 2 of 20 ", text(find(article, R.id.tv_atype)));
    }

    /** The server answers three posts, so the ring wraps at the third. */
    @Test
    public void arrowsAndSwipesWrapAtTheLastOfFewerPosts() throws Exception {
        // A format string with one slot for the post number. Each post carries a date and an image
        // object, so both screens have something to bind.
        String post = "{\"title\":\"Post %d\",\"date\":\"2026-12-14 20:15:00\",\"image\":{\"url\":\"/none.png\"}}";
        HttpServer three = serve(200, "{\"posts\":[" + String.format(post, 1) + "," + String.format(post, 2) + "," + String.format(post, 3) + "]}", new AtomicInteger());
        try {
            // Points WebServiceClient at this server for the rest of the test. backToStandIn in
            // the base class restores the previous value afterward.
            System.setProperty("covid19.server", "http://127.0.0.1:" + three.getAddress().getPort());
            Home home = startHome();
            click(row(home, 0).findViewById(R.id.ll_main));
            FullInfo article = startNext(home, FullInfo.class);
            waitFor(() -> article.posts.size() == 3);
            // Left from the first of three posts wraps to the third, not to the twentieth.
            click(find(article, R.id.iv_left));
            assertEquals("Post 3", text(find(article, R.id.tv_name)));
            click(find(article, R.id.iv_right));
            assertEquals("Post 1", text(find(article, R.id.tv_name)));
            swipe(find(article, R.id.rl_mainlayout), 20, 300);
            assertEquals("Post 3", text(find(article, R.id.tv_name)));
            swipe(find(article, R.id.rl_mainlayout), 300, 20);
            assertEquals("Post 1", text(find(article, R.id.tv_name)));
        } finally {
            // stop(0) shuts the server at once, even when an assert has failed.
            three.stop(0);
        }
    }

    @Test
    public void textSizePanelSetsTheSizeAndClosesOnDone() throws Exception {
        FullInfo article = openArticle(0);
        DiscreteSlider slider = find(article, R.id.discrete_slider);
        RelativeLayout labels = find(article, R.id.tick_mark_labels_rl);
        // The size icon opens the rl_size panel.
        click(find(article, R.id.iv_size));
        assertEquals(View.VISIBLE, find(article, R.id.rl_size).getVisibility());
        // One label for each of the slider's five ticks.
        assertEquals(5, labels.getChildCount());
        float r = slider.getTickMarkRadius();
        // Tick spacing computed as DiscreteSlider computes it: the span between the first and last
        // tick centres split into four gaps. A 212 px slider with no padding and radius 6 gives a
        // spacing of 50.
        float step = (slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight() - 2 * r) / 4;
        // Expected text sizes in sp for ticks 0 to 4.
        int[] sizes = {22, 26, 32, 34, 36};
        // Ticks are visited out of order so that every touch changes the position. The slider
        // reports only changes, so a repeated tick would leave no fresh size to check.
        for (int i : new int[]{3, 1, 4, 0, 2}) {
            float tick = slider.getPaddingLeft() + r + i * step;
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) labels.getChildAt(i).getLayoutParams();
            // Each label's centre must lie within 3 px of its tick.
            assertEquals(tick, lp.leftMargin + lp.width / 2f, 3);
            long t = SystemClock.uptimeMillis();
            // The touch lands 2 px right of the tick, which is still the nearest tick, to show
            // that the slider snaps.
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, tick + 2, 10, 0));
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, tick + 2, 10, 0));
            assertEquals(i, slider.getPosition());
            // The expected size in sp is converted to px with the article's metrics, because
            // getTextSize reports px.
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizes[i], article.getResources().getDisplayMetrics());
            assertEquals(px, ((TextView) find(article, R.id.tv_contant)).getTextSize(), 0.01);
        }
        click(find(article, R.id.tv_done));
        assertEquals(View.GONE, find(article, R.id.rl_size).getVisibility());
    }

    @Test
    public void backOpensHome() throws Exception {
        FullInfo article = openArticle(0);
        click(find(article, R.id.iv_back));
        // Back starts Home rather than only finishing, so an intent for Home is recorded.
        assertEquals(Home.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
    }

    /** HomeAdapter.days and FullInfo.days read a GMT stamp alike, in any default zone. */
    @Test
    public void daysLabelsSecondsMinutesHoursAndOlderDates() {
        // Built with a null context and an empty list, since only days is called on it.
        HomeAdapter adapter = new HomeAdapter(null, new ArrayList<>());
        FullInfo article = new FullInfo();
        SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
        long now = System.currentTimeMillis();
        // Fifty hours ago is past the hours range, so the label is a date.
        String twoDays = gmt.format(new Date(now - 50 * 3600_000L));
        // Each case pairs a GMT stamp with a regular expression the label must match. 30 s ago
        // allows 30 to 32 for test time and expects a double space before ago. 5 min 2 s gives 5
        // Minutes and 3 h 1 min gives 3 Hours. 50 h gives the default-locale date without ago. An
        // hour ahead gives 0 Seconds with a leading space and no ago.
        String[][] cases = {
                {gmt.format(new Date(now - 30_000)), "3[0-2] Seconds  ago"},
                {gmt.format(new Date(now - 5 * 60_000 - 2_000)), "5 Minutes ago"},
                {gmt.format(new Date(now - 3 * 3600_000L - 60_000)), "3 Hours ago"},
                {twoDays, new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(new Date(now - 50 * 3600_000L))},
                {gmt.format(new Date(now + 3600_000)), " 0 Seconds"},
        };
        for (String[] c : cases) {
            // Both classes get the same cases, and the failure message shows the label that was
            // produced.
            assertTrue(c[0] + " gave " + adapter.days(c[0]), adapter.days(c[0]).matches(c[1]));
            assertTrue(c[0] + " gave " + article.days(c[0]), article.days(c[0]).matches(c[1]));
        }
        // Text that is not a GMT stamp gives null from both classes.
        assertNull(adapter.days("yesterday"));
        assertNull(article.days("yesterday"));
        assertFalse(adapter.days(twoDays).endsWith("ago"));
        TimeZone zone = TimeZone.getDefault();
        // Asia/Kolkata is 5 h 30 min ahead of GMT, so if either class read the stamp in the
        // default zone, its hour count would shift away from the other's.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals(adapter.days(cases[2][0]), article.days(cases[2][0]));
        } finally {
            // Restored in finally so that a failure does not leave the default zone changed for
            // later tests in the JVM.
            TimeZone.setDefault(zone);
        }
    }
}
