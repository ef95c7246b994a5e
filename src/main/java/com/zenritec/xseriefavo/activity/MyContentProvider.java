/*
 * Keeps recent search queries for suggestions under a fixed authority, which must match the
 * authority the provider is declared with.
 */
package com.zenritec.xseriefavo.activity;

import android.content.SearchRecentSuggestionsProvider;

public class MyContentProvider extends SearchRecentSuggestionsProvider {

    public final static String AUTHORITY = "com.infotech.provider";
    public final static int MODE = DATABASE_MODE_QUERIES;

    public MyContentProvider() {
        setupSuggestions(AUTHORITY, MODE);
    }
}
