/*
 * A letter page reading link letter + 4; letter 27 reads link 31.
 */
package com.zenritec.xseriefavo.fragments;

public class CateFragment3 extends SeriesFragment {

    public static CateFragment3 newInstance(int letter) {
        return withLink(new CateFragment3(), letter + 4);
    }
}
