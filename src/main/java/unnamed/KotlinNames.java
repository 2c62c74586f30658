// The library's private name map of kotlin.jvm.internal.ClassReference (Java class name to Kotlin qualified name), which the
// served stdlib keeps private (ClassReference.Companion.classFqNameOf), its entries as in that method.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public abstract class KotlinNames {
    /**
     * Filled once by the static initializer and afterwards only read through lookup; keys are Java
     * class names, including the primitive names, and values are Kotlin qualified names.
     */
    public static final Map<String, String> classFqNames = new HashMap<>();

    static {
        // These three arrays are read at the same index, so their order and length must match:
        // index 4 maps both "int" and "java.lang.Integer" to "kotlin.Int", and the loop bound
        // comes from kotlinNames alone.
        String[] primitives = {"boolean", "char", "byte", "short", "int", "float", "long", "double"};
        String[] wrappers = {"java.lang.Boolean", "java.lang.Character", "java.lang.Byte", "java.lang.Short", "java.lang.Integer", "java.lang.Float", "java.lang.Long", "java.lang.Double"};
        String[] kotlinNames = {"kotlin.Boolean", "kotlin.Char", "kotlin.Byte", "kotlin.Short", "kotlin.Int", "kotlin.Float", "kotlin.Long", "kotlin.Double"};
        for (int i = 0; i < kotlinNames.length; i++) {
            classFqNames.put(primitives[i], kotlinNames[i]);
            classFqNames.put(wrappers[i], kotlinNames[i]);
        }
        classFqNames.put("java.lang.Object", "kotlin.Any");
        classFqNames.put("java.lang.String", "kotlin.String");
        classFqNames.put("java.lang.CharSequence", "kotlin.CharSequence");
        classFqNames.put("java.lang.Throwable", "kotlin.Throwable");
        classFqNames.put("java.lang.Cloneable", "kotlin.Cloneable");
        classFqNames.put("java.lang.Number", "kotlin.Number");
        classFqNames.put("java.lang.Comparable", "kotlin.Comparable");
        classFqNames.put("java.lang.Enum", "kotlin.Enum");
        classFqNames.put("java.lang.annotation.Annotation", "kotlin.Annotation");
        classFqNames.put("java.lang.Iterable", "kotlin.collections.Iterable");
        classFqNames.put("java.util.Iterator", "kotlin.collections.Iterator");
        classFqNames.put("java.util.Collection", "kotlin.collections.Collection");
        classFqNames.put("java.util.List", "kotlin.collections.List");
        classFqNames.put("java.util.Set", "kotlin.collections.Set");
        classFqNames.put("java.util.ListIterator", "kotlin.collections.ListIterator");
        classFqNames.put("java.util.Map", "kotlin.collections.Map");
        // A nested class is keyed by its binary name with '$', while the Kotlin name uses a dot.
        classFqNames.put("java.util.Map$Entry", "kotlin.collections.Map.Entry");
        // Arities 0 through 22 inclusive give 23 entries; for example,
        // kotlin.jvm.functions.Function3 becomes kotlin.Function3.
        for (int arity = 0; arity <= 22; arity++) {
            classFqNames.put("kotlin.jvm.functions.Function" + arity, "kotlin.Function" + arity);
        }
        // Each name builds both sides of its entry: "Int" maps
        // kotlin.jvm.internal.IntCompanionObject to kotlin.Int.Companion.
        String[] companions = {"Boolean", "Char", "Byte", "Short", "Int", "Float", "Long", "Double", "String", "Enum"};
        for (String name : companions) {
            classFqNames.put("kotlin.jvm.internal." + name + "CompanionObject", "kotlin." + name + ".Companion");
        }
    }

    /** The Kotlin qualified name for a Java class name, or null when it has none. */
    public static String lookup(String javaName) {
        // Exact string match only; a name not put in the static block, such as an array or an app
        // class, gives null.
        return classFqNames.get(javaName);
    }
}
