/*
 * Exposes an untyped list of annotations through a single getter.
 */
package unnamed;

import java.util.List;

public interface HasAnnotations {
    List getAnnotations();
}
