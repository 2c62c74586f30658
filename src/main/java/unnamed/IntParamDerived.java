/*
 * Concrete subclass of IntParamBase that passes its int straight to the base constructor.
 */
package unnamed;

public final class IntParamDerived extends IntParamBase {
    public IntParamDerived(int i) {
        super(i);
    }
}
