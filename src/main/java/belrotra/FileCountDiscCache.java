package belrotra;

import java.io.File;

import app.filecache.LruFileCache;
import naming.FileNamer;

/**
 * A size-bounded cache whose limit is a count of files, not of bytes.
 */
public class FileCountDiscCache extends LruFileCache {
    public FileCountDiscCache(File cacheDir, FileNamer fileNamer, int maxSize) {
        super(cacheDir, fileNamer, maxSize);
    }

    // Every file counts as one unit, so the limit is a number of files.
    @Override
    protected int sizeOf(File file) {
        return 1;
    }
}
