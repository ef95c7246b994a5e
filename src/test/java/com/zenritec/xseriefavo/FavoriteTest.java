/*
 * Exercises favorites through the screen: long presses on a letter page save, long presses on the
 * favorites page delete, and each new start() must show what was stored. A second test saves
 * values holding commas and reads them back whole after a restart.
 */
package com.zenritec.xseriefavo;

import static com.zenritec.xseriefavo.fragments.AppScreen.*;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.zenritec.xseriefavo.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {

    @Test
    public void favoritesPageListsAndDeletesAndTheFavoritesSurviveARestart() throws Exception {
        MainActivity activity = start();
        // Page 6 is the letter A page; its rows are Angel Falls, Arrow Point and Atlas.
        RecyclerView series = list(page(activity, 6));
        series.getChildAt(0).performLongClick();
        // Child 2 skips Arrow Point, so only the first and third items are saved.
        series.getChildAt(2).performLongClick();
        // Page 5 is the favorites page; page() does not wait for items there.
        RecyclerView favorites = list(page(activity, 5));
        // Lets the favorites adapter's notifyDataSetChanged lay out the new rows before they are
        // read.
        idle();
        assertEquals(Arrays.asList("Angel Falls", "Atlas"), texts(favorites, R.id.tv_name));
        favorites.getChildAt(0).performLongClick();
        idle();
        assertEquals(Arrays.asList("Atlas"), texts(favorites, R.id.tv_name));

        // A new activity must read the favorites back from storage, so only Atlas may be left.
        favorites = list(page(start(), 5));
        assertEquals(Arrays.asList("Atlas"), texts(favorites, R.id.tv_name));
        assertEquals(Arrays.asList("Atlas"), MainActivity.getFavoriteNames());
        favorites.getChildAt(0).performLongClick();

        // Deleting the last favorite must leave both the page and the stored list empty after
        // another restart.
        assertEquals(Collections.emptyList(), texts(list(page(start(), 5)), R.id.tv_name));
        assertEquals(Collections.emptyList(), MainActivity.getFavoriteVideos());
    }

    @Test
    public void aFavoriteWithCommasKeepsItsValuesAfterARestart() throws Exception {
        // Each value holds a comma, so the stored form must not split on it.
        MainActivity.FavoriteSave(start(), "http://v/uno,dos.mp4", "Uno, dos", "http://i/uno,dos.png");
        start();
        assertEquals(Arrays.asList("http://v/uno,dos.mp4"), MainActivity.getFavoriteVideos());
        assertEquals(Arrays.asList("Uno, dos"), MainActivity.getFavoriteNames());
        assertEquals(Arrays.asList("http://i/uno,dos.png"), MainActivity.getFavoriteImages());
    }
}
