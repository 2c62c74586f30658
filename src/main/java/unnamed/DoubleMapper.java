/*
 * Converts a numeric argument to a double and wraps it as a unit value, choosing the unit by a
 * variant fixed at construction. Variants 0 to 26 build a Length in meters through Length.meters,
 * and every other variant builds a value through PowerFactory.watts. The constructor forwards its
 * remaining arguments to CallableReferenceAdapter, which supplies the receiver field that invoke
 * casts before each conversion. Instances act as one-argument Kotlin functions, so every variant
 * uses the same call shape: invoke with a Number.
 */
package unnamed;

import androidx.health.connect.client.units.Length;
import androidx.health.connect.client.units.Length.Companion;

import kotlin.jvm.functions.Function1;

public final class DoubleMapper extends CallableReferenceAdapter implements Function1 {
    /**
     * Selects the unit in invoke. It comes from the last constructor argument and is stored
     * separately from anything handed to the superclass.
     */
    public final int variant;

    /**
     * Reorders the arguments for the superclass so that it receives (i, i2, cls, obj, str, str2):
     * i2 moves up to second place and obj and cls swap. i3 is not forwarded and becomes the
     * variant.
     */
    public DoubleMapper(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.variant = i3;
    }

    /**
     * Requires a Number argument. Any other type raises ClassCastException, and null raises
     * NullPointerException. Example: Integer 3 with variant 5 becomes 3.0 and returns
     * Length.meters(3.0), while the same input with variant 27 returns PowerFactory.watts(3.0).
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // Converting through Number.doubleValue lets Integer, Long, Float and Double
                // inputs all reach the same factory, though a Long beyond 2^53 can lose precision
                // in the conversion.
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                // The getClass call just above forces the cast of receiver. A receiver that is
                // null, or is not a Length Companion, therefore fails before any Length is built,
                // and the factory itself is called statically without using the receiver.
                return Length.meters(doubleValue);
            }
            case 1: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 2: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 3: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 4: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 5: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 6: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 7: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 8: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 9: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 10: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 11: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 12: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 13: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 14: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 15: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 16: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 17: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 18: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 19: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 20: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 21: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 22: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 23: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 24: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 25: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            case 26: {
                double doubleValue = ((Number) obj).doubleValue();
                ((Companion) this.receiver).getClass();
                return Length.meters(doubleValue);
            }
            // From this case on the receiver must be a PowerFactory instead. A receiver that is a
            // Length Companion raises ClassCastException for these variants.
            case 27: {
                double doubleValue = ((Number) obj).doubleValue();
                ((PowerFactory) this.receiver).getClass();
                return PowerFactory.watts(doubleValue);
            }
            case 28: {
                double doubleValue = ((Number) obj).doubleValue();
                ((PowerFactory) this.receiver).getClass();
                return PowerFactory.watts(doubleValue);
            }
            // Handles 29 and every value outside 0 to 28, so any out-of-range variant produces
            // watts rather than failing.
            default: {
                double doubleValue = ((Number) obj).doubleValue();
                ((PowerFactory) this.receiver).getClass();
                return PowerFactory.watts(doubleValue);
            }
        }
    }
}
