// Thrown when protocol message bytes cannot be parsed (protobuf's InvalidProtocolBufferException role).
package unnamed;

import java.io.IOException;

public class ParseException2 extends IOException {
    public ParseException2(String description) {
        super(description);
    }

    public static ParseException2 invalidUtf8() {
        return new ParseException2("Protocol message had invalid UTF-8.");
    }
}
