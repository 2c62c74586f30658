// WorkManager multiprocess's ParcelableData (androidx.work:work-multiprocess, not served): writes a
// Data as WorkRequestParcel reads it back: the entry count, then for each entry a type tag, the
// value and its key.
package unnamed;

import android.os.Parcel;

import androidx.work.Data;

import java.util.Map;

/**
 * Wraps a WorkManager Data so that it can be flattened into a Parcel in the entry layout its
 * reader expects.
 */
public final class InputDataParcel {
    public final Data data;

    public InputDataParcel(Data data) {
        this.data = data;
    }

    /**
     * Example: a Data holding only "n" = 5 is written as int 1 (the count), byte 3 (the Integer
     * tag), int 5 and then the string "n".
     */
    public final void writeToParcel(Parcel dest, int flags) {
        Map<String, Object> values = this.data.getKeyValueMap();
        // The count comes first so that the reader knows how many tag, value and key groups
        // follow.
        dest.writeInt(values.size());
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // Each value is written before its key, and the reader must take them in that same
            // order.
            writeValue(dest, entry.getValue());
            dest.writeString(entry.getKey());
        }
    }

    /**
     * A one-byte type tag, from 0 to 14, comes before each value so that the reader knows which
     * Parcel read to use.
     */
    private static void writeValue(Parcel dest, Object value) {
        if (value == null) {
            // A null value is the tag alone, with no payload.
            dest.writeByte((byte) 0);
        } else if (value instanceof Boolean) {
            dest.writeByte((byte) 1);
            // A Boolean is written as an int, 1 or 0, not as a byte.
            dest.writeInt((Boolean) value ? 1 : 0);
        } else if (value instanceof Byte) {
            dest.writeByte((byte) 2);
            dest.writeByte((Byte) value);
        } else if (value instanceof Integer) {
            dest.writeByte((byte) 3);
            dest.writeInt((Integer) value);
        } else if (value instanceof Long) {
            dest.writeByte((byte) 4);
            dest.writeLong((Long) value);
        } else if (value instanceof Float) {
            dest.writeByte((byte) 5);
            dest.writeFloat((Float) value);
        } else if (value instanceof Double) {
            dest.writeByte((byte) 6);
            dest.writeDouble((Double) value);
        } else if (value instanceof String) {
            dest.writeByte((byte) 7);
            dest.writeString((String) value);
        } else if (value instanceof Boolean[]) {
            // Boxed arrays are unboxed element by element because Parcel writes only primitive
            // arrays. A null element throws NullPointerException while unboxing.
            Boolean[] array = (Boolean[]) value;
            boolean[] out = new boolean[array.length];
            for (int i = 0; i < array.length; i++) {
                out[i] = array[i];
            }
            dest.writeByte((byte) 8);
            dest.writeBooleanArray(out);
        } else if (value instanceof Byte[]) {
            Byte[] array = (Byte[]) value;
            byte[] out = new byte[array.length];
            for (int i = 0; i < array.length; i++) {
                out[i] = array[i];
            }
            dest.writeByte((byte) 9);
            dest.writeByteArray(out);
        } else if (value instanceof Integer[]) {
            Integer[] array = (Integer[]) value;
            int[] out = new int[array.length];
            for (int i = 0; i < array.length; i++) {
                out[i] = array[i];
            }
            dest.writeByte((byte) 10);
            dest.writeIntArray(out);
        } else if (value instanceof Long[]) {
            Long[] array = (Long[]) value;
            long[] out = new long[array.length];
            for (int i = 0; i < array.length; i++) {
                out[i] = array[i];
            }
            dest.writeByte((byte) 11);
            dest.writeLongArray(out);
        } else if (value instanceof Float[]) {
            Float[] array = (Float[]) value;
            float[] out = new float[array.length];
            for (int i = 0; i < array.length; i++) {
                out[i] = array[i];
            }
            dest.writeByte((byte) 12);
            dest.writeFloatArray(out);
        } else if (value instanceof Double[]) {
            Double[] array = (Double[]) value;
            double[] out = new double[array.length];
            for (int i = 0; i < array.length; i++) {
                out[i] = array[i];
            }
            dest.writeByte((byte) 13);
            dest.writeDoubleArray(out);
        } else if (value instanceof String[]) {
            // String arrays need no conversion and go straight to the Parcel.
            dest.writeByte((byte) 14);
            dest.writeStringArray((String[]) value);
        } else {
            // Any other value type throws, after the tag-free entries already written.
            throw new IllegalArgumentException("Unsupported value type " + value.getClass().getName());
        }
    }
}
