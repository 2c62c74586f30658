/*
 * Interface that joins the key-set and value-collection view contracts and adds no members.
 */
package unnamed;

public interface KeyValueCollection extends KeySetView, ValueCollectionView {}
