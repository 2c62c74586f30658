/*
 * Maps each parameters class to one Tink key creator in a concurrent map. A single shared default
 * instance is provided. Registering an equal creator again is allowed, and registering a different
 * one fails.
 */
package unnamed;

import com.google.crypto.tink.internal.MutableKeyCreationRegistry;
import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

public final class KeyCreatorRegistry {
    public static final KeyCreatorRegistry defaultInstance = new KeyCreatorRegistry();
    public final ConcurrentHashMap<Class, MutableKeyCreationRegistry.KeyCreator> creators = new ConcurrentHashMap<Class, MutableKeyCreationRegistry.KeyCreator>();

    public final void registerKeyCreator(MutableKeyCreationRegistry.KeyCreator keyCreator, Class parameterType) throws GeneralSecurityException {
        // putIfAbsent is atomic, so when two threads register for the same class, only one creator
        // is stored and the other call sees it as existing.
        MutableKeyCreationRegistry.KeyCreator existing = this.creators.putIfAbsent(parameterType, keyCreator);
        // An equal creator is accepted silently, which makes repeated registration of the same
        // creator harmless.
        if (existing != null && !existing.equals(keyCreator)) {
            throw new GeneralSecurityException("Different key creator for parameters class already inserted");
        }
    }
}
