package pinyin;

import android.icu.text.Transliterator;

/**
 * Pinyin of Chinese characters, through the platform's ICU transliterator (no tone marks).
 */
public class PinyinConverter {

    private static Transliterator transliterator;

    private static synchronized Transliterator transliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator;
    }

    /** The pinyin of one character ("张" gives "zhang"); other characters come back as they are. */
    public static String toPinyin(char c) {
        return toPinyin(String.valueOf(c));
    }

    /** The pinyin of a text, syllables separated by spaces. */
    public static String toPinyin(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        return transliterator().transliterate(text).trim();
    }
}
