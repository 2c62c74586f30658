package unnamed;

import java.io.IOException;

public final class ValueEncoder implements ApiMarker {
    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object writer) throws IOException {
        // Kind 0 writes strings. Every other kind writes booleans and needs a Boolean value.
        switch (this.kind) {
            case 0:
                ((ValueWriter) writer).writeString((String) value);
                return;
            default:
                ((ValueWriter) writer).writeBoolean((Boolean) value);
                return;
        }
    }
}
