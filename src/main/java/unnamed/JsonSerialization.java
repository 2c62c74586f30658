package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;

/**
 * The JSON library's writer of a value tree (its JsonElement type adapter's write, with the writer's
 * value, name and object calls it makes), which JsonValue.toString calls. Numbers there are
 * LazilyParsedNumber, a type the library trusts, written as their text.
 */
public final class JsonSerialization {
    private JsonSerialization() {
    }

    public static void write(JsonWriter writer, JsonValue value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        if (value instanceof JsonPrimitiveValue) {
            JsonPrimitiveValue primitive = (JsonPrimitiveValue) value;
            writer.writeDeferredName();
            writer.beforeValue();
            if (primitive.value instanceof Number) {
                writer.out.append(primitive.getAsNumber().toString());
            } else if (primitive.value instanceof Boolean) {
                writer.out.write(((Boolean) primitive.value).booleanValue() ? "true" : "false");
            } else {
                writer.writeString(primitive.getAsString());
            }
            return;
        }
        JsonObjectValue object = value.getAsJsonObject();
        writer.writeDeferredName();
        writer.beforeValue();
        if (writer.stackSize == writer.stack.length) {
            writer.stack = Arrays.copyOf(writer.stack, writer.stackSize * 2);
        }
        writer.stack[writer.stackSize++] = 3;
        writer.out.write(123);
        for (Map.Entry<String, JsonValue> entry : object.members.entrySet()) {
            writer.deferredName = entry.getKey();
            write(writer, entry.getValue());
        }
        writer.closeScope(3, 5, '}');
    }
}
