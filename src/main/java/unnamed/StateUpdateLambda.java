/*
 * Stands in for many small Compose callbacks that each read or write one MutableState, with
 * classId choosing the behaviour. Cases 0, 2 and 4 are predicates that compare the state to the
 * argument. The rest are setters that store the argument, often after a conversion, a character
 * filter or a length cap. Each case casts the argument to the type it expects, so a mismatched
 * argument throws ClassCastException. Setters return Unit.INSTANCE and predicates return a boxed
 * Boolean.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class StateUpdateLambda implements Function1 {
    public final int classId;
    public final MutableState state;

    /**
     * classId stays fixed for the object's lifetime. Values 0 to 28 each have their own case, and
     * any other value falls to the last boolean setter.
     */
    public StateUpdateLambda(MutableState mutableState, int i) {
        this.classId = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            // Returns true when the state's int equals the pair's first element: a state of 3 and
            // a pair (3, x) give true.
            case 0:
                Pair progress = (Pair) obj;
                return Boolean.valueOf(((Number) this.state.getValue()).intValue() == ((Number) progress.getFirst()).intValue());
            case 1:
                // The pair's first element, read through Number, becomes the new Integer state, so
                // case 0 on the same state then matches this pair.
                Pair picked = (Pair) obj;
                this.state.setValue(Integer.valueOf(((Number) picked.getFirst()).intValue()));
                return Unit.INSTANCE;
            case 2:
                // Same comparison as case 0; case 3 likewise repeats case 1.
                Pair option = (Pair) obj;
                return Boolean.valueOf(((Number) this.state.getValue()).intValue() == ((Number) option.getFirst()).intValue());
            case 3:
                Pair pickedOption = (Pair) obj;
                this.state.setValue(Integer.valueOf(((Number) pickedOption.getFirst()).intValue()));
                return Unit.INSTANCE;
            case 4:
                String other = (String) obj;
                // String equality that also treats two nulls as equal.
                return Boolean.valueOf(Intrinsics.areEqual((String) this.state.getValue(), other));
            case 5: {
                // Keep digits only, at most 4
                String input = (String) obj;
                // Character.isDigit also accepts non-ASCII digits. Input 12a3-45 filters to 12345,
                // then take keeps 1234.
                StringBuilder digits = new StringBuilder();
                int length = input.length();
                for (int i = 0; i < length; i++) {
                    char ch = input.charAt(i);
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                this.state.setValue(StringUtils.take(4, digits.toString()));
                return Unit.INSTANCE;
            }
            case 6:
                boolean flag = ((Boolean) obj).booleanValue();
                // The boolean is written through BringDataScreenKt.writeFlag rather than set on
                // the state directly.
                BringDataScreenKt.writeFlag(this.state, flag);
                return Unit.INSTANCE;
            case 7:
                String text = (String) obj;
                this.state.setValue(text);
                return Unit.INSTANCE;
            case 8:
                ImportRequest request = (ImportRequest) obj;
                this.state.setValue(request);
                return Unit.INSTANCE;
            case 9:
                String text2 = (String) obj;
                this.state.setValue(text2);
                return Unit.INSTANCE;
            case 10:
                boolean checked = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(checked));
                return Unit.INSTANCE;
            case 11:
                float f = ((Float) obj).floatValue();
                // The cast to int truncates toward zero, so 4.9 stores 4 and -0.5 stores 0.
                this.state.setValue(Integer.valueOf((int) f));
                return Unit.INSTANCE;
            case 12:
                float f2 = ((Float) obj).floatValue();
                this.state.setValue(Integer.valueOf((int) f2));
                return Unit.INSTANCE;
            case 13:
                String text3 = (String) obj;
                this.state.setValue(text3);
                return Unit.INSTANCE;
            case 14:
                boolean checked2 = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(checked2));
                return Unit.INSTANCE;
            case 15:
                String text4 = (String) obj;
                this.state.setValue(text4);
                return Unit.INSTANCE;
            case 16:
                String text5 = (String) obj;
                this.state.setValue(text5);
                return Unit.INSTANCE;
            case 17: {
                // Keep digits and dots only, at most 5
                String input = (String) obj;
                // The dots are not counted, so input 1.2.3a4 filters to 1.2.34 and take(5) leaves
                // 1.2.3.
                StringBuilder filtered = new StringBuilder();
                int length = input.length();
                for (int i = 0; i < length; i++) {
                    char ch = input.charAt(i);
                    if (Character.isDigit(ch) || ch == '.') {
                        filtered.append(ch);
                    }
                }
                this.state.setValue(StringUtils.take(5, filtered.toString()));
                return Unit.INSTANCE;
            }
            case 18:
                float f3 = ((Float) obj).floatValue();
                this.state.setValue(Float.valueOf(f3));
                return Unit.INSTANCE;
            case 19:
                boolean checked3 = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(checked3));
                return Unit.INSTANCE;
            case 20:
                String text6 = (String) obj;
                // Locale.ROOT keeps upper-casing the same whatever locale the device uses.
                String upperCase = text6.toUpperCase(Locale.ROOT);
                this.state.setValue(upperCase);
                return Unit.INSTANCE;
            case 21:
                String text7 = (String) obj;
                // Longer text is cut to its first 60 characters.
                this.state.setValue(StringUtils.take(60, text7));
                return Unit.INSTANCE;
            case 22:
                String text8 = (String) obj;
                this.state.setValue(text8);
                return Unit.INSTANCE;
            case 23:
                PoseMode mode = (PoseMode) obj;
                this.state.setValue(mode);
                return Unit.INSTANCE;
            case 24: {
                // Upper-case, keep letters, digits and dashes only, at most 40
                String upper = ((String) obj).toUpperCase(Locale.ROOT);
                // Upper-casing comes before the filter, so input ab-1 c_2 becomes AB-1 C_2 and
                // then AB-1C2.
                StringBuilder filtered = new StringBuilder();
                int length = upper.length();
                for (int i = 0; i < length; i++) {
                    char ch = upper.charAt(i);
                    if (Character.isLetterOrDigit(ch) || ch == '-') {
                        filtered.append(ch);
                    }
                }
                this.state.setValue(StringUtils.take(40, filtered.toString()));
                return Unit.INSTANCE;
            }
            case 25:
                String text9 = (String) obj;
                this.state.setValue(StringUtils.take(40, text9));
                return Unit.INSTANCE;
            case 26:
                String text10 = (String) obj;
                this.state.setValue(text10);
                return Unit.INSTANCE;
            case 27:
                String text11 = (String) obj;
                // Text is cut to its first 200 characters, as case 25 does at 40.
                this.state.setValue(StringUtils.take(200, text11));
                return Unit.INSTANCE;
            case 28:
                boolean checked4 = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(checked4));
                return Unit.INSTANCE;
            default:
                boolean checked5 = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(checked5));
                return Unit.INSTANCE;
        }
    }
}
