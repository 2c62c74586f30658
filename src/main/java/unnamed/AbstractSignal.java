// Abstract supertype of a crash report's signal value (Signal: name, code, address).
package unnamed;

public abstract class AbstractSignal {
}
