/*
 * Firebase value encoder that adds the value to the encoder context as a String when kind is 0 and
 * as a Boolean for any other kind.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoderContext;
import java.io.IOException;

public final class ValueEncoder implements com.google.firebase.encoders.ValueEncoder {
    public final int kind;

    /**
     * kind fixes the value type for the whole life of this encoder.
     */
    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        switch (this.kind) {
            case 0:
                ((ValueEncoderContext) writer).add((String) value);
                return;
            default:
                ((ValueEncoderContext) writer).add((Boolean) value);
                return;
        }
    }
}
