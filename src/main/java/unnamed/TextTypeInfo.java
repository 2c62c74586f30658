/*
 * A JsonException subtype that carries only the given message.
 */
package unnamed;

import kotlinx.serialization.json.internal.JsonException;

public final class TextTypeInfo extends JsonException {
    public TextTypeInfo(String str) {
        super(str);
    }
}
