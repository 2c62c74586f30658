/*
 * Renders a message object as protobuf-style text by reflecting over the methods of its class.
 * printMessage decides which fields are present and passes each name and value to appendField.
 * appendField writes a newline, the indentation, a snake_case name and the value, and calls back
 * into printMessage two spaces deeper for nested messages. Lists and maps are unrolled by
 * appendField into repeated entries. All output goes into the caller's StringBuilder, and because
 * every field starts with a newline, the text begins with one whenever anything prints.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextFormatPrinter {
    /**
     * Filled with spaces once in the static block, so appendIndent can copy slices of it instead
     * of appending spaces one at a time.
     */
    public static final char[] SPACES = new char[80];

    static {
        Arrays.fill(SPACES, ' ');
    }

    /**
     * Writes i spaces in slices of at most 80, so an indent of 170 is written as 80, 80 and 10;
     * zero or a negative count writes nothing.
     */
    public static void appendIndent(int i, StringBuilder sb) {
        while (i > 0) {
            int chunk = 80;
            if (i <= 80) {
                chunk = i;
            }
            sb.append(SPACES, 0, chunk);
            i -= chunk;
        }
    }

    /**
     * A List repeats the field once per element under the same name, so an empty list writes
     * nothing. A Map writes one key/value block per entry. Nested messages and map entries open a
     * brace block whose contents sit two spaces deeper.
     */
    public static void appendField(StringBuilder sb, int i, String name, Object value) {
        if (value instanceof List) {
            Iterator it = ((List) value).iterator();
            while (it.hasNext()) {
                appendField(sb, i, name, it.next());
            }
            return;
        }
        boolean isMap = value instanceof Map;
        if (isMap) {
            Iterator it2 = ((Map) value).entrySet().iterator();
            while (it2.hasNext()) {
                appendField(sb, i, name, (Map.Entry) it2.next());
            }
            return;
        }
        sb.append('\n');
        appendIndent(i, sb);
        // Converts camelCase field names to snake_case.
        if (!name.isEmpty()) {
            StringBuilder snakeName = new StringBuilder();
            // The first character is lowercased with no underscore, and each later uppercase
            // letter gains one, so "displayName" becomes "display_name" and "URL" becomes "u_r_l";
            // numeric names are unchanged.
            snakeName.append(Character.toLowerCase(name.charAt(0)));
            for (int index = 1; index < name.length(); index++) {
                char ch = name.charAt(index);
                if (Character.isUpperCase(ch)) {
                    snakeName.append("_");
                }
                snakeName.append(Character.toLowerCase(ch));
            }
            name = snakeName.toString();
        }
        sb.append(name);
        if (value instanceof String) {
            sb.append(": \"");
            // Strings are escaped from their UTF-8 bytes, so they pass through the same byte
            // escaper as ByteString values.
            sb.append(TextEscaper.escapeBytes(new ByteStringView(((String) value).getBytes(StandardCharsets.UTF_8))));
            sb.append('\"');
            return;
        }
        if (value instanceof ByteString) {
            sb.append(": \"");
            sb.append(TextEscaper.escapeBytes((ByteString) value));
            sb.append('\"');
            return;
        }
        if (value instanceof Gg0) {
            sb.append(" {");
            printMessage((Gg0) value, sb, i + 2);
            sb.append("\n");
            appendIndent(i, sb);
            sb.append("}");
            return;
        }
        if (value instanceof Map.Entry) {
            sb.append(" {");
            Map.Entry entry = (Map.Entry) value;
            appendField(sb, i + 2, "key", entry.getKey());
            appendField(sb, i + 2, "value", entry.getValue());
            sb.append("\n");
            appendIndent(i, sb);
            sb.append("}");
            return;
        }
        sb.append(": ");
        sb.append(value);
    }

    /**
     * Only methods declared on the message's own class are scanned, not inherited ones. Setter
     * names are gathered at any visibility, while has- and get- methods must be public and take no
     * arguments. The TreeMap sorts getters by name, so fields print alphabetically by getter name.
     */
    public static void printMessage(Gg0 message, StringBuilder sb, int i) {
        HashSet setters = new HashSet();
        HashMap hasMethods = new HashMap();
        TreeMap getters = new TreeMap();
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
                if (method.getName().startsWith("set")) {
                    setters.add(method.getName());
                } else {
                    if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 0) {
                        if (method.getName().startsWith("has")) {
                            hasMethods.put(method.getName(), method);
                        } else if (method.getName().startsWith("get")) {
                            getters.put(method.getName(), method);
                        }
                    }
                }
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) getters.entrySet()) {
            String fieldName = ((String) entry.getKey()).substring(3);
            // Repeated fields are getters ending in List that return List, printed under the name
            // trimmed by 4, the length of "List". OrBuilderList getters and a bare getList fall
            // through.
            if (!fieldName.endsWith("List") || fieldName.endsWith("OrBuilderList") || fieldName.equals("List") || ((Method) entry.getValue()) == null || !((Method) entry.getValue()).getReturnType().equals(List.class)) {
                // Map fields follow the same pattern with length 3. A deprecated or non-public Map
                // getter falls through to the ordinary-field branch instead.
                if (!fieldName.endsWith("Map") || fieldName.equals("Map") || ((Method) entry.getValue()) == null || !((Method) entry.getValue()).getReturnType().equals(Map.class) || ((Method) entry.getValue()).isAnnotationPresent(Deprecated.class) || !Modifier.isPublic(((Method) entry.getValue()).getModifiers())) {
                    // An ordinary field needs a matching setter. A ...Bytes getter is skipped when
                    // the unsuffixed getter exists, so getNameBytes beside getName does not print
                    // the name twice; 5 is the length of "Bytes".
                    if (setters.contains("set" + fieldName) && (!fieldName.endsWith("Bytes") || !getters.containsKey("get" + fieldName.substring(0, fieldName.length() - 5)))) {
                        Method getter = (Method) entry.getValue();
                        Method hasMethod = (Method) hasMethods.get("has" + fieldName);
                        if (getter != null) {
                            Object value = Gg0.invokeGetter(getter, message);
                            boolean present;
                            if (hasMethod == null) {
                                // Without a has-method, a field is printed only when it differs from its default.
                                boolean isDefault;
                                if (value instanceof Boolean) {
                                    isDefault = !((Boolean) value).booleanValue();
                                } else if (value instanceof Integer) {
                                    isDefault = ((Integer) value).intValue() == 0;
                                } else if (value instanceof Float) {
                                    // Raw bits make only positive zero the default; -0.0 has its
                                    // sign bit set and is printed.
                                    isDefault = Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
                                } else if (value instanceof Double) {
                                    isDefault = Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0;
                                } else if (value instanceof String) {
                                    isDefault = value.equals("");
                                } else if (value instanceof ByteString) {
                                    isDefault = value.equals(ByteString.EMPTY);
                                } else if (value instanceof s0) {
                                    // Default only when it is the very object its invokeMethod(6)
                                    // returns; an equal but distinct object is printed.
                                    isDefault = value == ((Gg0) value).invokeMethod(6);
                                } else if (value instanceof Enum) {
                                    isDefault = ((Enum) value).ordinal() == 0;
                                } else {
                                    isDefault = false;
                                }
                                present = !isDefault;
                            } else {
                                // With a has-method, presence is exactly its result, so a field
                                // explicitly set to its default still prints.
                                present = ((Boolean) Gg0.invokeGetter(hasMethod, message)).booleanValue();
                            }
                            if (present) {
                                appendField(sb, i, fieldName, value);
                            }
                        }
                    }
                } else {
                    appendField(sb, i, ComposeNodeHelper.trimSuffix(3, 0, fieldName), Gg0.invokeGetter((Method) entry.getValue(), message));
                }
            } else {
                appendField(sb, i, ComposeNodeHelper.trimSuffix(4, 0, fieldName), Gg0.invokeGetter((Method) entry.getValue(), message));
            }
        }
        wA1 unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int index = 0; index < unknownFields.a; index++) {
                // The name is the b entry shifted right three bits with zero fill, so 42 prints
                // under the name "5".
                appendField(sb, i, String.valueOf(unknownFields.b[index] >>> 3), unknownFields.c[index]);
            }
        }
    }
}
