/*
 * Declares a store that saves files by key and returns them by key.
 */
package app.filecache;

import java.io.File;

public interface FileStore {
    File get(String key);

    void put(String key, File sourceFile);
}
