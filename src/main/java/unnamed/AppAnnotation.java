/*
 * Annotation kept at runtime that carries one lifecycle event, so it can be read by reflection
 * while the app runs.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AppAnnotation {
    androidx.lifecycle.Lifecycle.Event value();
}
