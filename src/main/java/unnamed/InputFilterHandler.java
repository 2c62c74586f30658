/*
 * Abstract contract for controlling text input: it toggles whether input is allowed or read-only
 * and transforms an InputFilter array.
 */
package unnamed;

import android.text.InputFilter;

public abstract class InputFilterHandler {
        public abstract void setAllowInput(boolean allowInput);

        public abstract InputFilter[] applyFilters(InputFilter[] filters);

        public abstract void setReadOnly(boolean readOnly);
    }
