// For the bundled copy of the Celsius unit class: its companion, for which no served class stands (the served Temperature.Companion builds Temperature, not this copy).
package unnamed;

public final class CelsiusConverter {
}
