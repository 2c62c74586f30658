/*
 * A marker interface that joins Serializable and Cloneable and declares no methods of its own.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableCloneable extends Serializable, Cloneable {
}
