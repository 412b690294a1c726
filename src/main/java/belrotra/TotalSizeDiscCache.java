/*
 * Disk cache sized in bytes: sizeOf reports each file's length, cast to int, to the LruFileCache
 * base, and the two-argument constructor takes its file namer from CacheDefaults.
 */
package belrotra;

import java.io.File;

import defaults.CacheDefaults;
import app.filecache.LruFileCache;
import logging.CacheLog;
import naming.FileNamer;

public class TotalSizeDiscCache extends LruFileCache {
    public TotalSizeDiscCache(File cacheDir, int maxSize) {
        this(cacheDir, CacheDefaults.createFileNamer(), maxSize);
    }

    @Override
    protected int sizeOf(File file) {
        return (int) file.length();
    }

    public TotalSizeDiscCache(File cacheDir, FileNamer fileNamer, int maxSize) {
        super(cacheDir, fileNamer, maxSize);
        // Warn when the limit is below 2 MB.
        if (maxSize < 2097152) {
            CacheLog.warn("You set too small disc cache size (less than %1$d Mb)", 2);
        }
    }
}
