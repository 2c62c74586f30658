/*
 * Serializes DataTrackSid for kotlinx.serialization as an inline value whose single "value"
 * element is a string. The singleton INSTANCE owns one descriptor, built once at class load.
 * serialize unwraps the string and deserialize wraps it again. Both pass it through encodeInline
 * or decodeInline with that descriptor, so a format sees a plain string rather than a nested
 * object.
 */
package io.livekit.android.room.datatrack;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.InlineClassDescriptor;

import unnamed.DataTrackSid;
import unnamed.GeneratedDeclaration;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@GeneratedDeclaration
public final class DataTrackSid$$serializer implements GeneratedSerializer {
    /**
     * INSTANCE is declared before the static block, so it is already set when the descriptor below
     * is built with it.
     */
    public static final DataTrackSid$$serializer INSTANCE = new DataTrackSid$$serializer();
    private static final InlineClassDescriptor descriptor;

    static {
        InlineClassDescriptor inlineClassDescriptor = new InlineClassDescriptor("io.livekit.android.room.datatrack.DataTrackSid", INSTANCE);
        // The false flag marks "value" as a required element, not an optional one.
        inlineClassDescriptor.addElement("value", false);
        descriptor = inlineClassDescriptor;
    }

    private DataTrackSid$$serializer() {
    }

    @Override
    public KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        // The raw string is decoded first and only then wrapped in a new DataTrackSid.
        String value = deserialize_hZrpV2I(decoder);
        return new DataTrackSid(value);
    }

    public String deserialize_hZrpV2I(Decoder decoder) {
        return decoder.decodeInline(getDescriptor()).decodeString();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        // The cast means only DataTrackSid values can be passed here; the wrapper is unwrapped to
        // its string before encoding.
        serialize_FW97jVU(encoder, ((DataTrackSid) value).value);
    }

    public void serialize_FW97jVU(Encoder encoder, String value) {
        encoder.encodeInline(getDescriptor()).encodeString(value);
    }
}
