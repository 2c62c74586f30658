/*
 * Casts a KeyHandle's sessionRef, count and details into typed final fields; a value of another
 * type throws ClassCastException.
 */
package unnamed;

public final class SessionFields {
    public final SessionRef sessionRef;
    public final Integer count;
    public final SessionDetails details;

    public SessionFields(KeyHandle keyHandle) {
        this.sessionRef = (SessionRef) keyHandle.sessionRef;
        this.count = (Integer) keyHandle.count;
        this.details = (SessionDetails) keyHandle.details;
    }
}
