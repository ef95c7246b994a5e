/*
 * Checks the first screen after start(): the toolbar title, 33 tabs with their titles, and page 0
 * read from the index. Also checks that tab taps and pager moves check the matching drawer entry,
 * and that an index missing the series.html address still gives 33 pages with the later sections
 * intact.
 */
package com.zenritec.xseriefavo;

import static com.zenritec.xseriefavo.fragments.AppScreen.*;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.zenritec.xseriefavo.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import pastesite.PasteServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsToolbarTabsAndTheFirstPageFromTheIndex() throws Exception {
        MainActivity activity = start();
        assertEquals("Series FLV", ((Toolbar) activity.findViewById(R.id.tb_main)).getTitle());
        List<String> tabs = texts(tabs(activity), R.id.tv_tab);
        // 33 tabs, one per pager page.
        assertEquals(33, tabs.size());
        // Tab 0 is SERIES, 5 is FAVORITOS, 6 to 32 are the letters A to 0-9.
        assertEquals(Arrays.asList("SERIES", "FAVORITOS", "A", "0-9"), Arrays.asList(tabs.get(0), tabs.get(5), tabs.get(6), tabs.get(32)));
        assertEquals(0, pager(activity).getCurrentItem());
        // Page 0 reads link 0, the page already fetched into Datos(), not a fresh fetch.
        assertEquals(Arrays.asList("Breaking Point", "Dark Harbor", "Silent Creek"), texts(list(page(activity, 0)), R.id.tv_name));
    }

    @Test
    public void tabTapAndSwipeStayOnTheChosenPageAndHighlightItsDrawerEntry() throws Exception {
        MainActivity activity = start();
        ViewPager pager = pager(activity);
        ListView drawer = drawer(activity);
        // Child 7 of the strip is the tab for page 7, titled B.
        tabs(activity).getChildAt(7).performClick();
        idle();
        assertEquals(7, pager.getCurrentItem());
        // The checked drawer entry must follow the page chosen by a tab.
        assertEquals("B", drawerEntry(drawer, drawer.getCheckedItemPosition()));
        pager.setCurrentItem(3);
        idle();
        assertEquals(3, pager.getCurrentItem());
        // A swipe-like pager move must check ANIMES, the entry for page 3.
        assertEquals("ANIMES", drawerEntry(drawer, drawer.getCheckedItemPosition()));
    }

    @Test
    public void aSectionWithoutAnAddressGivesAnEmptyPageAndTheLaterSectionsKeepTheirPages() throws Exception {
        // A private copy of the pages, so the edited index leaves the shared files untouched.
        Path root = Files.createTempDirectory("paste");
        Files.copy(Paths.get("stubs/paste/novelas.html"), root.resolve("novelas.html"));
        String index = new String(Files.readAllBytes(Paths.get("stubs/paste/index.html")), StandardCharsets.UTF_8);
        // Drops the href that points to series.html, so that section has no address.
        Files.write(root.resolve("index.html"), index.replace(" href=\"http://{host}/series.html\"", "").getBytes(StandardCharsets.UTF_8));
        MainActivity activity = start(new PasteServer(root.toFile()).url("index.html"));
        assertEquals(33, tabs(activity).getChildCount());
        // With no address, link 0 gives an empty text, so page 0 parses no items.
        assertEquals("", MainActivity.Datos());
        // Page 2 still lists the novelas items, so the sections after the missing one keep their
        // positions.
        assertEquals(Arrays.asList("Amor de Mar", "Rosa Salvaje"), texts(list(page(activity, 2)), R.id.tv_name));
    }
}
