// The mark the bundled Java copies of Kotlin classes carry where the compiled class held
// kotlin.Metadata. A plain marker: kotlin.Metadata itself on a Java class would make kotlinc read
// the class as Kotlin with empty metadata.
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Metadata3 {
}
