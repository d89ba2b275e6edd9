/*
 * Turns epoch milliseconds into a Date or into "yyyy-MM-dd HH:mm:ss" text in the default time
 * zone, using a new formatter on each call.
 */
package com.melsaro.mobilepoker.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TournamentUtil {

    public static String millisToDateTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    public static Date parseDate(long millis) { return new Date(millis); }
}
