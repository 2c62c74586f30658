package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * For the bundled copy of emoji2's text view helpers (EmojiTextViewHelper), as emoji2 keeps its own
 * input filter package-private: once emoji support has loaded, typed text is processed; while it
 * loads, a WeakEmojiInitCallback reprocesses the view's text when loading ends.
 */
public final class TextFilterHolder implements InputFilter {
    public final TextView textView;
    public EmojiCompat.InitCallback initCallback;

    public TextFilterHolder(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int destStart, int destEnd) {
        if (this.textView.isInEditMode()) {
            return source;
        }
        EmojiCompat emojiCompat = EmojiCompat.get();
        switch (emojiCompat.getLoadState()) {
            case EmojiCompat.LOAD_STATE_SUCCEEDED:
                // setText hands the view's own text in as the whole replacement; it is already processed.
                boolean replacesWholeText = destStart == 0 && destEnd == 0 && dest.length() == 0 && source == this.textView.getText();
                if (source == null || replacesWholeText) {
                    return source;
                }
                CharSequence text = (start == 0 && end == source.length()) ? source : source.subSequence(start, end);
                return emojiCompat.process(text, 0, text.length());
            case EmojiCompat.LOAD_STATE_LOADING:
            case EmojiCompat.LOAD_STATE_DEFAULT:
                emojiCompat.registerInitCallback(getInitCallback());
                return source;
            default:
                return source;
        }
    }

    public final EmojiCompat.InitCallback getInitCallback() {
        if (this.initCallback == null) {
            final WeakEmojiInitCallback callback = new WeakEmojiInitCallback(this.textView, this);
            this.initCallback = new EmojiCompat.InitCallback() {
                @Override
                public void onInitialized() {
                    callback.onInitialized();
                }
            };
        }
        return this.initCallback;
    }
}
