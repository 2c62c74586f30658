/*
 * ArrayUtil subtype whose getMethodName reports FieldValue.serverTimestamp.
 */
package unnamed;

public final class ServerTimestampValue extends ArrayUtil {
    @Override
    public final String getMethodName() {
        return "FieldValue.serverTimestamp";
    }
}
