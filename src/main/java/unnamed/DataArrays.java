// WorkManager's Data_Kt.convertPrimitiveArray (primitive arrays to boxed ones, as Data holds them),
// which the library keeps private.
package unnamed;

/**
 * Boxes primitive arrays into wrapper arrays of the same length, one overload per element type. An
 * empty input gives an empty array, and a null input throws at value.length.
 */
public final class DataArrays {
    private DataArrays() {
    }

    public static Boolean[] convertPrimitiveArray(boolean[] value) {
        // The result is allocated at full length first, so each slot is filled exactly once.
        Boolean[] result = new Boolean[value.length];
        for (int i = 0; i < value.length; i++) {
            // The assignment autoboxes through Boolean.valueOf, so each element becomes its
            // wrapper and the order is kept.
            result[i] = value[i];
        }
        return result;
    }

    public static Byte[] convertPrimitiveArray(byte[] value) {
        Byte[] result = new Byte[value.length];
        for (int i = 0; i < value.length; i++) {
            result[i] = value[i];
        }
        return result;
    }

    /**
     * Like every overload here, this returns a new array, and a later change to the input does not
     * reach it.
     */
    public static Integer[] convertPrimitiveArray(int[] value) {
        Integer[] result = new Integer[value.length];
        for (int i = 0; i < value.length; i++) {
            result[i] = value[i];
        }
        return result;
    }

    public static Long[] convertPrimitiveArray(long[] value) {
        Long[] result = new Long[value.length];
        // Autoboxing goes through Long.valueOf here.
        for (int i = 0; i < value.length; i++) {
            result[i] = value[i];
        }
        return result;
    }

    public static Float[] convertPrimitiveArray(float[] value) {
        Float[] result = new Float[value.length];
        for (int i = 0; i < value.length; i++) {
            result[i] = value[i];
        }
        return result;
    }

    public static Double[] convertPrimitiveArray(double[] value) {
        Double[] result = new Double[value.length];
        for (int i = 0; i < value.length; i++) {
            // The double overload keeps NaN and infinite elements as boxed values; nothing is
            // filtered.
            result[i] = value[i];
        }
        return result;
    }
}
