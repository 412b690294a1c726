/*
 * Holds one key string in a public, non-final static field, so any caller can reassign it.
 */
package app.common;

public class PublicKeys {

    public static String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCWSve9Gm055laujISPpA5AseO/O4bjHN7kM8a5K4fIQOZ1F5iVy/hVgNQWRSEfSPX2Tj2Zvif4rK1wIEL19mBa/eW2AZd2ErES+hIuhSycH/sI6puLiaK3JXYEFDZezeO/GTr5aiWdcwvOcd6wTn8HinRh+/tRmFjFbnZ05P8i5wIDAQAB";
}
