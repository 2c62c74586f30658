// Written for the first commit's copy of the double-valued unit class (ComparableDouble): its companion, which the served health-connect units do not have.
package unnamed;

public final class ComparableDoubleCompanion {
}
