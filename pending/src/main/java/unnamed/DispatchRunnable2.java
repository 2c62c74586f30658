/*
 * Runnable that passes one stored integer argument to the owner's callback and picks the start,
 * update or end handler by an opcode fixed at construction.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final int opcode;
    public final Runner owner;
    public final int argument;

    public DispatchRunnable2(Runner runner, int argument, int opcode) {
        this.opcode = opcode;
        this.owner = runner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                this.owner.callback.handleStart(this.argument);
                break;
            case 1:
                this.owner.callback.handleUpdate(this.argument);
                break;
            // Any opcode other than 0 or 1, negatives included, goes to the end handler.
            default:
                this.owner.callback.handleEnd(this.argument);
                break;
        }
    }
}
