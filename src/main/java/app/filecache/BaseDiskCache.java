package app.filecache;

import java.io.File;

import naming.FileNamer;

/**
 * A cache of files in one directory: the file of a key is named by the FileNamer. Subclasses decide
 * what happens when a file is put (size limits, eviction).
 */
public abstract class BaseDiskCache implements FileStore {

    protected final File directory;
    private final FileNamer fileNamer;

    public BaseDiskCache(File cacheDir, FileNamer fileNamer) {
        this.directory = cacheDir;
        this.fileNamer = fileNamer;
    }

    /**
     * The file for the key in the cache directory; it may not exist yet.
     */
    @Override
    public File get(String key) {
        return new File(directory, fileNamer.generate(key));
    }
}
