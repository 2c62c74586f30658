/*
 * Turns JSON text into a JsonValue. parseString wraps the text in an NZ1 reader and calls
 * parseReader, which parses through DoubleRounding.parse. parseReader switches the reader's b from
 * 2 to 1 for the parse, puts the saved value back afterwards, and rewraps stack overflow or
 * out-of-memory errors as IllegalStateFailure. parseString then rejects trailing input and maps
 * parse, number and I/O failures to ServiceException or DX1.
 */
package unnamed;

import java.io.IOException;
import java.io.StringReader;

public abstract class JsonParser {
    public static final ProtoHelper ADAPTER = new ProtoHelper(0x8);

    public static JsonValue parseReader(NZ1 jsonReader) {
        int previousPolicy = jsonReader.b;
        if (previousPolicy == 2) {
            jsonReader.b = 1;
        }
        JsonValue element;
        try {
            try {
                element = DoubleRounding.parse(jsonReader);
            } catch (StackOverflowError ex) {
                throw new IllegalStateFailure(0xA, "Failed parsing JSON source: " + jsonReader.toString() + " to Json", ex);
            } catch (OutOfMemoryError ex) {
                throw new IllegalStateFailure(0xA, "Failed parsing JSON source: " + jsonReader.toString() + " to Json", ex);
            }
        } catch (Throwable ex) {
            if (previousPolicy != 0) {
                jsonReader.b = previousPolicy;
                throw ex;
            }
            throw null;
        }
        if (previousPolicy == 0) {
            throw null;
        }
        jsonReader.b = previousPolicy;
        return element;
    }

    public static JsonValue parseString(String json) {
        StringReader stringReader = new StringReader(json);
        try {
            if (false) {
                throw (e02) null;
            }
            NZ1 jsonReader = new NZ1(stringReader);
            JsonValue element = parseReader(jsonReader);
            // Unless the result is an HX1, the reader must report 0xA from H() after parsing;
            // otherwise some input was left unread and the call fails.
            if (!(element instanceof HX1) && jsonReader.H() != 0xA) {
                throw new ServiceException("Did not consume the entire document.", 0xA);
            }
            return element;
        } catch (e02 ex) {
            throw new ServiceException(ex, 0xA);
        } catch (IOException ex) {
            throw new DX1(ex, 0xA);
        } catch (NumberFormatException ex) {
            throw new ServiceException(ex, 0xA);
        }
    }
}
