package unnamed;

import java.util.Map;

public abstract class TraceHelper {
    /** Data class hashCode step over a map field: (map hash + result) * prime. */
    public static int hashMap(Map map, int result, int prime) {
        return (map.hashCode() + result) * prime;
    }

    public static int d(Map map, int result, int prime) {
        return (map.hashCode() + result) * prime;
    }
}
