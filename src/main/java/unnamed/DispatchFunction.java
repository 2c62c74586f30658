/*
 * Implements several one-argument functions in one class, choosing the behavior by the id fixed at
 * construction. Each case casts its argument to the type that case expects (AppUiState, String,
 * Pair, LocalDate or Triple) and returns a new value, so passing the wrong type for an id fails
 * with ClassCastException. An id with no case ends in IllegalStateException.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectScope;

import java.time.LocalDate;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.Triple;

public final class DispatchFunction implements Function1 {
    public final int id;

    public DispatchFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object p0) {
        // Case 14 returns this Unit without using its argument.
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            // Cases 6 to 9 copy the AppUiState through copy$default, where a set bit in the final
            // mask keeps the existing field and a clear bit takes the argument given in that slot.
            // Cases 7 and 9 share a mask and differ only in the sixth argument, true versus false.
            case 6:
                return AppUiState.copy$default((AppUiState) p0, null, null, null, null, null, false, false, 0, false, null, null, 2031);
            case 7:
                return AppUiState.copy$default((AppUiState) p0, null, null, null, null, null, true, false, 0, false, null, null, 2015);
            case 8:
                return AppUiState.copy$default((AppUiState) p0, null, null, null, null, null, false, false, 0, true, null, null, 1791);
            case 9:
                return AppUiState.copy$default((AppUiState) p0, null, null, null, null, null, false, false, 0, false, null, null, 2015);
            // Case 12 passes a fresh copy of the current settings, made with its own mask, as the
            // last argument of the outer copy.
            case 12: {
                AppUiState state = (AppUiState) p0;
                AppSettings settings = state.settings;
                return AppUiState.copy$default(state, null, null, null, null, null, false, false, 0, false, null,
                        AppSettings.copy$default(settings, false, false, false, false, false, false, null, null, null, 0, null, null, 0L,
                                false, 0L, 31743), 1023);
            }
            // Same as case 12 apart from passing an empty list as the twelfth settings argument
            // and using a different settings mask.
            case 13: {
                AppUiState state = (AppUiState) p0;
                AppSettings settings = state.settings;
                return AppUiState.copy$default(state, null, null, null, null, null, false, false, 0, false, null,
                        AppSettings.copy$default(settings, false, false, false, false, false, false, null, null, null, 0, null, kotlin.collections.EmptyList.INSTANCE, 0L,
                                false, 0L, 30719), 1023);
            }
            case 14: {
                String value = (String) p0;
                return unit;
            }
            case 19: {
                Pair pair = (Pair) p0;
                // Pair("a", 3) becomes "a (3)".
                return pair.getFirst() + " (" + pair.getSecond() + ")";
            }
            case 20:
                // Returns the following day; LocalDate handles month and year rollover.
                return ((LocalDate) p0).plusDays(1L);
            case 21:
                // LocalDate.toString gives the ISO yyyy-MM-dd form.
                return ((LocalDate) p0).toString();
            case 22:
                return (CharSequence) ((Pair) p0).getSecond();
            case 23:
                return ((String) ((Pair) p0).getSecond()).toLowerCase(Locale.US);
            case 24: {
                Triple triple = (Triple) p0;
                // Triple("a", "b", "c") becomes "a~b~c".
                return triple.getFirst() + "~" + triple.getSecond() + "~" + triple.getThird();
            }
            case 25: {
                Pair pair = (Pair) p0;
                // Pair("x", 5) becomes "x,5".
                return pair.getFirst() + "," + pair.getSecond();
            }
        }
        throw new IllegalStateException("DispatchFunction kind " + this.id + " stands in DispatchFunctionUnreached.java");
    }
}
