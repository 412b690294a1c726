/*
 * Disk cache with no size limit, built on BaseDiskCache; the one-argument constructor takes its
 * file namer from CacheDefaults, and put is overridden with an empty body.
 */
package belrotra;

import java.io.File;

import defaults.CacheDefaults;
import app.filecache.BaseDiskCache;
import naming.FileNamer;

public class UnboundedDiscCache extends BaseDiskCache {
    public UnboundedDiscCache(File cacheDir) {
        this(cacheDir, CacheDefaults.createFileNamer());
    }

    public UnboundedDiscCache(File cacheDir, FileNamer fileNamer) {
        super(cacheDir, fileNamer);
    }

    // Without a limit there is nothing to track.
    @Override
    public void put(String key, File file) {}
}
