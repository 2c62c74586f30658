// For the bundled copy of Health Connect's Mass (Measurement): the served Mass.Companion makes the served Mass, and its constructor is synthetic.
package unnamed;

/** The companion that Measurement holds; of makes a mass in kilograms, as the library's kilograms(double). */
public final class MeasurementCompanion {
    public static Measurement of(double kilograms) {
        return new Measurement(kilograms, MeasurementUnit.KILOGRAMS);
    }
}
