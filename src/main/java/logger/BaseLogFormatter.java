package logger;

/**
 * Turns one log call into the line written to the log file. Subclasses decide the layout.
 */
public abstract class BaseLogFormatter {

    /**
     * Formats a line stamped with the current time.
     */
    public String format(int priority, String tag, String msg) {
        return formatLog(System.currentTimeMillis(), priority, tag, msg);
    }

    /**
     * @param logTimeInMillis when the line was logged
     * @param priority        an android.util.Log priority
     */
    protected abstract String formatLog(long logTimeInMillis, int priority, String tag, String msg);
}
