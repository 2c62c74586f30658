// What a work constraint tracker reports: met (DefaultSeedHolder.INSTANCE_HOLDER) or not met (ConstraintMatched with the reason).
package unnamed;

public abstract class ConstraintResult {
}
