// For the bundled copy of encoders-json's JsonDataEncoderBuilder (SerializerRegistry): the served builder keeps its
// String and Boolean encoders, lambdas, private. Kind 0 adds a String, kind 1 a Boolean.
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import java.io.IOException;

public final class ValueSerializer implements ValueEncoder<Object> {
    public final int kind;

    public ValueSerializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, ValueEncoderContext context) throws IOException {
        if (this.kind == 0) {
            context.add((String) value);
        } else {
            context.add(((Boolean) value).booleanValue());
        }
    }
}
