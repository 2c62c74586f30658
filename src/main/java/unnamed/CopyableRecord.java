/*
 * Marker interface combining Serializable and Cloneable for the types that implement it; it
 * declares no methods.
 */
package unnamed;

import java.io.Serializable;

public interface CopyableRecord extends Serializable, Cloneable {
}
