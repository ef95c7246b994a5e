/*
 * Supplies the pages and tab labels for a fragment pager. getCount takes the page count from
 * Ipsum.titles, and getItem builds a fresh fragment for a position. getPageTitle combines the
 * matching Ipsum.icons entry and title into a label, with the icon on the first line. Positions 0
 * to 5 map to fixed fragment types, and 6 to 32 cycle through three category classes.
 */
package com.zenritec.xseriefavo.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.zenritec.xseriefavo.activity.Ipsum;
import com.zenritec.xseriefavo.activity.MainActivity;
import com.zenritec.xseriefavo.fragments.AnimeFragment;
import com.zenritec.xseriefavo.fragments.CateFragment;
import com.zenritec.xseriefavo.fragments.CateFragment2;
import com.zenritec.xseriefavo.fragments.CateFragment3;
import com.zenritec.xseriefavo.fragments.FavoriteFragment;
import com.zenritec.xseriefavo.fragments.HomeFragment;
import com.zenritec.xseriefavo.fragments.LatinoFragment;
import com.zenritec.xseriefavo.fragments.NovelaFragment;
import com.zenritec.xseriefavo.fragments.TopFragment;

import java.util.ArrayList;

public class TabsAdapter extends FragmentPagerAdapter {

    private static String data;
    /**
     * Both arrays are indexed by page position, so icons needs at least titles.length entries.
     */
    private String[] titles = Ipsum.titles;
    private int[] icons = Ipsum.icons;
    private int heightIcon;
    private Context mContext;
    /**
     * These are static, so the favorite lists last fetched in getItem are shared by every adapter
     * instance.
     */
    private static ArrayList<String> listFavoriteVideo;
    private static ArrayList<String> listFavoriteName;
    private static ArrayList<String> listFavoriteImage;


    public TabsAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
        double scale = context.getResources().getDisplayMetrics().density;
        // Converts 24dp to pixels, and adding 0.5 makes the int cast round to nearest. At density
        // 2.0 this gives 48.5, which becomes 48.
        heightIcon = (int) (24 * scale + 0.5f);
    }

    /**
     * Each call creates a new fragment, and a position outside 0 to 32 returns null.
     */
    public Fragment getItem(int position) {

        Fragment frag = null;

        if (position == 0) {
            frag = HomeFragment.newInstance(position);
        } else if (position == 1) {
            frag = LatinoFragment.newInstance(position);
        } else if (position == 2) {
            frag = NovelaFragment.newInstance(position);
        } else if (position == 3) {
            frag = AnimeFragment.newInstance(position);
        } else if (position == 4) {
            frag = TopFragment.newInstance(position);
        }else if (position == 5) {

            // FragmentPagerAdapter asks for an item only when its FragmentManager holds no
            // fragment for that position, so the favorites are read then, not on every page
            // change.
            listFavoriteVideo = MainActivity.getFavoriteVideos();
            listFavoriteName = MainActivity.getFavoriteNames();
            listFavoriteImage = MainActivity.getFavoriteImages();
            // The favorites page passes 0 as its index, not its position.
            frag = FavoriteFragment.newInstance(0, listFavoriteVideo, listFavoriteName, listFavoriteImage);
        } else if (position == 6) {
            // From here each category page gets its position minus 5, and the class cycles through
            // CateFragment, CateFragment2 and CateFragment3. Position 9 gives CateFragment with 4,
            // and 32 gives CateFragment3 with 27.
            frag = CateFragment.newInstance(1);
        } else if (position == 7) {
            frag = CateFragment2.newInstance(2);
        } else if (position == 8) {
            frag = CateFragment3.newInstance(3);
        } else if (position == 9) {
            frag = CateFragment.newInstance(4);
        } else if (position == 10) {
            frag = CateFragment2.newInstance(5);
        } else if (position == 11) {
            frag = CateFragment3.newInstance(6);
        } else if (position == 12) {
            frag = CateFragment.newInstance(7);
        } else if (position == 13) {
            frag = CateFragment2.newInstance(8);
        } else if (position == 14) {
            frag = CateFragment3.newInstance(9);
        } else if (position == 15) {
            frag = CateFragment.newInstance(10);
        } else if (position == 16) {
            frag = CateFragment2.newInstance(11);
        }else if (position == 17) {
            frag = CateFragment3.newInstance(12);
        }else if (position == 18) {
            frag = CateFragment.newInstance(13);
        }else if (position == 19) {
            frag = CateFragment2.newInstance(14);
        }else if (position == 20) {
            frag = CateFragment3.newInstance(15);
        }else if (position == 21) {
            frag = CateFragment.newInstance(16);
        }else if (position == 22) {
            frag = CateFragment2.newInstance(17);
        }else if (position == 23) {
            frag = CateFragment3.newInstance(18);
        }else if (position == 24) {
            frag = CateFragment.newInstance(19);
        }else if (position == 25) {
            frag = CateFragment2.newInstance(20);
        }else if (position == 26) {
            frag = CateFragment3.newInstance(21);
        }else if (position == 27) {
            frag = CateFragment.newInstance(22);
        }else if (position == 28) {
            frag = CateFragment2.newInstance(23);
        }else if (position == 29) {
            frag = CateFragment3.newInstance(24);
        }else if (position == 30) {
            frag = CateFragment.newInstance(25);
        }else if (position == 31) {
            frag = CateFragment2.newInstance(26);
        }else if (position == 32) {
            frag = CateFragment3.newInstance(27);
        }
        return frag;
    }
    @Override
    public int getCount() {
        // The count follows the titles array alone.
        return titles.length;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        Drawable image = mContext.getResources().getDrawable(icons[position]);
        // An ImageSpan draws its drawable within these bounds, fixed at 100 by 100 pixels whatever
        // the density.
        image.setBounds(0, 0, 100, 100);
        ImageSpan imageSpan = new ImageSpan(image);
        // The leading space is a placeholder that the image span replaces, and the newline puts
        // the title below the icon.
        SpannableString spannable = new SpannableString(" \n" + titles[position]);

        // The span covers only index 0, the space.
        spannable.setSpan(imageSpan, 0, 1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
