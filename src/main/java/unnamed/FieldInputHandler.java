/*
 * Text-change callback that stores the new text in textState and resets params, with the limit and
 * reset value chosen by mode. Modes 0 and 1 truncate to 40 and 300 and set params to null. Modes 3
 * and 4 use 120, 5 and 6 keep only digits up to 6, and 7 and 8 use 300; all of these set params to
 * an empty string. Mode 2 stores the text unchanged with true; 9, 10 and any other mode store it
 * unchanged with false.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;

public final class FieldInputHandler implements Function1 {
    public final int mode;
    public final MutableState textState;
    public final MutableState params;

    public FieldInputHandler(MutableState textState, MutableState params, int mode) {
        this.mode = mode;
        this.textState = textState;
        this.params = params;
    }

    @Override
    public final Object invoke(Object o) {
        // Throws ClassCastException if the argument is not a String.
        String v = (String) o;
        switch (this.mode) {
            case 0:
                {
                    this.textState.setValue(StringUtils.truncate(40, v));
                    // Modes 0 and 1 reset params to null, while modes 3 to 8 reset it to an empty
                    // string.
                    this.params.setValue(null);
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    this.textState.setValue(StringUtils.truncate(300, v));
                    this.params.setValue(null);
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    this.textState.setValue(v);
                    // Only mode 2 sets true; the unlimited modes from 9 up set false.
                    this.params.setValue(Boolean.TRUE);
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    this.textState.setValue(StringUtils.truncate(120, v));
                    this.params.setValue("");
                    return UnitValue.INSTANCE;
                }
            case 4:
                {
                    this.textState.setValue(StringUtils.truncate(120, v));
                    this.params.setValue("");
                    return UnitValue.INSTANCE;
                }
            case 5:
                {
                    // Keeps only the digits of the input.
                    StringBuilder builder = new StringBuilder();
                    int length = v.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = v.charAt(i);
                        // Character.isDigit also accepts Unicode digits from other scripts, not
                        // only 0 to 9.
                        if (Character.isDigit(charAt)) {
                            builder.append(charAt);
                        }
                    }
                    // Digits are filtered before the cut: "12-34-567" becomes "1234567", then
                    // "123456".
                    this.textState.setValue(StringUtils.truncate(6, builder.toString()));
                    this.params.setValue("");
                    return UnitValue.INSTANCE;
                }
            case 6:
                {
                    StringBuilder builder = new StringBuilder();
                    int length = v.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = v.charAt(i);
                        if (Character.isDigit(charAt)) {
                            builder.append(charAt);
                        }
                    }
                    this.textState.setValue(StringUtils.truncate(6, builder.toString()));
                    this.params.setValue("");
                    return UnitValue.INSTANCE;
                }
            case 7:
                {
                    this.textState.setValue(StringUtils.truncate(300, v));
                    this.params.setValue("");
                    return UnitValue.INSTANCE;
                }
            case 8:
                {
                    this.textState.setValue(StringUtils.truncate(300, v));
                    this.params.setValue("");
                    return UnitValue.INSTANCE;
                }
            case 9:
                {
                    this.textState.setValue(v);
                    this.params.setValue(Boolean.FALSE);
                    return UnitValue.INSTANCE;
                }
            case 10:
                this.textState.setValue(v);
                this.params.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            // Unknown modes behave like 9 and 10.
            default:
                this.textState.setValue(v);
                this.params.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}
