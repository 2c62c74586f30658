// SheetAnimationTask's kinds 0, 1 and 3 (their constructors, schedule() and the imports only they use): no caller constructs them, and their lines read library privates or name classes no file declares (Material's bottom and side sheet settling trackers read the behaviors' view references `U` and `p` (Material's package-private and private `viewRef`) and name TaskRunnable5 and ViewCompatFlags; kind 3 names Metric), so they can't compile. Kinds 2 and 4 (Play services' TaskApiCall builder and call) stay in SheetAnimationTask.
package unnamed;

import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.util.Objects;

final class SheetAnimationTaskLibraryParts {
    public void schedule(int pendingAction) {
        switch (this.kind) {
            case 0: {
                BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) this.behavior;
                Reference weakReference = sheetBehavior.U;
                if (weakReference != null && weakReference.get() != null) {
                    this.pendingState = pendingAction;
                    if (!this.scheduled) {
                        View view = (View) sheetBehavior.U.get();
                        CompleteTask task = (CompleteTask) this.callback;
                        Field field = ViewCompatFlags.reflectedField;
                        view.postOnAnimation(task);
                        this.scheduled = true;
                    }
                }
                return;
            }
            default: {
                SideSheetBehavior sheetBehavior = (SideSheetBehavior) this.behavior;
                Reference weakReference = sheetBehavior.p;
                if (weakReference != null && weakReference.get() != null) {
                    this.pendingState = pendingAction;
                    if (!this.scheduled) {
                        View view = (View) sheetBehavior.p.get();
                        TaskRunnable5 task = (TaskRunnable5) this.callback;
                        Field field = ViewCompatFlags.reflectedField;
                        view.postOnAnimation(task);
                        this.scheduled = true;
                    }
                }
                return;
            }
        }
    }

    public SheetAnimationTask(Metric metric, PickerHolder holder, boolean flag, int i) {
        this.kind = 3;
        Objects.requireNonNull(metric);
        this.behavior = metric;
        this.callback = holder;
        this.scheduled = flag;
        this.pendingState = i;
    }

    public SheetAnimationTask(SideSheetBehavior sheetBehavior) {
        this.kind = 1;
        this.behavior = sheetBehavior;
        this.callback = new TaskRunnable5(this, 23);
    }

    public SheetAnimationTask(BottomSheetBehavior sheetBehavior) {
        this.kind = 0;
        this.behavior = sheetBehavior;
        this.callback = new CompleteTask(this, 3);
    }
}
