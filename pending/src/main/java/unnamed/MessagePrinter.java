/*
 * Renders a message object as indented text by reflection. appendMessage sorts the class's
 * declared methods into setters, has methods and getters. It walks the getters in name order and
 * hands each value worth printing to appendField, then adds the unknown fields. appendField writes
 * one snake_case name and value per line, quoting and escaping strings and byte blocks, and
 * recurses into lists, maps, map entries and nested messages.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class MessagePrinter {
public static final char[] SPACES;

static {
char[] arr = new char[80];
SPACES = arr;
Arrays.fill(arr, ' ');
}

/**
 * Writes count spaces in slices of at most 80, so an indent of 100 takes a slice of 80 then one of
 * 20; zero or a negative count writes nothing.
 */
public static void appendIndent(int count, StringBuilder output) {
while (count > 0) {
int times = count > 80 ? 80 : count;
output.append(SPACES, 0, times);
count -= times;
}
}

/**
 * Each scalar or nested value starts a new line at the given indent. A List repeats the field once
 * per element under the same name, and a Map prints each entry as a nested block with key and
 * value fields, so neither writes a line of its own.
 */
public static void appendField(StringBuilder output, int indent, String name, Object value) {
boolean isList = value instanceof List;
String fieldName = name;
if (isList) {
Iterator iterator = ((List) value).iterator();
while (iterator.hasNext()) {
appendField(output, indent, fieldName, iterator.next());
}
return;
}
if (value instanceof Map) {
Iterator it = ((Map) value).entrySet().iterator();
while (it.hasNext()) {
appendField(output, indent, fieldName, (Map.Entry) it.next());
}
return;
}
output.append('\n');
appendIndent(indent, output);
// Skipped for an empty name because charAt(0) needs a character; userId becomes user_id, URL
// becomes u_r_l, and unknown-field numbers pass unchanged.
if (!fieldName.isEmpty()) {
// camelCase to snake_case
String cTrim = fieldName;
StringBuilder snake = new StringBuilder();
snake.append(Character.toLowerCase(cTrim.charAt(0)));
for (int i = 1; i < cTrim.length(); i++) {
char ch = cTrim.charAt(i);
if (Character.isUpperCase(ch)) {
snake.append("_");
}
snake.append(Character.toLowerCase(ch));
}
fieldName = snake.toString();
}
output.append(fieldName);
if (value instanceof String) {
output.append(": \"");
String escaped = TextEscaper.escape(
new ByteBlock(((String) value).getBytes(Charsets.DEFAULT))
);
output.append(escaped);
output.append('\"');
return;
}
if (value instanceof ByteBlock) {
output.append(": \"");
String escaped = TextEscaper.escape((ByteBlock) value);
output.append(escaped);
output.append('\"');
return;
}
if (value instanceof SizedMessage) {
output.append(" {");
appendMessage((SizedMessage) value, output, indent + 2);
output.append("\n");
appendIndent(indent, output);
output.append("}");
return;
}
if (value instanceof Map.Entry) {
output.append(" {");
Map.Entry entry = (Map.Entry) value;
int childIndent = indent + 2;
appendField(output, childIndent, "key", entry.getKey());
appendField(output, childIndent, "value", entry.getValue());
output.append("\n");
appendIndent(indent, output);
output.append("}");
return;
}
output.append(": ");
output.append(value);
}

public static void appendMessage(SizedMessage message, StringBuilder sb, int indent) {
boolean isDefault;
boolean present;
HashSet hashSet = new HashSet();
HashMap map = new HashMap();
TreeMap treeMap = new TreeMap();
Method[] methods = message.getClass().getDeclaredMethods();
for (Method method : methods) {
// Only instance methods with names of three or more characters are sorted; any set method counts
// for the setter check, while has and get methods must also be public and take no arguments.
if (!Modifier.isStatic(method.getModifiers()) && method.getName().length() >= 3) {
if (method.getName().startsWith("set")) {
hashSet.add(method.getName());
} else if (Modifier.isPublic(method.getModifiers())
&& method.getParameterTypes().length == 0) {
if (method.getName().startsWith("has")) {
map.put(method.getName(), method);
} else if (method.getName().startsWith("get")) {
treeMap.put(method.getName(), method);
}
}
}
}
Iterator it = treeMap.entrySet().iterator();
while (it.hasNext()) {
Map.Entry entry = (Map.Entry) it.next();
String name = ((String) entry.getKey()).substring(3);
// A getter such as getItemsList whose return type is exactly List prints each element under the
// name UiHelpers.trimSuffix gives; OrBuilderList getters and other return types fall through to
// the scalar rules below.
if (name.endsWith("List")
&& !name.endsWith("OrBuilderList")
&& !name.equals("List")) {
Method listGetter = (Method) entry.getValue();
if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
appendField(
sb,
indent,
UiHelpers.trimSuffix(4, 0, name),
SizedMessage.invokeMethod(listGetter, message)
);
continue;
}
}
if (name.endsWith("Map") && !name.equals("Map")) {
Method mapGetter = (Method) entry.getValue();
if (mapGetter != null && mapGetter.getReturnType().equals(Map.class) && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
appendField(sb, indent, UiHelpers.trimSuffix(3, 0, name), SizedMessage.invokeMethod(mapGetter, message));
continue;
}
}

// A getter is printed only if a matching setter exists, and a Bytes getter is dropped when its
// plain twin exists, so getNameBytes is skipped beside getName.
if (!hashSet.contains("set".concat(name))
|| (name.endsWith("Bytes") &&
treeMap.containsKey("get" + name.substring(0, name.length() - 5)))) {
continue;
}
Method getter = (Method) entry.getValue();
Method hasMethod = (Method) map.get("has".concat(name));
if (getter != null) {
Object value = SizedMessage.invokeMethod(getter, message);
if (hasMethod == null) {
// without a has-method, a field counts as present when it differs from its default
if (!(value instanceof Boolean)) {
if (value instanceof Integer) {
isDefault = ((Integer) value).intValue() == 0;
} else if (value instanceof Float) {
isDefault =
Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
} else if (value instanceof Double) {
isDefault =
Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0;
} else if (value instanceof String) {
isDefault = value.equals("");
} else if (value instanceof ByteBlock) {
isDefault = value.equals(ByteBlock.EMPTY);
} else if (value instanceof MessageBase) {
isDefault = value == (SizedMessage) ((SizedMessage) (MessageBase) value).dynamicMethod(6);
} else if (value instanceof Enum) {
isDefault = ((Enum) value).ordinal() == 0;
} else {
isDefault = false;
}
} else {
isDefault = true ^ ((Boolean) value).booleanValue();
}
present = !isDefault;
} else {
present = ((Boolean) SizedMessage.invokeMethod(hasMethod, message)).booleanValue();
}
if (present) {
appendField(sb, indent, name, value);
}
}
}
// Unknown fields print under the tag shifted right by three, so tag 26 prints as field 3.
UnknownFields unknownFields = message.unknownFields;
if (unknownFields != null) {
for (int index = 0; index < unknownFields.count; index++) {
int tag = unknownFields.tags[index];
appendField(
sb,
indent,
String.valueOf(tag >>> 3),
unknownFields.values[index]
);
}
}
}
}
