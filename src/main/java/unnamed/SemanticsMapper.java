/*
 * One-argument function whose fixed kind picks a mapping: text from pairs, map entries and CSV
 * rows, extraction of ids, keys and triple components, or semantics and graphics-layer setup on a
 * Compose receiver. Setup kinds change the receiver and return Unit, while the rest return a value
 * built from the argument. Kinds without their own case, among them 0, 2, 3 and 23, fall through
 * to the CSV row builder.
 */
package unnamed;

import unnamed.CompositingStrategy;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import unnamed.LiveRegionMode;
import unnamed.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;
import kotlin.Triple;

public final class SemanticsMapper implements Function1 {
    public final int kind;

    public SemanticsMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                Pair pair = (Pair) obj;
                // For the pair ("Genesis", 1) this returns "Genesis (1)"; string concatenation
                // turns each component into text, so a null prints as "null".
                return pair.getFirst() + " (" + pair.getSecond() + ")";
            case 4:
                SemanticsPropertyReceiver clearAndSetSemantics = (SemanticsPropertyReceiver) obj;
                // Kinds 4 and 8 pass the receiver and the Polite live-region mode to
                // setLiveRegion.
                SemanticsPropertiesKt.setLiveRegion_hR3wRGc(clearAndSetSemantics, LiveRegionMode.Companion.getPolite_0phEisY());
                return Unit.INSTANCE;
            case 5:
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                // Kinds 5 to 7, 9, 10, 14 and 18 to 22 only call heading on the receiver.
                SemanticsPropertiesKt.heading(semantics);
                return Unit.INSTANCE;
            case 6:
                SemanticsPropertyReceiver semantics2 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.heading(semantics2);
                return Unit.INSTANCE;
            case 7:
                SemanticsPropertyReceiver semantics3 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.heading(semantics3);
                return Unit.INSTANCE;
            case 8:
                SemanticsPropertyReceiver clearAndSetSemantics2 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.setLiveRegion_hR3wRGc(clearAndSetSemantics2, LiveRegionMode.Companion.getPolite_0phEisY());
                return Unit.INSTANCE;
            case 9:
                SemanticsPropertyReceiver semantics4 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.heading(semantics4);
                return Unit.INSTANCE;
            case 10:
                SemanticsPropertyReceiver semantics5 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.heading(semantics5);
                return Unit.INSTANCE;
            case 11:
                Map.Entry entry = (Map.Entry) obj;
                // The value is unboxed, so a null or non-Boolean value throws; true prints as 1
                // and false as 0, e.g. ("sound", true) gives "sound=1".
                boolean booleanValue = ((Boolean) entry.getValue()).booleanValue();
                Object key = entry.getKey();
                return key + "=" + (booleanValue ? 1 : 0);
            case 12:
                // Kinds 12 and 13 both return the challengeId field unchanged.
                return ((Challenge) obj).challengeId;
            case 13:
                return ((Challenge) obj).challengeId;
            case 14:
                SemanticsPropertyReceiver semantics6 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.heading(semantics6);
                return Unit.INSTANCE;
            case 15:
                return (String) obj;
            case 16:
                Object[] objArr2 = {(Byte) obj};
                return String.format("", Arrays.copyOf(objArr2, objArr2.length));
            case 17:
                // Applies the Offscreen compositing strategy to the graphics layer scope.
                ComposeBridgeMembersKt.setCompositingStrategy_aDBOjCE((GraphicsLayerScope) obj, CompositingStrategy.Companion.getOffscreen__NrFUSI());
                return Unit.INSTANCE;
            case 18:
                SemanticsPropertyReceiver semantics7 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.heading(semantics7);
                return Unit.INSTANCE;
            case 19:
                SemanticsPropertyReceiver semantics8 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.heading(semantics8);
                return Unit.INSTANCE;
            case 20:
                SemanticsPropertyReceiver semantics9 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.heading(semantics9);
                return Unit.INSTANCE;
            case 21:
                SemanticsPropertyReceiver clearAndSetSemantics3 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.heading(clearAndSetSemantics3);
                return Unit.INSTANCE;
            case 22:
                SemanticsPropertyReceiver semantics10 = (SemanticsPropertyReceiver) obj;
                SemanticsPropertiesKt.heading(semantics10);
                return Unit.INSTANCE;
            case 24:
                String it = (String) obj;
                // Only the exact, case-sensitive string "Psalms" changes, to "Psalm"; every other
                // string, including "psalms", comes back as is.
                return it.equals("Psalms") ? "Psalm" : it;
            case 25:
                return ((Pair) obj).getFirst();
            case 26:
                return ((KeyHolder) obj).key;
            case 27:
                // Kinds 27 and 28 cast the first or second triple component to Comparable, which
                // throws if that component is not one.
                return (Comparable) ((Triple) obj).getFirst();
            case 28:
                return (Comparable) ((Triple) obj).getSecond();
            default:
                Triple membership = (Triple) obj;
                // The third component must be a String; its length is read below, so a null there
                // throws.
                String str = (String) membership.getThird();
                // Quote the CSV field when it contains a comma, a quote or a newline
                boolean z = false;
                // The scan stops at the first comma, double quote or line feed, so z turns true as
                // soon as one is found.
                int i = 0;
                while (true) {
                    if (i >= str.length()) {
                        break;
                    }
                    char charAt = str.charAt(i);
                    if (charAt != ',' && charAt != '\"' && charAt != '\n') {
                        i++;
                    } else {
                        z = true;
                        break;
                    }
                }
                if (z) {
                    // The text goes to replace with a quote and a doubled quote, and concat puts a
                    // quote on each side, so say "hi", ok becomes "say ""hi"", ok".
                    str = SpacerHelper.concat("\"", NumberParser.replace(str, "\"", "\"\""), "\"");
                }
                // Only the third component is checked for quoting; the first two are joined in
                // their string form, e.g. (1, 2, "a,b") gives 1,2,"a,b".
                return membership.getFirst() + "," + membership.getSecond() + "," + str;
        }
    }
}
