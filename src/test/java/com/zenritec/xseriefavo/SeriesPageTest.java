/*
 * Checks that each page lists the items parsed from its own link, that a tap starts ACTION_VIEW on
 * the item's video, and that a long press saves a favorite once and toasts on a repeat.
 */
package com.zenritec.xseriefavo;

import static com.zenritec.xseriefavo.fragments.AppScreen.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zenritec.xseriefavo.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SeriesPageTest {

    @Test
    public void eachPageListsTheItemsOfItsOwnLink() throws Exception {
        MainActivity activity = start();
        // Pages 1, 3, 6 and 32 must each list items different from page 0's and from one
        // another's.
        assertEquals(Arrays.asList("La Casa Azul", "El Puerto"), texts(list(page(activity, 1)), R.id.tv_name));
        assertEquals(Arrays.asList("Ninja Path", "Sky Pirates"), texts(list(page(activity, 3)), R.id.tv_name));
        assertEquals(Arrays.asList("Angel Falls", "Arrow Point", "Atlas"), texts(list(page(activity, 6)), R.id.tv_name));
        assertEquals(Arrays.asList("Bravo Team", "Zeta Force"), texts(list(page(activity, 32)), R.id.tv_name));
    }

    @Test
    public void tapOpensTheVideo() throws Exception {
        MainActivity activity = start();
        // Child 1 of the letter A page is Arrow Point.
        list(page(activity, 6)).getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Page 6 reads link 5 (letter 1 + 4), so the expected video is that link's address with
        // a.html swapped for the item's path.
        assertEquals(MainActivity.getLinks()[5].replace("a.html", "video/arrow-point.mp4"), intent.getDataString());
    }

    @Test
    public void longPressSavesTheFavoriteOnce() throws Exception {
        MainActivity activity = start();
        RecyclerView list = list(page(activity, 1));
        list.getChildAt(1).performLongClick();
        assertEquals(Arrays.asList("El Puerto"), MainActivity.getFavoriteNames());
        String video = MainActivity.getFavoriteVideos().get(0);
        // With one favorite, the stored Favorites value under userInfo is just its video URL.
        assertEquals(video, activity.getSharedPreferences("userInfo", 0).getString("Favorites", null));
        // The same row again must not add a second entry; it toasts instead.
        list.getChildAt(1).performLongClick();
        assertEquals("Ya existe en Favoritos", ShadowToast.getTextOfLatestToast());
        assertEquals(1, MainActivity.getFavoriteVideos().size());
    }
}
