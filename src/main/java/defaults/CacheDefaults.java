package defaults;

import naming.FileNamer;

/**
 * Defaults of the file caches.
 */
public class CacheDefaults {

    private CacheDefaults() {
    }

    /**
     * Names each file after the hash code of its key.
     */
    public static FileNamer createFileNamer() {
        return key -> String.valueOf(key.hashCode());
    }
}
