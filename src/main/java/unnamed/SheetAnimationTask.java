/*
 * Acts as a two-stage builder: create yields a kind-2 instance with scheduled true and
 * pendingState 0. build checks that callback is set, then returns a kind-4 instance. That
 * instance's behavior points back to the builder, and its callback holds the AppVersionInfo array
 * taken from the builder's behavior.
 */
package unnamed;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class SheetAnimationTask {
    public Object behavior;
    public Object callback;
    public boolean scheduled;
    public int pendingState;
    public final int kind;

    public SheetAnimationTask() {
        this.kind = 2;
    }

    public static SheetAnimationTask create() {
        SheetAnimationTask task = new SheetAnimationTask();
        task.scheduled = true;
        task.pendingState = 0;
        return task;
    }

    public SheetAnimationTask build() {
        String str = "execute parameter required";
        // A null callback fails with IllegalArgumentException carrying this message. A non-null
        // value of another type fails the cast first with ClassCastException.
        Preconditions.checkArgument((RemoteCall) this.callback != null, str);
        return new SheetAnimationTask(this, (AppVersionInfo[]) this.behavior, this.scheduled, this.pendingState);
    }

    public SheetAnimationTask(SheetAnimationTask parent, AppVersionInfo[] appVersionInfos, boolean flag, int i) {
        this.kind = 4;

        Objects.requireNonNull(parent);
        this.behavior = parent;
        this.callback = appVersionInfos;
        boolean enabled = false;
        // Example: a non-null array with flag true gives true, while a null array gives false even
        // when flag is true.
        if (appVersionInfos != null && flag) {
            enabled = true;
        }
        this.scheduled = enabled;
        this.pendingState = i;
    }
}
