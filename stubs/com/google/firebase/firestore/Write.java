// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

/** One write to one document: a set, a set with merge, an update or a delete. */
final class Write {
    static final int SET = 0;
    static final int MERGE = 1;
    static final int UPDATE = 2;
    static final int DELETE = 3;

    final String path;
    private final int kind;
    private final Map<String, Object> fields;

    Write(String path, int kind, Map<String, Object> fields) {
        this.path = path;
        this.kind = kind;
        this.fields = fields;
    }

    /** The document's fields after this write, or null when it deletes the document. */
    Map<String, Object> applyTo(Map<String, Object> old) throws FirebaseFirestoreException {
        switch (kind) {
            case DELETE:
                return null;
            case SET:
                return put(new LinkedHashMap<>(), fields, false);
            case MERGE:
                return put(old == null ? new LinkedHashMap<>() : new LinkedHashMap<>(old), fields, true);
            default:
                if (old == null) {
                    throw new FirebaseFirestoreException("No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND);
                }
                return put(new LinkedHashMap<>(old), fields, false);
        }
    }

    /**
     * Puts the fields into target. A field value works on the value stored before it; with merge a
     * map is merged into the stored map rather than replacing it.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> put(Map<String, Object> target, Map<String, Object> fields, boolean merge) {
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            Object previous = target.get(field.getKey());
            Object value = field.getValue();
            if (value == FieldValue.DELETE) {
                target.remove(field.getKey());
            } else if (value instanceof FieldValue) {
                target.put(field.getKey(), ((FieldValue) value).applyTo(previous));
            } else if (value instanceof Map) {
                Map<String, Object> nested = merge && previous instanceof Map
                        ? new LinkedHashMap<>((Map<String, Object>) previous) : new LinkedHashMap<>();
                target.put(field.getKey(), put(nested, (Map<String, Object>) value, merge));
            } else {
                target.put(field.getKey(), value);
            }
        }
        return target;
    }
}
