/*
 * Checks a class's methods for AppAnnotation lifecycle callbacks and records, in one shared cache,
 * whether the class has any. storeMethods checks each annotated method's parameters and throws
 * IllegalArgumentException on the first bad one. The map entry is written only after the loop, so
 * a class that fails the checks gets no entry.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * The library's ClassesInfoCache, which androidx.lifecycle keeps package-private.
 */
public final class ClassInfoCache {
    public static final ClassInfoCache instance = new ClassInfoCache();

    /**
     * Raw map from class to Boolean. The value is true when at least one given method carries
     * AppAnnotation, and false otherwise, including for an empty method array.
     */
    public final HashMap annotationCache = new HashMap();

    public final void storeMethods(Class<?> klass, Method[] methods) {
        boolean hasLifecycleMethods = false;
        for (Method method : methods) {
            AppAnnotation annotation = method.getAnnotation(AppAnnotation.class);
            if (annotation == null) {
                continue;
            }
            hasLifecycleMethods = true;
            Class<?>[] params = method.getParameterTypes();
            // No parameters is allowed. A first parameter must be LifecycleOwner or a subtype. A
            // second must be Lifecycle.Event and is allowed only under ON_ANY. A third is
            // rejected. For example, (owner, event) under ON_START throws at the ON_ANY check.
            if (params.length > 0 && !LifecycleOwner.class.isAssignableFrom(params[0])) {
                throw new IllegalArgumentException("invalid parameter type. Must be one and instanceof LifecycleOwner");
            }
            Lifecycle.Event event = annotation.value();
            if (params.length > 1) {
                if (!Lifecycle.Event.class.isAssignableFrom(params[1])) {
                    throw new IllegalArgumentException("invalid parameter type. second arg must be an event");
                }
                if (event != Lifecycle.Event.ON_ANY) {
                    throw new IllegalArgumentException("Second arg is supported only for ON_ANY value");
                }
            }
            if (params.length > 2) {
                throw new IllegalArgumentException("cannot have more than 2 params");
            }
        }
        annotationCache.put(klass, hasLifecycleMethods);
    }
}
