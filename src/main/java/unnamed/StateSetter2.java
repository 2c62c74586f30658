/*
 * A one-argument callback that writes its argument into a captured Compose MutableState. variant
 * decides how the value is cast or trimmed first, and every branch returns Unit. Most text
 * variants go through StringUtils.truncate with a per-variant limit. Some uppercase the text
 * first, one keeps only digits, and variant 6 also pushes the boolean into AppStore.update. Values
 * for variants without a case are stored only if they are 80 characters or fewer.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StateSetter2 implements Function1 {
    /**
     * Variants 0 to 28 have their own case, and any other value takes the default branch.
     */
    public final int variant;
    public final MutableState $state;

    public StateSetter2(MutableState arg1, int arg2) {
        this.variant = arg2;
        this.$state = arg1;
    }

    @Override
    public final Object invoke(Object value) {
        Object value2;
        Object obj = value;
        value2 = Unit.INSTANCE;
        switch(this.variant) {
            case 0: {
                // The argument is cast before storing, so an argument of the wrong type throws
                // ClassCastException and the state is left unchanged.
                this.$state.setValue(((Boolean)obj));
                return value2;
            }
            case 1: {
                this.$state.setValue(((Boolean)obj));
                return value2;
            }
            case 2: {
                this.$state.setValue(((String)obj));
                return value2;
            }
            case 3: {
                this.$state.setValue(((String)obj));
                return value2;
            }
            case 4: {
                // The limit is the first argument to truncate and the text is the second.
                this.$state.setValue(StringUtils.truncate(40, ((String)obj)));
                return value2;
            }
            case 5: {
                this.$state.setValue(((String)obj));
                return value2;
            }
            case 6: {
                // The local state is set first. The same boolean then goes to AppStore.update,
                // wrapped in a BooleanSemanticsLambda built with 14.
                this.$state.setValue(((Boolean)obj).booleanValue());
                AppStore appStore = AppStore.INSTANCE;
                AppStore.update((Function1) new BooleanSemanticsLambda(14, ((Boolean)obj).booleanValue()));
                return value2;
            }
            case 7: {
                this.$state.setValue(StringUtils.truncate(60, ((String)obj)));
                return value2;
            }
            case 8: {
                this.$state.setValue(StringUtils.truncate(30, ((String)obj)));
                return value2;
            }
            case 9: {
                this.$state.setValue(StringUtils.truncate(60, ((String)obj)));
                return value2;
            }
            case 10: {
                MutableState mutableState = this.$state;
                mutableState.setValue(StringUtils.truncate(40, ((String)obj)));
                return value2;
            }
            case 11: {
                this.$state.setValue(((String)obj));
                return value2;
            }
            case 12: {
                this.$state.setValue(StringUtils.truncate(60, ((String)obj)));
                return value2;
            }
            case 13: {
                this.$state.setValue(StringUtils.truncate(30, ((String)obj)));
                return value2;
            }
            case 14: {
                MutableState mutableState3 = this.$state;
                mutableState3.setValue(StringUtils.truncate(120, ((String)obj)));
                return value2;
            }
            case 15: {
                this.$state.setValue(StringUtils.truncate(120, ((String)obj)));
                return value2;
            }
            case 16: {
                // Uppercasing uses Locale.ROOT, so the result does not depend on the device
                // locale. It is applied before truncating.
                this.$state.setValue(StringUtils.truncate(24, ((String)obj).toUpperCase(Locale.ROOT)));
                return value2;
            }
            case 17: {
                this.$state.setValue(StringUtils.truncate(24, ((String)obj).toUpperCase(Locale.ROOT)));
                return value2;
            }
            case 18: {
                this.$state.setValue(StringUtils.truncate(60, ((String)obj)));
                return value2;
            }
            case 19: {
                this.$state.setValue(StringUtils.truncate(60, ((String)obj)));
                return value2;
            }
            case 20: {
                this.$state.setValue(StringUtils.truncate(80, ((String)obj)));
                return value2;
            }
            case 21: {
                MutableState mutableState2 = this.$state;
                mutableState2.setValue(StringUtils.truncate(300, ((String)obj)));
                return value2;
            }
            case 22: {
                this.$state.setValue(StringUtils.truncate(60, ((String)obj)));
                return value2;
            }
            case 23: {
                this.$state.setValue(StringUtils.truncate(60, ((String)obj)));
                return value2;
            }
            case 24: {
                this.$state.setValue(StringUtils.truncate(140, ((String)obj)));
                return value2;
            }
            case 25: {
                // Variant 25 stores an ImportedRecord object rather than text.
                this.$state.setValue(((ImportedRecord)obj));
                return value2;
            }
            case 26: {
                this.$state.setValue(((String)obj));
                return value2;
            }
            case 27: {
                this.$state.setValue(StringUtils.truncate(24, ((String)obj)));
                return value2;
            }
            case 28: {
                // Keep digits only, at most four of them
                String value44 = (String)obj;
                StringBuilder value10 = new StringBuilder();
                // Every non-digit is skipped, so "a1b2c3d4e5" collects "12345" before truncate is
                // called with limit 4. Input with no digits gives an empty string.
                int length = value44.length();
                int i = 0;
                while(i < length) {
                    char c = value44.charAt(i);
                    if(Character.isDigit(c)) {
                        value10.append(c);
                    }

                    i = i + 1;
                }

                this.$state.setValue(StringUtils.truncate(4, value10.toString()));
                return value2;
            }
            default: {
                String input21 = (String)obj;
                // Text longer than 80 characters is ignored rather than cut, so the state keeps
                // its previous value. For example, an 81-character string is dropped.
                if(input21.length() <= 80) {
                    this.$state.setValue(input21);
                }

                return value2;
            }
        }
    }
}
