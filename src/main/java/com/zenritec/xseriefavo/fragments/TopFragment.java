/*
 * A series page reading the link at the position it was given.
 */
package com.zenritec.xseriefavo.fragments;

public class TopFragment extends SeriesFragment {

    public static TopFragment newInstance(int position) {
        return withLink(new TopFragment(), position);
    }
}
