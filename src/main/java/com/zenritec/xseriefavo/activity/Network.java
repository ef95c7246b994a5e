package com.zenritec.xseriefavo.activity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Plain HTTP(S) GETs. Neither method throws a checked exception: a failed GET is logged and gives
 * an empty stream, so the caller reads an empty page.
 */
public class Network {

    public static InputStream Get(String url) {
        try {
            return new URL(url).openConnection().getInputStream();
        } catch (IOException e) {
            Utilities.log("Network: " + url + " " + e);
            return new ByteArrayInputStream(new byte[0]);
        }
    }

    /**
     * Reads the stream whole as UTF-8 and closes it.
     */
    public static String convertStreamToString(InputStream is) {
        Scanner scanner = new Scanner(is, "UTF-8").useDelimiter("\\A");
        String text = scanner.hasNext() ? scanner.next() : "";
        scanner.close();
        return text;
    }
}
