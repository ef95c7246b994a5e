/*
 * A series page reading the link at its own pager position.
 */
package com.zenritec.xseriefavo.fragments;

public class HomeFragment extends SeriesFragment {

    public static HomeFragment newInstance(int position) {
        return withLink(new HomeFragment(), position);
    }
}
