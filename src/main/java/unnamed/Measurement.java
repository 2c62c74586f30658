/*
 * Pairs a double with a MeasurementUnit and defines ordering, equality and hashing by the value in
 * the base unit, which is the value times the unit's factor. Two measurements with the same unit
 * compare their raw values directly. A static map, filled at class load in enum order, holds one
 * zero measurement per unit.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class Measurement implements Comparable {
    public static final MeasurementCompanion Companion = new MeasurementCompanion();
    // A zero-valued measurement for every unit.
    public static final LinkedHashMap ZERO_BY_UNIT;
    public final double value;
    public final MeasurementUnit unit;

    static {
        MeasurementUnit[] units = MeasurementUnit.values();
        int capacity;
        LinkedHashMap map = new LinkedHashMap<>((capacity = MapCapacity.forSize(units.length)) < 16 ? 16 : capacity);
        for (MeasurementUnit unit : units) {
            map.put(unit, new Measurement(0.0, unit));
        }
        ZERO_BY_UNIT = map;
    }

    public Measurement(double value, MeasurementUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    /** The value converted to the base unit. */
    public final double baseValue() {
        return unit.getFactor() * value;
    }

    @Override
    public final int compareTo(Object obj) {
        Measurement that = (Measurement) obj;
        MeasurementUnit thatUnit = that.unit;
        // Example: with hypothetical factors of 1000 and 1, one of the first unit against 500 of
        // the second compares 1000.0 with 500.0, giving a positive result.
        return this.unit == thatUnit ? Double.compare(value, that.value) : Double.compare(baseValue(), that.baseValue());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Measurement)) {
            return false;
        }
        Measurement that = (Measurement) obj;
        MeasurementUnit thatUnit = that.unit;
        if (this.unit == thatUnit) {
            return value == that.value;
        }
        return baseValue() == that.baseValue();
    }

    @Override
    public final int hashCode() {
        // Hashing uses the base value so that cross-unit equal measurements hash alike. For
        // example, 1 of a factor-1000 unit and 1000 of a factor-1 unit both hash
        // Double.hashCode(1000.0).
        return Double.hashCode(baseValue());
    }

    @Override
    public final String toString() {
        // Locale.ROOT keeps the lowercased unit name the same whatever the device locale is.
        return value + " " + unit.name().toLowerCase(Locale.ROOT);
    }
}
