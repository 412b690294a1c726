package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates for the pickers and the expiry texts. Formats are SimpleDateFormat patterns in the
 * device's time zone; a new formatter is made per call (SimpleDateFormat is not thread-safe).
 */
public class CalendarUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private CalendarUtil() {
    }

    /**
     * A calendar set to the current moment.
     */
    public static Calendar now() {
        return Calendar.getInstance();
    }

    /**
     * Midnight of the given day.
     *
     * @param month 0-based, as in Calendar (11 = December)
     */
    public static Calendar of(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    /**
     * The current moment moved by the given number of days (negative: in the past).
     */
    public static Calendar fromNow(int days) {
        Calendar calendar = now();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar;
    }

    /**
     * First date a range picker offers: now.
     */
    public static Calendar getRangeStart() {
        return now();
    }

    /**
     * Last date a range picker offers: the given number of years from now.
     */
    public static Calendar getRangeEnd(int years) {
        Calendar calendar = now();
        calendar.add(Calendar.YEAR, years);
        return calendar;
    }

    /**
     * @return true when now lies between the two times (both included)
     */
    public static boolean isInRange(long startMillis, long endMillis) {
        long current = System.currentTimeMillis();
        return current >= startMillis && current <= endMillis;
    }

    public static String formatDate(String pattern, long timeInMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeInMillis));
    }

    /**
     * @return the parsed date, or the current date when the text does not match the pattern
     * (a validity of "长期" for instance)
     */
    public static Date parseDate(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }

    /**
     * @return the time the text stands for, in milliseconds
     */
    public static long parseTime(String pattern, String text) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
    }

    /**
     * Whole days from today to the given date: 0 when it is today, negative when it has passed.
     */
    public static int daysUntil(String time, String pattern) throws ParseException {
        Calendar target = Calendar.getInstance();
        target.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(time));
        clearTime(target);
        Calendar today = now();
        clearTime(today);
        // Round, so a daylight-saving hour does not change the count.
        return (int) Math.round((target.getTimeInMillis() - today.getTimeInMillis()) / (double) DAY_MILLIS);
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
