package unnamed;

import com.google.crypto.tink.internal.LegacyProtoKey;
import java.security.GeneralSecurityException;
import com.google.crypto.tink.internal.ProtoKeySerialization;

public final class KeysetPrimitiveWrapper implements KeyWrapper {
    @Override // unnamed.KeyWrapper
    public final ProtoKeySerialization getPrimitive(KeyFormatParams keyFormatParams) throws GeneralSecurityException {
        return ((KeyRegistry) MutableRegistry.instance.registryRef.get()).getPrimitive(keyFormatParams);
    }

    @Override // unnamed.KeyWrapper
    public final KeyFormatParams deriveKeyData(ProtoKeySerialization md) throws GeneralSecurityException {
        StepTrustHelper keyDeriver = StepTrustHelper.instance;
        MutableRegistry mutableRegistry = MutableRegistry.instance;
        // An unregistered type URL does not fail here. It is wrapped in LegacyProtoKey with
        // StepTrustHelper.instance instead of being sent to the registry.
        if (!((KeyRegistry) mutableRegistry.registryRef.get()).managers.containsKey((String) md.getTypeUrl())) {
            return new LegacyProtoKey(md, keyDeriver);
        }
        return ((KeyRegistry) mutableRegistry.registryRef.get()).deriveKeyData(md);
    }
}
