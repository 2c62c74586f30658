/*
 * Immutable value holding an audio output's name, kind and selected flag, with equality, hashing
 * and text form all built from those three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AudioOutput {
    public final String name;
    public final String kind;
    public final boolean selected;

    public AudioOutput(String name, String kind, boolean selected) {
        this.name = name;
        this.kind = kind;
        this.selected = selected;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AudioOutput)) {
            return false;
        }
        AudioOutput audioOutput = (AudioOutput) obj;
        // Equal only when name, kind and selected all match, with the strings compared
        // null-safely.
        if (!Intrinsics.areEqual(this.name, audioOutput.name) || !Intrinsics.areEqual(this.kind, audioOutput.kind) || this.selected != audioOutput.selected) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // name must be non-null because its hashCode is called directly. kind is then folded in
        // and the flag's hash added, so outputs that are equal hash alike.
        return Boolean.hashCode(this.selected) + UiHelpers2.hashString(this.name.hashCode() * 31, 31, this.kind);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AudioOutput(name=");
        sb.append(this.name);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", selected=");
        return VectorPathHelpers.appendFlagAndText(sb, this.selected, ")");
    }
}
