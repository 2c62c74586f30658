/*
 * Keeps a TextView's input filters and transformation method in step with an enabled flag. When it
 * is enabled, the helper's own TextFilterHolder is appended to the filters once, and the
 * transformation is wrapped in EmojiTransformationMethod. When it is disabled, every
 * TextFilterHolder is removed from the filters and an existing wrapper is replaced by its
 * delegate. setReadOnly changes the flag and applies both updates, and setAllowInput only
 * refreshes the transformation, and only when passed true.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends InputFilterHandler {
    public final TextView textView;
    public final TextFilterHolder emojiFilter;
    public boolean enabled;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new TextFilterHolder(textView);
    }

    @Override // unnamed.InputFilterHandler
    public final InputFilter[] applyFilters(InputFilter[] filters) {
        if (!this.enabled) {
            // Records the index of every TextFilterHolder, including ones this helper did not add,
            // so all of them are removed; for example, [A, H, B] becomes [A, B].
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter inputFilter = filters[i];
                if (inputFilter instanceof TextFilterHolder) {
                    sparseArray.put(i, inputFilter);
                }
            }
            // With nothing to remove, the same array is returned and no new one is made.
            if (sparseArray.size() == 0) {
                return filters;
            }
            int length = filters.length;
            InputFilter[] remaining = new InputFilter[filters.length - sparseArray.size()];
            int count = 0;
            for (int i = 0; i < length; i++) {
                if (sparseArray.indexOfKey(i) < 0) {
                    remaining[count] = filters[i];
                    count++;
                }
            }
            return remaining;
        }
        int length = filters.length;
        for (int i = 0; i < length; i++) {
            // The check compares by identity, so repeated calls never add this helper's filter
            // twice.
            if (filters[i] == this.emojiFilter) {
                return filters;
            }
        }
        InputFilter[] extended = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, extended, 0, length);
        extended[length] = this.emojiFilter;
        return extended;
    }

    @Override // unnamed.InputFilterHandler
    public final void setAllowInput(boolean z) {
        if (z) {
            updateTransformationMethod();
        }
    }

    @Override // unnamed.InputFilterHandler
    public final void setReadOnly(boolean z) {
        // The argument becomes the enabled flag directly, and the filters are then re-applied on
        // the view.
        this.enabled = z;
        updateTransformationMethod();
        TextView textView = this.textView;
        textView.setFilters(applyFilters(textView.getFilters()));
    }

    public final void updateTransformationMethod() {
        TextView textView = this.textView;
        TransformationMethod transformation = textView.getTransformationMethod();
        if (this.enabled) {
            // A PasswordTransformationMethod is kept as it is, and an existing wrapper is not
            // wrapped again; a null transformation gets wrapped with a null delegate.
            if (!(transformation instanceof EmojiTransformationMethod) && !(transformation instanceof PasswordTransformationMethod)) {
                transformation = new EmojiTransformationMethod(transformation);
            }
        } else if (transformation instanceof EmojiTransformationMethod) {
            // Unwrapping goes one level deep, back to the method this wrapper was built around.
            transformation = ((EmojiTransformationMethod) transformation).delegate;
        }
        textView.setTransformationMethod(transformation);
    }
}
