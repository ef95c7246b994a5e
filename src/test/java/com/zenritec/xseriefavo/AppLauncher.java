package com.zenritec.xseriefavo;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.zenritec.xseriefavo.activity.MainActivity;
import com.zenritec.xseriefavo.fragments.AppScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not a test: see the README). Starts MainActivity on the paste-site stand-in and
 * prints what the screen shows, with the items of the page given by -Dpage (default 0).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        MainActivity activity = AppScreen.start();
        int page = Integer.parseInt(System.getProperty("page", "0"));
        System.out.println("== Toolbar: " + ((Toolbar) activity.findViewById(R.id.tb_main)).getTitle());
        System.out.println("== Tabs: " + AppScreen.texts(AppScreen.tabs(activity), R.id.tv_tab));
        ListView drawer = AppScreen.drawer(activity);
        StringBuilder entries = new StringBuilder();
        for (int i = 1; i < drawer.getCount(); i++) {
            entries.append(i == 1 ? "" : ", ").append(AppScreen.drawerEntry(drawer, i));
        }
        System.out.println("== Drawer: " + entries);
        System.out.println("== Page " + page + " (" + AppScreen.pager(activity).getAdapter().getPageTitle(page).toString().trim() + "):");
        for (String item : AppScreen.items(AppScreen.page(activity, page))) {
            System.out.println("   " + item);
        }
    }
}
