/*
 * Marker interface that joins Ws0 with TwoArgSuspendFunction and adds no members.
 */
package unnamed;

public interface SafeCallback extends Ws0, TwoArgSuspendFunction {
}
