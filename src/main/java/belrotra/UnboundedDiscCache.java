package belrotra;

import java.io.File;

import defaults.CacheDefaults;
import disccache.AbstractDiscCache;
import naming.FileNamer;

/**
 * A disc cache with no size limit. It extends the base class directly rather than the size-bounded
 * one.
 */
public class UnboundedDiscCache extends AbstractDiscCache {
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
