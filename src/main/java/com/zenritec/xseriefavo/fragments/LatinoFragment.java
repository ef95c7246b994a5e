/*
 * A series page whose link index is its pager position.
 */
package com.zenritec.xseriefavo.fragments;

public class LatinoFragment extends SeriesFragment {

    public static LatinoFragment newInstance(int position) {
        return withLink(new LatinoFragment(), position);
    }
}
