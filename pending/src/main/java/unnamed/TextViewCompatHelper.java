package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Helper class for TextView compat support.
 */
public final class TextViewCompatHelper {

    public final TextView textView;
    public final CleanableHandle textHelper;

    public TextViewCompatHelper(TextView textView) {
        this.textView = textView;
        this.textHelper = new CleanableHandle(textView);
    }

    /**
     * Reads the boolean at index 14 of TEXT_VIEW_ATTRS, true when absent, and passes it to
     * setReadOnly.
     */
    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = textView.getContext();
        TypedArray a = context.obtainStyledAttributes(attrs,
                StyleableAttrs.TEXT_VIEW_ATTRS, defStyleAttr, 0);
        boolean allCaps = true;
        // The finally block recycles the TypedArray even when reading throws. It must not be read
        // after that.
        try {
            if (a.hasValue(
                    14)) {
                allCaps = a.getBoolean(14, true);
            }
        } finally {
            a.recycle();
        }
        InputFilterHandler input = (InputFilterHandler) this.textHelper.helper;
        input.setReadOnly(allCaps);
    }
}
