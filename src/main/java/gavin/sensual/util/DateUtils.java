/*
 * Helpers for date arithmetic with Calendar and for formatting dates as text.
 */
package gavin.sensual.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * field is a Calendar field, e.g. Calendar.DAY_OF_YEAR with -1 for the day before.
     */
    public static Date addToDate(Date date, int field, int amount) {
        // Uses the default time zone. Calendar.add carries into larger fields, so 1 January with
        // DAY_OF_YEAR and -1 gives 31 December of the year before.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     * Locale.US keeps ASCII digits, because the text goes into URLs.
     */
    public static String formatDate(Date date, String pattern) {
        // A new SimpleDateFormat on each call, because instances of that class are not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
