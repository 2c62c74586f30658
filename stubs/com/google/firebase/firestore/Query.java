// In-memory replacement of Cloud Firestore for the app under test, not the real library.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The documents of a collection that pass the filters, in order, up to the limit. */
public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    private final List<Filter> filters;
    private final List<Order> orders;
    private final long limit;

    Query(FirebaseFirestore firestore, String collectionPath) {
        this(firestore, collectionPath, new ArrayList<>(), new ArrayList<>(), -1);
    }

    private Query(FirebaseFirestore firestore, String collectionPath, List<Filter> filters, List<Order> orders, long limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    /**
     * Only equality, greater-than, at-least and array-contains filters exist here, while Firestore
     * also has less-than, not-equal and in filters.
     */
    public Query whereEqualTo(String field, Object value) {
        return withFilter(new Filter(field, Filter.EQUAL, ClassMapper.toStored(value)));
    }

    public Query whereGreaterThan(String field, Object value) {
        return withFilter(new Filter(field, Filter.GREATER, ClassMapper.toStored(value)));
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return withFilter(new Filter(field, Filter.GREATER_OR_EQUAL, ClassMapper.toStored(value)));
    }

    /** The documents whose array field holds the value. */
    public Query whereArrayContains(String field, Object value) {
        return withFilter(new Filter(field, Filter.ARRAY_CONTAINS, ClassMapper.toStored(value)));
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> more = new ArrayList<>(orders);
        more.add(new Order(field, direction == Direction.DESCENDING));
        return new Query(firestore, collectionPath, filters, more, limit);
    }

    public Query limit(long limit) {
        // Any limit is accepted here: a negative one means no limit and zero returns nothing,
        // while Firestore throws for a limit that is not positive.
        return new Query(firestore, collectionPath, filters, orders, limit);
    }

    /**
     * Completes at once, unlike Firestore, whose reads complete later.
     */
    public Task<QuerySnapshot> get() {
        return Tasks.forResult(read());
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        // The current result is delivered synchronously on the calling thread, while Firestore
        // delivers it later, on the main thread by default.
        return firestore.watch(null, this, listener);
    }

    private Query withFilter(Filter filter) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(filter);
        return new Query(firestore, collectionPath, more, orders, limit);
    }

    QuerySnapshot read() {
        // Without an order, a range filter orders by its field.
        List<Order> ordering = orders;
        for (Filter filter : filters) {
            if (ordering.isEmpty() && filter.isRange()) {
                ordering = List.of(new Order(filter.field, false));
            }
        }
        List<DocumentSnapshot> found = new ArrayList<>();
        for (DocumentSnapshot document : firestore.readCollection(collectionPath)) {
            if (passes(document, ordering)) {
                found.add(document);
            }
        }
        Comparator<DocumentSnapshot> comparator = (a, b) -> 0;
        for (Order order : ordering) {
            Comparator<DocumentSnapshot> byField = (a, b) -> compare(a.data.get(order.field), b.data.get(order.field));
            comparator = comparator.thenComparing(order.descending ? byField.reversed() : byField);
        }
        // Ties go by document name, in the direction of the last order (Firestore's implicit order).
        Comparator<DocumentSnapshot> byName = Comparator.comparing(document -> document.getReference().path);
        boolean lastDescending = !ordering.isEmpty() && ordering.get(ordering.size() - 1).descending;
        found.sort(comparator.thenComparing(lastDescending ? byName.reversed() : byName));
        if (limit >= 0 && found.size() > limit) {
            found = new ArrayList<>(found.subList(0, (int) limit));
        }
        return new QuerySnapshot(found);
    }

    /** A document passes when it holds every filtered and ordered field and each filter holds. */
    private boolean passes(DocumentSnapshot document, List<Order> ordering) {
        Map<String, Object> data = document.data;
        for (Order order : ordering) {
            if (!data.containsKey(order.field)) {
                return false;
            }
        }
        for (Filter filter : filters) {
            if (!data.containsKey(filter.field)) {
                return false;
            }
            if (!filter.holdsFor(data.get(filter.field))) {
                return false;
            }
        }
        return true;
    }

    /** Whether two values of the same kind are equal as Firestore compares them. */
    private static boolean same(Object a, Object b) {
        return kind(a) == kind(b) && (kind(a) <= 4 ? compare(a, b) == 0 : a.equals(b));
    }

    /** Firestore's order of value kinds: null, booleans, numbers, timestamps, strings, then the rest. */
    private static int kind(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return 1;
        } else if (value instanceof Number) {
            return 2;
        } else if (value instanceof Timestamp) {
            return 3;
        } else if (value instanceof String) {
            return 4;
        }
        return 5;
    }

    /** Firestore's order of two stored values (also the pipeline's sort order). */
    public static int compare(Object a, Object b) {
        if (kind(a) != kind(b)) {
            return Integer.compare(kind(a), kind(b));
        }
        if (a instanceof Long && b instanceof Long) {
            return Long.compare((Long) a, (Long) b);
        } else if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        } else if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        } else if (a instanceof Timestamp) {
            return ((Timestamp) a).compareTo((Timestamp) b);
        } else if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        // Arrays, maps and any other kind all tie here, while Firestore gives them a full order.
        return 0;
    }

    private static final class Filter {
        static final int EQUAL = 0;
        static final int GREATER = 1;
        static final int GREATER_OR_EQUAL = 2;
        static final int ARRAY_CONTAINS = 3;

        final String field;
        final int op;
        final Object value;

        Filter(String field, int op, Object value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }

        boolean isRange() {
            return op == GREATER || op == GREATER_OR_EQUAL;
        }

        /** A range holds only between values of one kind that has an order (up to strings). */
        boolean holdsFor(Object stored) {
            switch (op) {
                case EQUAL:
                    return same(stored, value);
                case ARRAY_CONTAINS:
                    if (stored instanceof List) {
                        for (Object element : (List<?>) stored) {
                            if (same(element, value)) {
                                return true;
                            }
                        }
                    }
                    return false;
                default:
                    if (kind(stored) != kind(value) || kind(stored) > 4) {
                        return false;
                    }
                    return op == GREATER ? compare(stored, value) > 0 : compare(stored, value) >= 0;
            }
        }
    }

    private static final class Order {
        final String field;
        final boolean descending;

        Order(String field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }
    }
}
