/*
 * A Kotlin property reference that reads seconds from a Timestamp. The shared INSTANCE serves as
 * the singleton reference.
 */
package unnamed;

import com.google.firebase.Timestamp;
import kotlin.jvm.internal.PropertyReference1Impl;
public final class SecondsProperty extends PropertyReference1Impl {
    public static final SecondsProperty INSTANCE = new SecondsProperty(Timestamp.class, "seconds", "getSeconds()J", 0);

    @Override
    public final Object get(Object obj) {
        // getSeconds returns a long, which is boxed to Long to fit the Object return type.
        return ((Timestamp) obj).getSeconds();
    }

    public SecondsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
