package unnamed;

import android.text.InputFilter;
import android.widget.TextView;

public final class EmojiTextViewHelper2 extends InputFilterHandler {
    public EmojiTextViewHelper2(TextView view) {
        this.helper = new EmojiEditTextHelper(view);
    }

    @Override
    public final InputFilter[] applyFilters(InputFilter[] filters) {
        // Until emoji support is configured, filters pass through unchanged and input toggles are
        // ignored.
        if (!EmojiSupport.isConfigured()) {
            return filters;
        }
        return helper.applyFilters(filters);
    }

    @Override
    public final void setAllowInput(boolean enabled) {
        if (!EmojiSupport.isConfigured()) {
            return;
        }
        helper.setAllowInput(enabled);
    }

    @Override
    public final void setReadOnly(boolean readOnly) {
        // This setting is never dropped. Without configuration it is written straight to
        // helper.enabled instead of going through setEnabled.
        if (!EmojiSupport.isConfigured()) {
            helper.enabled = readOnly;
        } else {
            helper.setEnabled(readOnly);
        }
    }

    public final EmojiEditTextHelper helper;
}
