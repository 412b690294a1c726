/*
 * Maps a string to an index letter: a string of exactly one ASCII letter is returned unchanged,
 * and anything else, including empty, null or "ab", gives "#".
 */
package app.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LetterIndexUtils {

    public static String toIndexLetter(String str){
        if(TextUtils.isEmpty(str))return "#";
        String pattern = "[a-zA-Z]";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(str);
        if (m.matches()) {
            return "" + str;
        }
        return "#";
    }
}
