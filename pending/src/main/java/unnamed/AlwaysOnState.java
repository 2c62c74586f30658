/*
 * A StateBase variant whose isAlwaysOn always reports true; construction only forwards the scope
 * and callback to the base.
 */
package unnamed;

public final class AlwaysOnState extends StateBase {
    public AlwaysOnState(StateScope stateScope, ResultCallback6 resultCallback6) {
        super(stateScope, resultCallback6);
    }

    @Override
    public final boolean isAlwaysOn() {
        return true;
    }
}
