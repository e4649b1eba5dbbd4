/*
 * Starts Home and checks its opening state: the news tab label has the primary color, the home
 * list's adapter holds 20 posts from the server, and the first laid-out row shows the expected
 * title.
 */
package com.veltetra.covid19;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetra.covid19.Controller.Home.Home;

import org.junit.Test;

public class HomeTest extends AppTestCase {

    @Test
    public void startShowsTheServersPostsOnTheHomeTab() {
        Home home = startHome();
        TextView tab = find(home, R.id.tv_covid);
        assertEquals(home.getColor(R.color.colorPrimary), tab.getCurrentTextColor());
        RecyclerView list = find(home, R.id.recyclerView_home);
        assertEquals(20, list.getAdapter().getItemCount());
        TextView title = list.getChildAt(0).findViewById(R.id.tv_name);
        assertEquals("Vaccination centres extend opening hours", title.getText().toString());
    }
}
