/*
 * Writes each message to the verbose log under the single tag "logs".
 */
package com.zenritec.xseriefavo.activity;

import android.util.Log;

public class Utilities {
     public static void log(String msg) {
        Log.v("logs", msg);

    }

}
