/*
 * Appends the JVM type descriptor of a Class to a StringBuilder.
 */
package unnamed;

import java.io.IOException;

public abstract class TypeDescriptors {

    public static final void appendDescriptor(final StringBuilder sb, Class type) throws IOException {
        // Writes one '[' per array dimension, then the element type; for example, int[][] gives
        // "[[I".
        while (type.isArray()) {
            sb.append("[");
            type = type.getComponentType();
        }

        if (type.equals(Void.TYPE)) {
            sb.append("V");
        } else if (type.equals(Integer.TYPE)) {
            sb.append("I");
        } else if (type.equals(Long.TYPE)) {
            sb.append("J");
        } else if (type.equals(Short.TYPE)) {
            sb.append("S");
        } else if (type.equals(Byte.TYPE)) {
            sb.append("B");
        } else if (type.equals(Boolean.TYPE)) {
            sb.append("Z");
        } else if (type.equals(Character.TYPE)) {
            sb.append("C");
        } else if (type.equals(Float.TYPE)) {
            sb.append("F");
        } else if (type.equals(Double.TYPE)) {
            sb.append("D");
        } else {
            // Any non-primitive type becomes L, then its binary name with dots turned into
            // slashes, then ';'. For example, String gives "Ljava/lang/String;", and a nested
            // class keeps its '$'.
            sb.append("L");
            sb.append(type.getName().replace('.', '/'));
            sb.append(";");
        }
    }
}
