// For the bundled copy of encoders-json's JsonDataEncoderBuilder (SerializerRegistry): the served builder keeps its
// fallback encoder, a lambda, private. Kind 0 is that fallback; the int is the copy's kind number.
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class FallbackSerializer implements ObjectEncoder<Object> {
    public final int kind;

    public FallbackSerializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, ObjectEncoderContext context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
