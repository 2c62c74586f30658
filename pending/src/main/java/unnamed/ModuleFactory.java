package unnamed;

import android.content.Context;

import java.security.GeneralSecurityException;

public final class ModuleFactory implements KeyParamsFactory, ComponentProvider {
    @Override
    public final Object create(final KeyFormatParams params) throws GeneralSecurityException {
        final AesCtrKeyFormat format = ((AesCtrKeyFormat) (params));
        return new AesCtrKeyset(format);
    }

    @Override
    public final Object provide(final ComponentContainer container) {
        final Object context = container.get(Context.class);
        return new AndroidKeysetStore(((Context) (context)));
    }
}
