/*
 * Two shared volatile sets, both initialised to Kotlin's empty set.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.EmptySet;

public abstract class SetRegistry {
   public static volatile Set primarySet;
   public static volatile Set secondarySet = SetRegistry.primarySet = EmptySet.INSTANCE;
}
