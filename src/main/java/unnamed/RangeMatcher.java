/*
 * Records the bounds of a span that covers a fixed position; getValue returns the matcher itself
 * so that callers can read start and end.
 */
package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public final class RangeMatcher implements CharMatcher {

    public final int position;
    public int start = -1;
    public int end = -1;

    public RangeMatcher(int position) {
        this.position = position;
    }

    @Override
    public Object getValue() {
        return this;
    }

    @Override
    public boolean matches(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer matchContext) {
        // With position 5: span 3 to 7 records 3 and 7 and returns false; span 1 to 4 returns
        // true; span 6 to 9 returns false and records nothing. Bounds stay -1 until a covering
        // span arrives.
        if (start <= position && position < end) {
            this.start = start;
            this.end = end;
            return false;
        }

        return end <= position;
    }
}
