/*
 * Reads the started Home's list row by row, printing each title and date, then prints the
 * adapter's item count along with the selected tab label and the configured server. The printed
 * rows can be fewer than the posts, because getChildCount covers only rows laid out on screen.
 */
package com.veltetra.covid19;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetra.covid19.Controller.Home.Home;

import org.junit.Test;

/**
 * The start command of the README: runs the launcher activity Home in Robolectric against the
 * stand-in server and prints what its screen shows. Not part of the test suite.
 */
public class StartHome extends AppTestCase {

    @Test
    public void start() {
        Home home = startHome();
        TextView tab = find(home, R.id.tv_covid);
        RecyclerView list = find(home, R.id.recyclerView_home);
        System.out.println("Home is open on the " + tab.getText() + " tab, against " + System.getProperty("covid19.server"));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.tv_name)).getText()
                    + "  |  " + ((TextView) row.findViewById(R.id.tv_date)).getText());
        }
        System.out.println(list.getAdapter().getItemCount() + " posts in the list");
    }
}
