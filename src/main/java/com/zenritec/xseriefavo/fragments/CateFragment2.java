/*
 * A letter page reading link letter + 4, so letter 1 reads link 5.
 */
package com.zenritec.xseriefavo.fragments;

public class CateFragment2 extends SeriesFragment {

    public static CateFragment2 newInstance(int letter) {
        return withLink(new CateFragment2(), letter + 4);
    }
}
