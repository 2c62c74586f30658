/*
 * Toolbar command holding an operation code and an amount, which it applies to a target's
 * controller.
 */
package unnamed;

public final class ToolbarAction implements ToolbarCommand {
    
    public final int operation;
        
    public final int amount;
    
    /**
     * The first argument is the amount and the second the operation code, the reverse of the field
     * order.
     */
    public ToolbarAction(int n, int n2) {
        super();
        this.operation = n2;
        this.amount = n;
    }
    
    @Override
    public final void apply(ToolbarTarget target) {
        // Any code other than 0 or 1 falls to the default branch, so an unknown code is treated as
        // a shrink.
        switch (this.operation) {
            case 0: {
                target.controller.shiftBy(this.amount);
                return;
            }
            case 1: {
                target.controller.growBy(this.amount);
                return;
            }
            default: {
                target.controller.shrinkBy(this.amount);
            }
        }
    }
}
