package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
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
        Preconditions.checkArgument((ExecuteFunction) this.callback != null, str);
        return new SheetAnimationTask(this, (AppVersionInfo[]) this.behavior, this.scheduled, this.pendingState);
    }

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

    public SheetAnimationTask(SheetAnimationTask parent, AppVersionInfo[] appVersionInfos, boolean flag, int i) {
        this.kind = 4;

        Objects.requireNonNull(parent);
        this.behavior = parent;
        this.callback = appVersionInfos;
        boolean enabled = false;
        if (appVersionInfos != null && flag) {
            enabled = true;
        }
        this.scheduled = enabled;
        this.pendingState = i;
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
