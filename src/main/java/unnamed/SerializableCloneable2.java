/*
 * A marker interface with no methods that joins Serializable and Cloneable under one type.
 */
package unnamed;

import java.io.Serializable;

public abstract interface SerializableCloneable2 extends Serializable, Cloneable {}
