/*
 * Formats a log line as the time to the second, then "[level name][tag]" and the message with no
 * space before it, e.g. "<time> [name][Net]ok".
 */
package app.util;

import logger.BaseLogFormatter;
import loglevel.LogLevel;
import util.CalendarUtil;

public class LogFormatter extends BaseLogFormatter {

    @Override
    protected String formatLog(long logTimeInMillis, int priority, String tag, String msg) {
        String strTime = CalendarUtil.formatDate("yyyy-MM-dd HH:mm:ss", logTimeInMillis);
        return strTime + " [" + LogLevel.getLevelName(priority) + "][" + tag + "]" + msg;
    }

}
