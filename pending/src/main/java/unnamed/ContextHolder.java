/*
 * Subclass of BaseHolder that hands its HeldContext straight to the superclass.
 */
package unnamed;

public final class ContextHolder extends BaseHolder {
    public ContextHolder(HeldContext context) {
        super(context);
    }
}
