package util;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/**
 * Shows an ID-like number (ID card, organisation code, tax number, exchange code) with its middle
 * hidden: once the text is longer than 8 characters, all but the first 4 and the last 4 are drawn
 * as '*'. Only the display changes; getText() still returns what was typed. The masked text is a
 * live view of the field, so it follows the typing.
 */
public class IdNumberMaskTransformation implements TransformationMethod {

    private static final int KEEP_START = 4;
    private static final int KEEP_END = 4;
    private static final char MASK = '*';

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedText(source);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    private static class MaskedText implements CharSequence {
        private final CharSequence source;

        MaskedText(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            int length = source.length();
            if (length > KEEP_START + KEEP_END && index >= KEEP_START && index < length - KEEP_END) {
                return MASK;
            }
            return source.charAt(index);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            StringBuilder builder = new StringBuilder(end - start);
            for (int i = start; i < end; i++) {
                builder.append(charAt(i));
            }
            return builder.toString();
        }

        @Override
        public String toString() {
            return subSequence(0, length()).toString();
        }
    }
}
