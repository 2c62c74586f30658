/*
 * Immutable value of three strings whose equality, hash and text are built field by field in the
 * order group, about, accepted.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Note {
    public final String about;
    public final String accepted;
    public final String group;

    public Note(String group, String about, String accepted) {
        this.group = group;
        this.about = about;
        this.accepted = accepted;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Note)) {
            return false;
        }
        Note note = (Note) obj;
        // areEqual tolerates null fields, so two notes with null in the same field still compare
        // equal.
        if (!Intrinsics.areEqual(this.group, note.group) || !Intrinsics.areEqual(this.about, note.about) || !Intrinsics.areEqual(this.accepted, note.accepted)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Feeds group's hash times 31 and about into addString with multiplier 31, then adds
        // accepted's hash; group and accepted must be non-null here because their hashCode is
        // called directly.
        int hashCode = DataClassSupport.addString(this.group.hashCode() * 31, 31, this.about);
        return this.accepted.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendTwoStrings(new StringBuilder("Note(group=").append(this.group).append(", about=").append(this.about).append(", accepted="), this.accepted, ")");
    }
}
