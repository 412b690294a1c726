/*
 * Keeps a cache directory within maxSize by deleting the file with the oldest recorded timestamp
 * first. The constructor starts a background thread that adds the sizes of existing files to
 * currentSize and records their lastModified times. get and put stamp a file with the current time
 * both on disk and in lastModifiedTimes, and put evicts until the new file fits or nothing is
 * left. Sizes use whatever unit the subclass's sizeOf returns.
 */
package app.filecache;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import naming.FileNamer;

public abstract class LruFileCache extends BaseDiskCache {

    private final Map<File, Long> lastModifiedTimes;
    private final int maxSize;
    private final AtomicInteger currentSize;

    public LruFileCache(File cacheDir, FileNamer fileNameGenerator, int maxSize) {
        super(cacheDir, fileNameGenerator);
        this.lastModifiedTimes = Collections.synchronizedMap(new HashMap<File, Long>());
        this.maxSize = maxSize;
        this.currentSize = new AtomicInteger();
        loadExistingFiles();
    }

    /**
     * Runs on its own thread, so the constructor returns before the scan ends and currentSize can
     * undercount until it finishes.
     */
    private void loadExistingFiles() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File[] files = directory.listFiles();
                if (files != null) {
                    int totalSize = 0;
                    for (File file : files) {
                        int fileSize = sizeOf(file);
                        totalSize += fileSize;
                        lastModifiedTimes.put(file, file.lastModified());
                    }
                    currentSize.addAndGet(totalSize);
                }
            }
        }).start();
    }

    /**
     * 删除最老的文件,返回删除文件大小
     */
    private int evictOldest() {
        // -1 tells put there is nothing left to evict; a tracked file that no longer exists yields
        // 0 instead.
        if (lastModifiedTimes.isEmpty()) {
            return -1;
        }

        File oldestFile = null;
        Long oldestTime = null;

        Set<Map.Entry<File, Long>> entries = lastModifiedTimes.entrySet();
        // Iterating a synchronized map's entry set needs a lock on the map itself, since the map's
        // own locking covers only single calls.
        synchronized (lastModifiedTimes) {
            for (Map.Entry<File, Long> entry : entries) {
                if (oldestFile == null) {
                    oldestFile = entry.getKey();
                    oldestTime = entry.getValue();
                } else {
                    Long lastModifiedTime = entry.getValue();
                    if (lastModifiedTime < oldestTime) {
                        oldestFile = entry.getKey();
                        oldestTime = lastModifiedTime;
                    }
                }
            }
        }

        int deletedFileSize = 0;
        if (oldestFile != null) {
            if (oldestFile.exists()) {
                deletedFileSize = sizeOf(oldestFile);
                oldestFile.delete();
                lastModifiedTimes.remove(oldestFile);
            } else {
                lastModifiedTimes.remove(oldestFile);
            }
        }
        return deletedFileSize;
    }

    @Override
    public File get(String imageUri) {
        File file = super.get(imageUri);
        Long currentTime = System.currentTimeMillis();
        file.setLastModified(currentTime);
        lastModifiedTimes.put(file, currentTime);
        return file;
    }

    @Override
    public void put(String imageUri, File sourceFile) {
        int size = sizeOf(sourceFile);
        int current = currentSize.get();
        // With maxSize 100, current 80 and a new file of 30, evicting a file of 20 leaves 60; 60 +
        // 30 fits, so the loop stops and currentSize ends at 90.
        while (current + size > maxSize) {
            int freedSize = evictOldest();
            if (freedSize == -1) {
                break;
            } else {
                current = currentSize.addAndGet(-freedSize);
            }
        }
        // Added even when the loop broke on an empty map, so currentSize can exceed maxSize.
        currentSize.addAndGet(size);
        Long currentTime = System.currentTimeMillis();
        sourceFile.setLastModified(currentTime);
        lastModifiedTimes.put(sourceFile, currentTime);
    }

    protected abstract int sizeOf(File file);
}
