/*
 * Holds the static tables the main screen is built from: the address of the page whose text lists
 * the category links, the drawer titles with their matching icon resources, and two further string
 * arrays. MainActivity reads data, titles and icons by index.
 */
package com.zenritec.xseriefavo.activity;

import com.zenritec.xseriefavo.R;

public class Ipsum {

    /**
     * Only the first entry is read: LinksLoad fetches it and parses the category addresses out of
     * its text.
     */
    public static String[] data={
"https://pastebin.com/utZPjWVx"
    };

    public static String[] images = {
            //DEL VIDEO
            "https://fotos.subefotos.com/cbff554b15e3edfa89381f68d5858459o.png"
    };

    /**
     * 33 entries. The first six become the drawer items under "Home" and pages 0-5; the other 27
     * follow the alphabetical header and map to pages 6-32. Entry i is shown with icons[i].
     */
    public static String[] titles = {
            //MENU
            "SERIES",
            "SERIES LATINO",
            "NOVELAS",
            "ANIMES",
            "MAS VISTAS",
            "FAVORITOS",

            //ALFABETICO
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z",
            "0-9",
    };

    /**
     * Read only at indices below titles.length, so it must hold at least as many entries as
     * titles; entries at later indices are never shown.
     */
    public static int[] icons = {
            //MENU
            R.drawable.ic_home,
            R.drawable.ic_home,
            R.drawable.ic_home,
            R.drawable.ic_home,
            R.drawable.ic_fire,
            R.drawable.star_on,

            R.drawable.pap,
            R.drawable.pep,
            R.drawable.pap,
            R.drawable.pep,
            R.drawable.pap,
            R.drawable.pep,
            R.drawable.pap,
            R.drawable.pep,
            R.drawable.pap,
            R.drawable.pep,
            R.drawable.pap,
            R.drawable.pep,
            R.drawable.pap,
            R.drawable.pep,
            R.drawable.pap,
            R.drawable.pep,
            R.drawable.pap,
            R.drawable.pep,
            R.drawable.pap,
            R.drawable.pep,
            R.drawable.pap,
            R.drawable.pep,
            R.drawable.pap,
            R.drawable.pep,
            R.drawable.pap,
            R.drawable.pep,
            R.drawable.pap,
            R.drawable.pep,
            R.drawable.pap,
            R.drawable.pep,
    };

    public static String token[] = {
            "CDIQAA",
            "CGQQAA",
            "CJYBEAA",
            "CMgBEAA",
            "CPoBEAA"
    };
}
