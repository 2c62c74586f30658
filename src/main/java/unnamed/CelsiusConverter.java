// Written for the first commit's copy of the Celsius unit class: its companion, which the served health-connect units do not have.
package unnamed;

public final class CelsiusConverter {
}
