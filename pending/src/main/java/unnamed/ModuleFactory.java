/*
 * Serves two factory roles: one create turns key format parameters, which must be an
 * AesCtrKeyFormat, into an AesCtrKeyset; the other takes the Android Context from a Firebase
 * component container and wraps it in an AndroidKeysetStore.
 */
package unnamed;

import android.content.Context;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.security.GeneralSecurityException;

public final class ModuleFactory implements KeyParamsFactory, ComponentFactory {
    @Override
    public final Object create(final KeyFormatParams params) throws GeneralSecurityException {
        final AesCtrKeyFormat format = ((AesCtrKeyFormat) (params));
        return new AesCtrKeyset(format);
    }

    @Override
    public final Object create(final ComponentContainer container) {
        final Object context = container.get(Context.class);
        return new AndroidKeysetStore(((Context) (context)));
    }
}
