package com.nornetor.elshymnbook;

import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and prints its first screen; outside the default test run:
 * mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListAdapter rows = ((ListView) activity.findViewById(R.id.listView1)).getAdapter();
        System.out.println(activity.getSupportActionBar().getTitle() + " (" + rows.getCount() + " songs)");
        for (int i = 0; i < 8; i++) {
            System.out.println(rows.getItem(i));
        }
    }
}
