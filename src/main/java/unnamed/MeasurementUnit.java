// For the bundled copy of Health Connect's Mass (Measurement): the served Mass.Type is package-private.
package unnamed;

/** A unit of mass, with the number of grams in one of it. */
public enum MeasurementUnit {
    GRAMS(1.0),
    KILOGRAMS(1000.0),
    MILLIGRAMS(0.001),
    MICROGRAMS(1.0E-6),
    OUNCES(28.34952),
    POUNDS(453.59237);

    private final double factor;

    MeasurementUnit(double factor) {
        this.factor = factor;
    }

    public double getFactor() {
        return factor;
    }
}
