package com.obmelio.chaoge.util;

public class UrlSplitUtil {

    /** The value of the query parameter key in url, or "" when the url has none. */
    public static String GetUrlValue(String url, String key) {
        int start = url.indexOf('?');
        if (start < 0) {
            return "";
        }
        for (String pair : url.substring(start + 1).split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips pairs with no '=' or an empty name. For example, "a?x=1&y=2" with key
            // "y" gives "2". The value is not URL-decoded.
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return pair.substring(eq + 1);
            }
        }
        return "";
    }
}
