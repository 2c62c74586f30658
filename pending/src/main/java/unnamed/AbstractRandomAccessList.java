package unnamed;

import java.util.RandomAccess;

/**
 * Adds no members; it only marks the list as supporting fast indexed access.
 */
public abstract class AbstractRandomAccessList extends AbstractList3 implements RandomAccess {}
