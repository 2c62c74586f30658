/*
 * Wraps an EmojiTextViewHelper for a TextView and checks EmojiCompat.isConfigured before each
 * call. Until EmojiCompat is configured, filters pass through unchanged and input changes are
 * dropped.
 */
package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextViewHelper2 extends InputFilterHandler {
    public EmojiTextViewHelper2(TextView view) {
        // The helper is built once per view and reused by all three overrides.
        this.helper = new EmojiTextViewHelper(view);
    }

    @Override
    public final InputFilter[] applyFilters(InputFilter[] filters) {
        if (!EmojiCompat.isConfigured()) {
            // The caller's array comes back as is, with no emoji filter added.
            return filters;
        }
        return helper.applyFilters(filters);
    }

    @Override
    public final void setAllowInput(boolean enabled) {
        if (!EmojiCompat.isConfigured()) {
            return;
        }
        helper.setAllowInput(enabled);
    }

    @Override
    public final void setReadOnly(boolean readOnly) {
        // This setting is never dropped. Without configuration it is written straight to
        // helper.enabled instead of going through setReadOnly.
        if (!EmojiCompat.isConfigured()) {
            helper.enabled = readOnly;
        } else {
            helper.setReadOnly(readOnly);
        }
    }

    public final EmojiTextViewHelper helper;
}
