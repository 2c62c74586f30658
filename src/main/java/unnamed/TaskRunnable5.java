// One Runnable type whose task is chosen by kind, as the app's lambdas of many kinds are. Kind 17 is the
// relayout that the bundled copy of Material's RadialViewGroup posts after a child is added or
// removed; other kinds are not here.
package unnamed;

public final class TaskRunnable5 implements Runnable {
    public final Object owner;
    public final int kind;

    public TaskRunnable5(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 17:
                ((RadialViewGroup) this.owner).setupChildren();
                return;
            default:
                return;
        }
    }
}
