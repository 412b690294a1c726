package logging;

import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.rxjava3.core.Flowable;

import logger.BaseLogFormatter;

/**
 * The app's log files: one file a day ("yyyy-MM-dd.log") in the directory given to init, each
 * line laid out by the formatter. Lines also go to logcat. Files are written on
 * one background thread, in call order. The upload-log screen lists the days and uploads a day's
 * file.
 */
public class LogManager {

    private static final String TAG = "ZTB";
    private static final String FILE_DATE_PATTERN = "yyyy-MM-dd";
    private static final String FILE_SUFFIX = ".log";

    private static volatile LogManager instance;

    private final ExecutorService writer = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "log-writer");
        thread.setDaemon(true);
        return thread;
    });
    private volatile File directory;
    private volatile BaseLogFormatter formatter;

    private LogManager() {
    }

    public static LogManager getInstance() {
        if (instance == null) {
            synchronized (LogManager.class) {
                if (instance == null) {
                    instance = new LogManager();
                }
            }
        }
        return instance;
    }

    /**
     * Starts writing log files into dir (created when missing). Until this runs, lines go to
     * logcat only.
     */
    public static void init(String dir, BaseLogFormatter formatter) {
        LogManager manager = getInstance();
        File directory = new File(dir);
        if (!directory.exists() && !directory.mkdirs()) {
            Log.w(TAG, "log directory not created: " + dir);
        }
        manager.formatter = formatter;
        manager.directory = directory;
    }

    /**
     * Logs one line with an android.util.Log priority.
     */
    public static void log(int priority, String tag, String msg) {
        String text = String.valueOf(msg);
        Log.println(priority, tag, text);
        getInstance().append(priority, tag, text);
    }

    public static void logError(String msg) {
        log(Log.ERROR, TAG, msg);
    }

    /**
     * The days that have a log file, oldest first, each at midnight.
     */
    public static Flowable<List<Date>> getLogDates() {
        return Flowable.fromCallable(() -> getInstance().listLogDates());
    }

    /**
     * The log file of the given day, with every line logged so far written out. Fails with
     * FileNotFoundException when that day has no file.
     */
    public static Flowable<File> getLogFile(Date date) {
        return Flowable.fromCallable(() -> getInstance().findLogFile(date));
    }

    /**
     * Called after a log file reached the server; the upload is recorded in the log.
     */
    public void onLogUploaded() {
        log(Log.INFO, TAG, "log file uploaded");
    }

    private void append(int priority, String tag, String msg) {
        final File dir = directory;
        final BaseLogFormatter lineFormatter = formatter;
        if (dir == null || lineFormatter == null) {
            return;
        }
        final long time = System.currentTimeMillis();
        final String line = lineFormatter.format(priority, tag, msg);
        writer.execute(() -> {
            File file = new File(dir, fileName(new Date(time)));
            try (Writer out = new FileWriter(file, true)) {
                out.write(line);
                out.write('\n');
            } catch (IOException e) {
                Log.w(TAG, "log line not written: " + e.getMessage());
            }
        });
    }

    private List<Date> listLogDates() {
        List<Date> dates = new ArrayList<>();
        File dir = directory;
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            SimpleDateFormat format = new SimpleDateFormat(FILE_DATE_PATTERN, Locale.getDefault());
            for (File file : files) {
                Date date = parseFileDate(format, file);
                if (date != null) {
                    dates.add(date);
                }
            }
        }
        Collections.sort(dates);
        return dates;
    }

    private File findLogFile(Date date) throws FileNotFoundException, InterruptedException {
        File dir = directory;
        if (dir == null) {
            throw new FileNotFoundException("log files not set up");
        }
        flush();
        File file = new File(dir, fileName(date));
        if (!file.isFile()) {
            throw new FileNotFoundException("no log file " + file.getName());
        }
        return file;
    }

    /**
     * Waits until the lines queued so far are written.
     */
    private void flush() throws InterruptedException {
        try {
            writer.submit(() -> { }).get();
        } catch (ExecutionException e) {
            Log.w(TAG, "log flush failed: " + e.getMessage());
        }
    }

    private static Date parseFileDate(SimpleDateFormat format, File file) {
        String name = file.getName();
        if (!file.isFile() || !name.endsWith(FILE_SUFFIX)) {
            return null;
        }
        try {
            return format.parse(name.substring(0, name.length() - FILE_SUFFIX.length()));
        } catch (ParseException e) {
            return null;
        }
    }

    private static String fileName(Date date) {
        return new SimpleDateFormat(FILE_DATE_PATTERN, Locale.getDefault()).format(date) + FILE_SUFFIX;
    }
}
