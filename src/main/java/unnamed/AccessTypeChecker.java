/*
 * Reports whether an integer code maps to one of the three AccessType constants, using a stateless
 * shared INSTANCE.
 */
package unnamed;

public final class AccessTypeChecker {
    public static final AccessTypeChecker INSTANCE = new AccessTypeChecker();

    /**
     * Only 0, 1 and 2 resolve to a constant; any other code, such as 3 or -1, leaves null, so the
     * method returns false.
     */
    public final boolean isKnownAccessType(int i) {
        AccessType accessType;
        if (i == 0) {
            accessType = AccessType.ACCESS_TYPE_UNKNOWN;
        } else if (i == 1) {
            accessType = AccessType.ACCESS_TYPE_READ;
        } else if (i != 2) {
            accessType = null;
        } else {
            accessType = AccessType.ACCESS_TYPE_WRITE;
        }
        return accessType != null;
    }
}
