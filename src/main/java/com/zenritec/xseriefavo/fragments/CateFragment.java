package com.zenritec.xseriefavo.fragments;

/**
 * Letter pages: letter 1 ("A") to 27 ("0-9") read links 5 to 31.
 */
public class CateFragment extends SeriesFragment {

    public static CateFragment newInstance(int letter) {
        return withLink(new CateFragment(), letter + 4);
    }
}
