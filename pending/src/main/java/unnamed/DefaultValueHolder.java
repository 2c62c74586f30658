package unnamed;

/**
 * Adds no state. Both constructors defer to Pw0, and the no-argument one relies on Pw0's own
 * no-argument constructor.
 */
public class DefaultValueHolder extends Pw0 {
    public DefaultValueHolder(Object obj) {
        super(obj);
    }
    public DefaultValueHolder() {
    }
}
