// For the bundled copy of the double-valued unit class (ComparableDouble): its companion, for which no served class stands.
package unnamed;

public final class ComparableDoubleCompanion {
}
