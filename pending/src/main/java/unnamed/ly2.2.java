/*
 * Serializes an AES-CMAC key into Tink's proto key serialization and, separately, builds a
 * ContextService from an Android Context resolved out of a container.
 */
package unnamed;

import android.content.Context;

import java.security.GeneralSecurityException;
import com.google.crypto.tink.internal.ProtoKeySerialization;

public final class ly2 implements sK, PrimitiveFactory2 {

    /**
     * The key proto is built in steps: first a version message carrying the parameters' size, then
     * the key builder receives that message and a copy of the raw key bytes. Each setter is
     * preceded by prepareWrite on its builder.
     */
    @Override
    public ProtoKeySerialization getPrimitive(com.google.crypto.tink.Key key) throws GeneralSecurityException {
        StepTrustHelper kindFive = StepTrustHelper.kindFive;
        CmacKey cmacKey = (CmacKey) key;
        ForwardingBase keyBuilder = CmacKeyMessage.newBuilder();
        CmacParameters parameters = cmacKey.parameters;
        ForwardingBase builderProto = VersionMessage.newBuilder();
        int size = parameters.size;
        builderProto.prepareWrite();
        VersionMessage.setVersion((VersionMessage) builderProto.message, size);
        VersionMessage versionMessage = (VersionMessage) builderProto.build();
        keyBuilder.prepareWrite();
        CmacKeyMessage.setVersionMessage((CmacKeyMessage) keyBuilder.message, versionMessage);
        byte[] keyBytes = cmacKey.keyBytes.toByteArray(kindFive);
        xQ1 keyValue = uQ1.copyOf(keyBytes, 0, keyBytes.length);
        keyBuilder.prepareWrite();
        CmacKeyMessage.setKeyValue((CmacKeyMessage) keyBuilder.message, keyValue);
        // The result pairs the serialized key message with its type URL, marks the material as a
        // secret key, maps the parameter variant through VariantMapper and keeps the key's id
        // requirement.
        return ProtoKeySerialization.create("type.googleapis.com/google.crypto.tink.AesCmacKey", ((CmacKeyMessage) keyBuilder.build()).toBytes(), xX1.SECRET_KEY, VariantMapper.map(cmacKey.parameters.variant), cmacKey.idRequirement);
    }

    @Override
    public Object createPrimitive(nx1 container) {
        // The Context is looked up from the container by its class.
        return new ContextService((Context) container.resolve(Context.class));
    }
}
