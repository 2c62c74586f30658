/*
 * Maps a Kotlin class reference to a qualified name, preferring KotlinNames.lookup and falling
 * back to the Java canonical name, and returns null for anonymous or local classes.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KClass;
import java.util.Map;

public abstract class ClassNames {
    public static final String getClassQualifiedName(KClass kClassHolder) {
        // Any KClass that is not a ClassReference throws ClassCastException here.
        ClassReference classReference = (ClassReference) kClassHolder;
        Map map = KotlinNames.classFqNames;
        Class jClass = classReference.getJClass();
        if (!jClass.isAnonymousClass() && !jClass.isLocalClass()) {
            // A primitive array with a lookup entry gets that name plus "Array"; every other
            // array, including object arrays, is reported as kotlin.Array.
            if (jClass.isArray()) {
                Class<?> componentType = jClass.getComponentType();
                String str = null;
                String lookup = componentType.isPrimitive() ? KotlinNames.lookup(componentType.getName()) : null;
                if (lookup != null) {
                    str = lookup.concat("Array");
                }
                if (str == null) {
                    return "kotlin.Array";
                }
                return str;
            }
            String className = KotlinNames.lookup(jClass.getName());
            if (className != null) {
                return className;
            }
            return jClass.getCanonicalName();
        }
        return null;
    }
}
