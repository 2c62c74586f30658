/*
 * Immutable UI state snapshot holding a passage, notes text and a chat-off flag; equality
 * tolerates null passage and notes, and hashing scores a null passage as 0.
 */
package unnamed;

import java.util.Objects;

public final class Snapshot extends StateSnapshot {
    public final Passage passage;
    public final String notes;
    public final boolean chatOff;

    public Snapshot(Passage passage, String notes, boolean chatOff) {
        this.passage = passage;
        this.notes = notes;
        this.chatOff = chatOff;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Snapshot)) return false;
        Snapshot that = (Snapshot) o;
        return Objects.equals(this.passage, that.passage)
                && Objects.equals(this.notes, that.notes)
                && this.chatOff == that.chatOff;
    }

    @Override
    public final int hashCode() {
        // Passage hash, or 0 when null, times 31, with notes folded in by the helper and chatOff
        // added last, in the order equals compares them.
        int result = DataClassSupport.addString((passage == null ? 0 : passage.hashCode()) * 31, 31, notes);
        return Boolean.hashCode(chatOff) + result;
    }

    @Override
    public final String toString() {
        return "Snapshot(passage=" + passage + ", notes=" + notes + ", chatOff=" + chatOff + ")";
    }
}
