package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** The Kotlin class of a Java class (String.class gives String::class), under the names callers use. */
public abstract class ClassRefs {

    public static KClass of(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass classOf(Class javaClass) {
        return of(javaClass);
    }

    public static KClass kotlinClass(Class javaClass) {
        return of(javaClass);
    }
}
