package unnamed;

/**
 * Packs its arguments into an array, in the order given; BloodPressureRecordMapper unpacks the
 * array by index.
 */
public abstract class ArgumentArrays {
    public static Object[] of(Object... args) {
        return args;
    }
}
