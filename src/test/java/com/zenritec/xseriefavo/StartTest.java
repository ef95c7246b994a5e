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

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsToolbarTabsAndTheFirstPageFromTheIndex() throws Exception {
        MainActivity activity = start();
        assertEquals("Series FLV", ((Toolbar) activity.findViewById(R.id.tb_main)).getTitle());
        List<String> tabs = texts(tabs(activity), R.id.tv_tab);
        assertEquals(33, tabs.size());
        assertEquals(Arrays.asList("SERIES", "FAVORITOS", "A", "0-9"), Arrays.asList(tabs.get(0), tabs.get(5), tabs.get(6), tabs.get(32)));
        assertEquals(0, pager(activity).getCurrentItem());
        assertEquals(Arrays.asList("Breaking Point", "Dark Harbor", "Silent Creek"), texts(list(page(activity, 0)), R.id.tv_name));
    }

    @Test
    public void tabTapAndSwipeStayOnTheChosenPageAndHighlightItsDrawerEntry() throws Exception {
        MainActivity activity = start();
        ViewPager pager = pager(activity);
        ListView drawer = drawer(activity);
        tabs(activity).getChildAt(7).performClick();
        idle();
        assertEquals(7, pager.getCurrentItem());
        assertEquals("B", drawerEntry(drawer, drawer.getCheckedItemPosition()));
        pager.setCurrentItem(3);
        idle();
        assertEquals(3, pager.getCurrentItem());
        assertEquals("ANIMES", drawerEntry(drawer, drawer.getCheckedItemPosition()));
    }
}
