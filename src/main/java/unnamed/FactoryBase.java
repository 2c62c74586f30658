/*
 * Abstract Tink key whose subclasses supply a Bytes value from createDelegate.
 */
package unnamed;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.util.Bytes;

public abstract class FactoryBase extends Key {
    public abstract Bytes createDelegate();
}
