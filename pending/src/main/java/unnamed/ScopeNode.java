/*
 * Acts on My1 callbacks in one of two modes fixed by the constructor. In mode 0, c calls the
 * target's z(). In mode 1, the target is cast to Um and its o0 flag and n0 counter are used: a
 * calls G() only while o0 is false, and c calls m() once n0 counts down to zero. Both modes end c
 * by passing this to the transition's x().
 */
package unnamed;

public final class ScopeNode extends Oy1 {
    public final int mode;
    public My1 target;

    /**
     * Mode 1 leaves target null, so it must be assigned a Um before a or c is called.
     */
    public ScopeNode() {
        this.mode = 1;
    }

    @Override
    public void a(My1 transition) {
        switch (this.mode) {
            case 1:
                Um transitionSet = (Um) this.target;
                if (!transitionSet.o0) {
                    transitionSet.G();
                    transitionSet.o0 = true;
                    break;
                }
                break;
        }
    }

    @Override
    public final void c(My1 transition) {
        switch (this.mode) {
            case 0:
                this.target.z();
                transition.x(this);
                break;
            default:
                Um transitionSet = (Um) this.target;
                // Example: with n0 at 2, one call leaves 1 and does nothing more. The next call
                // reaches 0, clears o0 so a later a can call G() again, and runs m().
                int i = transitionSet.n0 - 1;
                transitionSet.n0 = i;
                if (i == 0) {
                    transitionSet.o0 = false;
                    transitionSet.m();
                }
                transition.x(this);
                break;
        }
    }

    public ScopeNode(My1 target) {
        this.mode = 0;
        this.target = target;
    }
}
