/*
 * Holds per-variable solver state together with a growable list of rows to notify. addListener
 * adds each row once, removeListener removes a row in place, and notifyListeners hands one row to
 * every listener and then empties the list. reset returns the fields to a starting state with type
 * 5 and clears targetMatrix, but leaves currentMatrix untouched.
 */
package unnamed;

import androidx.constraintlayout.solver.ArrayRow;
import java.util.Arrays;

/**
 * Keeps the rows registered with it and notifies them on change.
 */
public final class ChangeTracker {
    public int type;
    public int index;
    public int lastIndex;
    public int mode;
    public float progress;
    public boolean flag;
    public final float[] currentMatrix = new float[9];
    public final float[] targetMatrix = new float[9];

    public ArrayRow[] listeners = new ArrayRow[16];
    public int listenerCount = 0;
    public int counter = 0;
    public boolean dirty;

    public ChangeTracker(int type) {
        this.index = -1;
        this.lastIndex = -1;
        this.mode = 0;
        this.flag = false;
        this.type = type;
    }

    public final void addListener(ArrayRow trackingListener) {
        // The identity comparison makes a second add of the same row a no-op, so each row is
        // notified at most once per round.
        for (int i = 0; i < this.listenerCount; i++) {
            if (this.listeners[i] == trackingListener) {
                return;
            }
        }
        if (this.listenerCount >= this.listeners.length) {
            // Doubles capacity when the array is full: the 17th distinct row grows it from 16 to
            // 32 slots.
            this.listeners = Arrays.copyOf(this.listeners, this.listeners.length * 2);
        }
        this.listeners[this.listenerCount] = trackingListener;
        this.listenerCount = this.listenerCount + 1;
    }

    public final void removeListener(ArrayRow trackingListener) {
        int numListeners = this.listenerCount;
        for (int i = 0; i < numListeners; i++) {
            if (this.listeners[i] == trackingListener) {
                // Shifts the later entries left by one to close the gap and keep registration
                // order; the stale last slot stays behind but lies past listenerCount.
                for (int j = i; j < numListeners - 1; j++) {
                    this.listeners[j] = this.listeners[j + 1];
                }
                this.listenerCount--;
                return;
            }
        }
    }

    public final void reset() {
        this.type = 5;
        this.mode = 0;
        this.index = -1;
        this.lastIndex = -1;
        this.progress = 0;
        this.flag = false;
        for (int i = 0; i < this.listenerCount; i++) {
            // Nulls only the used slots, so the tracker drops its references to the rows.
            this.listeners[i] = null;
        }
        this.listenerCount = 0;
        this.counter = 0;
        this.dirty = false;
        Arrays.fill(this.targetMatrix, 0.0f);
    }

    /** Passes the row to every registered listener, then forgets all listeners. */
    public final void notifyListeners(ArrayRow trackingArrayRow) {
        int numListeners = this.listenerCount;
        for (int i = 0; i < numListeners; i++) {
            this.listeners[i].updateFromRow(trackingArrayRow, false);
        }
        // Only the count is cleared, and the old references stay in the array until addListener
        // overwrites them or reset nulls them.
        this.listenerCount = 0;
    }

    public final String toString() {
        return this.index + "";
    }
}
