/*
 * Marker interface extending FunctionTraits that declares no members of its own.
 */
package unnamed;

public interface MutableSource extends FunctionTraits {}
