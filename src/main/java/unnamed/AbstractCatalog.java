/*
 * Contract for a labelled catalog node with children, tags and a state predicate.
 */
package unnamed;

import java.util.List;

public abstract class AbstractCatalog {
   public abstract String getLabel();

   public abstract List getChildren();

   public abstract List getTags();

   public abstract boolean matches(ExecutionState s);
}
