package com.veltetra.covid19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

    static String title(RecyclerView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void eachQueryListsTheMatchingTitles() throws Exception {
        Search search = openSearch();
        RecyclerView list = find(search, R.id.recyclerView_home);
        ((EditText) find(search, R.id.et_search)).setText("VACCIN");
        waitFor(() -> list.getChildCount() == 5);
        assertEquals("Vaccination centres extend opening hours", title(list, 0));
        assertEquals("Nasal vaccine enters large trial", title(list, 4));
        ((EditText) find(search, R.id.et_search)).setText("mask");
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Masks remain advised on public transport", title(list, 0));
    }

    @Test
    public void aQueryThatMatchesNothingEmptiesTheList() throws Exception {
        Search search = openSearch();
        RecyclerView list = find(search, R.id.recyclerView_home);
        ((EditText) find(search, R.id.et_search)).setText("mask");
        waitFor(() -> list.getChildCount() == 1);
        ((EditText) find(search, R.id.et_search)).setText("no such words");
        waitFor(() -> list.getChildCount() == 0);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aTitleOpensSearchFullInfoThatSharesAndGoesBack() throws Exception {
        Search search = openSearch();
        RecyclerView list = find(search, R.id.recyclerView_home);
        ((EditText) find(search, R.id.et_search)).setText("mask");
        waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.ll_main));
        SearchFullInfo post = startNext(search, SearchFullInfo.class);
        assertEquals("Masks remain advised on public transport", ((TextView) find(post, R.id.tv_name)).getText().toString());
        assertEquals("Health", ((TextView) find(post, R.id.tv_type)).getText().toString());
        assertTrue(((TextView) find(post, R.id.tv_time)).getText().toString().matches("2026-12-\\d\\d \\d\\d:\\d\\d:00"));
        assertTrue(((TextView) find(post, R.id.tv_contant)).getText().toString().startsWith("Health officials still advise"));
        waitFor(() -> ((android.widget.ImageView) find(post, R.id.image)).getDrawable() != null);

        click(find(post, R.id.iv_share));
        Intent chooser = shadowOf(post).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://covid-news.example/masks-remain-advised-on-public-transport/", send.getStringExtra(Intent.EXTRA_TEXT));

        click(find(post, R.id.iv_back));
        assertTrue(post.isFinishing());
        click(find(search, R.id.iv_back));
        assertEquals(Home.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
