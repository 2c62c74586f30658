/*
 * A list that also exposes an associated source object.
 */
package unnamed;

import java.util.List;

public interface SourceList extends List {
    Object getSource();
}
