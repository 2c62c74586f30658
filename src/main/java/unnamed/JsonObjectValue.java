package unnamed;

import java.util.LinkedHashMap;

/**
 * The JSON library's object value: its members by name, in the order they were added.
 */
public final class JsonObjectValue extends JsonValue {
    public final LinkedHashMap<String, JsonValue> members = new LinkedHashMap<>();
}
