package tools;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

/**
 * MIME types for file pickers.
 */
public class MimeTypeUtils {

    private MimeTypeUtils() {
    }

    /**
     * @param acceptType what a web page accepts: a MIME type ("image/*") or an extension (".pdf")
     * @return the MIME type; "*&#47;*" when it is empty or unknown
     */
    public static String getMimeType(String acceptType) {
        if (TextUtils.isEmpty(acceptType)) {
            return "*/*";
        }
        String type = acceptType.trim();
        if (type.contains("/")) {
            return type;
        }
        String extension = type.startsWith(".") ? type.substring(1) : type;
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return mimeType != null ? mimeType : "*/*";
    }
}
