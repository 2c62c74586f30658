/*
 * Holds fifteen captured values and hands them unchanged to
 * HeadacheScreensKt.headacheLogDialogRows when invoked. The caller supplies only the Composer and
 * an int as the two invoke arguments, and everything else comes from the fields set in the
 * constructor. The object keeps no state of its own beyond these references. Any state objects or
 * lists among the fields are shared with whoever created them, so changes made through them are
 * seen by both the creator and the row builder.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class ScreenContentLambda implements TwoArgSuspendFunction {
    public final DiaryEntry2 adapterEntry;
    public final String title;
    public final String subtitle;
    public final SnapshotStateList tasks;
    public final MutableState enabled;
    public final MutableState timerPermissionStub;
    public final MutableIntState repeatEventsUntil;
    public final MutableState calendarDaysBackAutoSync;
    public final MutableState todosDaysBack;
    public final SnapshotStateList todosIncludeCompleted;
    public final SnapshotStateList stickySnoozes;
    public final MutableState holidayReminder;
    public final MutableIntState changelogDialog;
    public final MutableState devToolsClickCount;
    public final MutableState prefs;

    /**
     * Arguments are stored in the same order in which invoke passes them on, so adding or
     * reordering a parameter here must match the parameter list of headacheLogDialogRows.
     */
    public ScreenContentLambda(DiaryEntry2 adapterEntry, String title, String subtitle, SnapshotStateList tasks, MutableState enabled, MutableState timerPermissionStub, MutableIntState repeatEventsUntil, MutableState calendarDaysBackAutoSync, MutableState todosDaysBack, SnapshotStateList todosIncludeCompleted, SnapshotStateList stickySnoozes, MutableState holidayReminder, MutableIntState changelogDialog, MutableState devToolsClickCount, MutableState prefs) {
        this.adapterEntry = adapterEntry;
        this.title = title;
        this.subtitle = subtitle;
        this.tasks = tasks;
        this.enabled = enabled;
        this.timerPermissionStub = timerPermissionStub;
        this.repeatEventsUntil = repeatEventsUntil;
        this.calendarDaysBackAutoSync = calendarDaysBackAutoSync;
        this.todosDaysBack = todosDaysBack;
        this.todosIncludeCompleted = todosIncludeCompleted;
        this.stickySnoozes = stickySnoozes;
        this.holidayReminder = holidayReminder;
        this.changelogDialog = changelogDialog;
        this.devToolsClickCount = devToolsClickCount;
        this.prefs = prefs;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer; a wrong type fails with
        // ClassCastException and a null obj2 fails when unboxed. The result is whatever
        // headacheLogDialogRows returns.
        return HeadacheScreensKt.headacheLogDialogRows(this.adapterEntry, this.title, this.subtitle, this.tasks, this.enabled, this.timerPermissionStub, this.repeatEventsUntil, this.calendarDaysBackAutoSync, this.todosDaysBack, this.todosIncludeCompleted, this.stickySnoozes, this.holidayReminder, this.changelogDialog, this.devToolsClickCount, this.prefs, (Composer) obj, ((Integer) obj2).intValue());
    }
}
