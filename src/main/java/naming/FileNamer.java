package naming;

/**
 * Names the cache file of a key (for instance an image URL).
 */
public interface FileNamer {

    /**
     * @return a name that is valid as a file name and the same for the same key
     */
    String generate(String key);
}
