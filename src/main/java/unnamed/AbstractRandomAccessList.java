/*
 * Base list type that marks an AbstractList subclass as RandomAccess, so callers may use
 * index-based access on it.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends AbstractList implements RandomAccess {}
