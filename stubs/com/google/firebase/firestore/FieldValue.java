// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** A value worked out on writing from the value stored before it. */
public abstract class FieldValue {
    /** Marks a field to remove; the write removes it rather than storing a value. */
    static final FieldValue DELETE = new FieldValue() {
        @Override
        Object applyTo(Object previous) {
            return null;
        }
    };

    FieldValue() {
    }

    abstract Object applyTo(Object previous);

    public static FieldValue delete() {
        return DELETE;
    }

    /** The time of the write. */
    public static FieldValue serverTimestamp() {
        return new FieldValue() {
            @Override
            Object applyTo(Object previous) {
                return new Timestamp(new Date());
            }
        };
    }

    /** Adds to a stored number; a field without a number gets the operand. */
    public static FieldValue increment(long operand) {
        return new FieldValue() {
            @Override
            Object applyTo(Object previous) {
                if (previous instanceof Double) {
                    return (Double) previous + operand;
                }
                return previous instanceof Long ? (Long) previous + operand : operand;
            }
        };
    }

    /** Adds each element the stored array does not hold yet. */
    public static FieldValue arrayUnion(Object... elements) {
        List<Object> added = storedElements(elements);
        return new FieldValue() {
            @Override
            Object applyTo(Object previous) {
                List<Object> array = previous instanceof List ? new ArrayList<>((List<?>) previous) : new ArrayList<>();
                for (Object element : added) {
                    if (!array.contains(element)) {
                        array.add(element);
                    }
                }
                return array;
            }
        };
    }

    /** Removes every copy of each element from the stored array. */
    public static FieldValue arrayRemove(Object... elements) {
        List<Object> removed = storedElements(elements);
        return new FieldValue() {
            @Override
            Object applyTo(Object previous) {
                List<Object> array = previous instanceof List ? new ArrayList<>((List<?>) previous) : new ArrayList<>();
                array.removeAll(removed);
                return array;
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static List<Object> storedElements(Object[] elements) {
        return (List<Object>) ClassMapper.toStored(Arrays.asList(elements));
    }
}
