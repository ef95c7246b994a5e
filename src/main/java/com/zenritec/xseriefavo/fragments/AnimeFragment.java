/*
 * A series page reading the link whose index equals its pager position.
 */
package com.zenritec.xseriefavo.fragments;

public class AnimeFragment extends SeriesFragment {

    public static AnimeFragment newInstance(int position) {
        return withLink(new AnimeFragment(), position);
    }
}
