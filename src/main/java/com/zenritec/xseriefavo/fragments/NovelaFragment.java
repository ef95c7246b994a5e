/*
 * A series page reading link number equal to its position.
 */
package com.zenritec.xseriefavo.fragments;

public class NovelaFragment extends SeriesFragment {

    public static NovelaFragment newInstance(int position) {
        return withLink(new NovelaFragment(), position);
    }
}
