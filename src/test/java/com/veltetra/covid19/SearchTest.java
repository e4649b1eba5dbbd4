/*
 * Opens Search from Home and checks three things: typed queries filter the post titles, a title
 * opens SearchFullInfo with the post's details, and its share and back buttons work. query reuses
 * one RecyclerView across queries and waits on its attached row count, so each test follows the
 * same list as it changes.
 */
package com.veltetra.covid19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetra.covid19.Controller.Home.Home;
import com.veltetra.covid19.Controller.Search.Search;
import com.veltetra.covid19.Controller.Search.SearchFullInfo;

import org.junit.Test;

public class SearchTest extends AppTestCase {

    static Search openSearch() throws Exception {
        Home home = startHome();
        click(find(home, R.id.iv_search));
        return startNext(home, Search.class);
    }

    /** Types the query and waits for the list to show that many titles. */
    static RecyclerView query(Search search, String query, int titles) {
        RecyclerView list = find(search, R.id.recyclerView_home);
        ((EditText) find(search, R.id.et_search)).setText(query);
        // Waiting on the child count rather than the adapter confirms that the filtered rows are
        // laid out. With titles set to 0, it waits for an empty list.
        waitFor(() -> list.getChildCount() == titles);
        return list;
    }

    static String title(RecyclerView list, int i) {
        return text(list.getChildAt(i).findViewById(R.id.tv_name));
    }

    @Test
    public void eachQueryListsTheMatchingTitles() throws Exception {
        Search search = openSearch();
        // Matching ignores case: the upper-case VACCIN finds five titles containing Vaccination or
        // vaccine.
        RecyclerView list = query(search, "VACCIN", 5);
        assertEquals("Vaccination centres extend opening hours", title(list, 0));
        assertEquals("Nasal vaccine enters large trial", title(list, 4));
        query(search, "mask", 1);
        assertEquals("Masks remain advised on public transport", title(list, 0));
    }

    @Test
    public void aQueryThatMatchesNothingEmptiesTheList() throws Exception {
        Search search = openSearch();
        query(search, "mask", 1);
        RecyclerView list = query(search, "no such words", 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aTitleOpensSearchFullInfoThatSharesAndGoesBack() throws Exception {
        Search search = openSearch();
        RecyclerView list = query(search, "mask", 1);
        click(list.getChildAt(0).findViewById(R.id.ll_main));
        SearchFullInfo post = startNext(search, SearchFullInfo.class);
        assertEquals("Masks remain advised on public transport", text(find(post, R.id.tv_name)));
        assertEquals("Health", text(find(post, R.id.tv_type)));
        // The time is checked only against a pattern whose seconds are fixed at zero, so the day,
        // hour and minute may vary.
        assertTrue(text(find(post, R.id.tv_time)).matches("2026-12-\\d\\d \\d\\d:\\d\\d:00"));
        assertTrue(text(find(post, R.id.tv_contant)).startsWith("Health officials still advise"));
        waitFor(() -> ((android.widget.ImageView) find(post, R.id.image)).getDrawable() != null);

        click(find(post, R.id.iv_share));
        // The shared link ends in the post title lowercased, with spaces turned into hyphens.
        assertShares(shadowOf(post).getNextStartedActivity(), "https://covid-news.example/masks-remain-advised-on-public-transport/");

        click(find(post, R.id.iv_back));
        assertTrue(post.isFinishing());
        click(find(search, R.id.iv_back));
        // Back from Search starts a Home activity, while back from SearchFullInfo only finishes
        // it.
        assertEquals(Home.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
