/*
 * Tests a start-to-end range of a char sequence with an emoji rasterizer context, and exposes a
 * value.
 */
package unnamed;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public interface CharMatcher {
    Object getValue();

    boolean matches(
        CharSequence charSequence,
        int start,
        int end,
        TypefaceEmojiRasterizer matchContext
    );
}
