/*
 * One-argument function whose behaviour is picked by the classId given at construction. Each case
 * casts the argument to the type it expects and returns either a formatted string or a value taken
 * from it. Ids without a case, and 27, return Unit. An argument of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.datastore.core.CorruptionException;

import com.alvalio.app.blocker.DnsVpnService;

import java.net.InetAddress;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.debug.internal.DebugProbesImpl;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.collections.IndexedValue;

public final class SwitchingFunction
implements Function1 {
    public final int classId;

    public SwitchingFunction(int n) {
        this.classId = n;
    }

    @Override
    public final Object invoke(Object object) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0: {
                Pair pair = (Pair)object;
                // Joins both parts with a comma, e.g. Pair(a, b) gives "a,b".
                return pair.getFirst() + "," + pair.getSecond();
            }
            case 2: {
                IndexedValue keyedValue = (IndexedValue)object;
                // Only the indexed value is normalized; its index is ignored.
                return TrackerImportParser.normalizeKey((String)keyedValue.getValue());
            }
            case 3: {
                // Upper-cases the first capture group and appends "M", e.g. group "ab" gives
                // "ABM".
                return ((String)((kotlin.text.MatchResult)object).getGroupValues().get(1)).toUpperCase(Locale.US).concat("M");
            }
            case 8: {
                Map.Entry symptom2 = (Map.Entry)object;
                // Shows the key's label followed by the value in parentheses.
                return StringResources.getLabel((String)symptom2.getKey()) + " (" + symptom2.getValue() + ")";
            }
            case 9: {
                String isoDate = (String)object;
                Object fallback = isoDate;
                Object formatted;
                try {
                    // Formats the date as an abbreviated month and an unpadded day in US English.
                    formatted = LocalDate.parse(isoDate).format(DateTimeFormatter.ofPattern("MMM d", Locale.US));
                } catch (Throwable e) {
                    formatted = new Failure(e);
                }
                // Falls back to the raw text when it is not an ISO date
                return (String)(!(formatted instanceof Failure) ? formatted : fallback);
            }
            case 10: {
                Map.Entry e22 = (Map.Entry)object;
                Object invoke = e22.getKey();
                Object newValue = e22.getValue();
                return invoke + " (" + newValue + ")";
            }
            case 11: {
                return "day " + ((Map.Entry)object).getKey();
            }
            case 12: {
                int minutesSinceMidnight = (Integer)object;
                HealthHelperStore helperStore = HealthHelperStore.INSTANCE;
                return HealthHelperStore.formatTime(minutesSinceMidnight);
            }
            case 13: {
                Byte b = (Byte)object;
                // Two lowercase hex digits; negative bytes print as unsigned, so -1 gives "ff" and
                // 10 gives "0a".
                return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
            }
            case 15: {
                Pair pair = (Pair)object;
                // The second value must be floating point; it gets two decimals with a dot, e.g.
                // Pair(x, 1.5) gives "x,1.50".
                String string = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{pair.getSecond()}, 1));
                return pair.getFirst() + "," + string;
            }
            case 19: {
                return ((ItemRecord)object).translationId;
            }
            case 20: {
                Context context = (Context)object;
                // A context that is not a ContextWrapper gives null.
                ContextWrapper base = context instanceof ContextWrapper ? (ContextWrapper)context : null;
                if (base != null) {
                    return base.getBaseContext();
                }
                return null;
            }
            case 22: {
                KeyHolder tab = (KeyHolder)object;
                return tab.key;
            }
            case 24: {
                return (Comparable)((Pair)object).getSecond();
            }
            case 25: {
                // Returns the length of the first item's title as an Int.
                return ((MenuItem2)((Pair)object).getFirst()).title.length();
            }
            default:
            case 27: {
                // The default and case 27 still cast the argument, so anything but an Exception or
                // null throws before Unit is returned.
                Exception e = (Exception)object;
                return unit;
            }
        }
    }
}
