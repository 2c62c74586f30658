/*
 * Links an EmojiTextViewHelper to one TextView. loadAttributes switches emoji handling on or off
 * from the view's AppCompatTextView styled attributes.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;

/**
 * Helper class for TextView compat support.
 */
public final class TextViewCompatHelper {

    public final TextView textView;
    public final EmojiTextViewHelper textHelper;

    public TextViewCompatHelper(TextView textView) {
        this.textView = textView;
        this.textHelper = new EmojiTextViewHelper(textView, false);
    }

    /**
     * Reads AppCompatTextView's emojiCompatEnabled attribute, true when absent, and
     * passes it to setEnabled.
     */
    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = textView.getContext();
        // A default style resource of 0 means only attrs and the defStyleAttr theme attribute
        // supply values.
        TypedArray a = context.obtainStyledAttributes(attrs,
                androidx.appcompat.R.styleable.AppCompatTextView, defStyleAttr, 0);
        // allCaps holds the emojiCompatEnabled value, and it stays true when the attribute is
        // absent.
        boolean allCaps = true;
        try {
            if (a.hasValue(
                    androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                allCaps = a.getBoolean(androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            // The TypedArray is recycled in finally, so it is released even when reading throws
            // and before setEnabled runs.
            a.recycle();
        }
        this.textHelper.setEnabled(allCaps);
    }
}
