/*
 * A ConstraintResult subclass with a shared instance kept in INSTANCE_HOLDER.
 */
package unnamed;

public final class DefaultSeedHolder extends ConstraintResult {
    public static final DefaultSeedHolder INSTANCE_HOLDER = new DefaultSeedHolder();
}
