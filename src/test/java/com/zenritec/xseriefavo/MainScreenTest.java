/*
 * Drives MainActivity's drawer, account header, back key, options menu, Changepager and search
 * suggestion provider through Robolectric, each test on a fresh activity from start(). Waits use
 * await, which steps the main looper until a condition holds.
 */
package com.zenritec.xseriefavo;

import static com.zenritec.xseriefavo.fragments.AppScreen.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.SearchRecentSuggestions;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenritec.xseriefavo.activity.MainActivity;
import com.zenritec.xseriefavo.activity.MyContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void drawerTapShowsItsPageAndTheInterstitialAndLongPressToasts() throws Exception {
        MainActivity activity = start();
        ListView drawer = drawer(activity);
        // Pairs of drawer entry and expected page: entry 1 shows page 0, 6 shows 5, 8 shows 6, 34
        // shows 32.
        int[][] entryToPage = {{1, 0}, {6, 5}, {8, 6}, {34, 32}};
        for (int[] pair : entryToPage) {
            // Counts the Ads log lines before the tap, so get(shows) reads the first line the tap
            // adds.
            int shows = ShadowLog.getLogsForTag("Ads").size();
            // The ListView position is entry + 1, because position 0 is the account header.
            drawer.performItemClick(drawer.getAdapter().getView(pair[0] + 1, null, drawer), pair[0] + 1, pair[0] + 1);
            idle();
            assertEquals(pair[1], pager(activity).getCurrentItem());
            assertTrue(ShadowLog.getLogsForTag("Ads").get(shows).msg.startsWith("InterstitialAd.show"));
        }
        // Long press at ListView position 9 must toast 8, the entry index without the header.
        drawer.getOnItemLongClickListener().onItemLongClick(drawer, null, 9, 9);
        assertEquals("onItemLongClick: 8", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingTheProfileSetsTheHeaderBackground() throws Exception {
        MainActivity activity = start();
        ImageView background = (ImageView) activity.findViewById(com.mikepenz.materialdrawer.R.id.account_header_drawer_background);
        // Sets another image first, so the assertion shows the click replaced it.
        background.setImageResource(R.drawable.pap);
        activity.findViewById(com.mikepenz.materialdrawer.R.id.account_header_drawer_current).performClick();
        // getCreatedFromResId names the resource the header's drawable was made from.
        assertEquals(R.drawable.portade, shadowOf(background.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() throws Exception {
        MainActivity activity = start();
        DrawerLayout drawerLayout = find(activity.getWindow().getDecorView(), DrawerLayout.class);
        // false opens it without animation, so the drawer is open at once.
        drawerLayout.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // The first back only closes the drawer, so the activity must not finish.
        assertFalse(activity.isFinishing());
        // Closing animates, so each round steps the drawer's scroll until it reports closed, for
        // five seconds at most.
        await(() -> {
            drawerLayout.computeScroll(); // what a drawn frame does while the drawer slides shut
            return !drawerLayout.isDrawerOpen(GravityCompat.START);
        });
        activity.onBackPressed();
        // With the drawer shut, back finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsMenuInflates() throws Exception {
        MainActivity activity = start();
        assertTrue(activity.onCreateOptionsMenu(((Toolbar) activity.findViewById(R.id.tb_main)).getMenu()));
    }

    @Test
    public void changepagerShowsThePage() throws Exception {
        MainActivity activity = start();
        // A static call must move the pager of the running activity.
        MainActivity.Changepager(20);
        assertEquals(20, pager(activity).getCurrentItem());
    }

    @Test
    public void savedQueriesComeBackAsSuggestions() throws Exception {
        MainActivity activity = start();
        // Saves a query through the same authority and mode the provider is built with.
        new SearchRecentSuggestions(activity, MyContentProvider.AUTHORITY, MyContentProvider.MODE).saveRecentQuery("dark harbor", null);
        Uri uri = Uri.parse("content://" + MyContentProvider.AUTHORITY + "/" + SearchManager.SUGGEST_URI_PATH_QUERY);
        String[] found = new String[1];
        // The query is retried, stepping the looper, until the saved row is found or five seconds
        // pass.
        await(() -> {
            // The selection argument is the typed prefix; "dark" must match the saved "dark
            // harbor".
            Cursor cursor = activity.getContentResolver().query(uri, null, null, new String[] {"dark"}, null);
            found[0] = cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_QUERY)) : null;
            cursor.close();
            return found[0] != null;
        });
        assertEquals("dark harbor", found[0]);
    }
}
