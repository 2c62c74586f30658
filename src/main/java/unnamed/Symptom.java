/*
 * Value pair of an id and a label. equals compares both fields, hashCode is the id hash times 31
 * plus the label hash, and toString prints Symptom(id=…, label=…).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Symptom {
    public final String id;
    public final String label;

    public Symptom(String id, String label) {
        this.id = id;
        this.label = label;
    }

    @Override 
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Symptom)) return false;
        Symptom s = (Symptom) obj;
        if (!Intrinsics.areEqual(this.id, s.id)) return false;
        return Intrinsics.areEqual(this.label, s.label);
    }

    @Override 
    public final int hashCode() {
        // Requires id and label to be non-null; for example, an id hash of 2 and a label hash of 5
        // give 2 * 31 + 5 = 67.
        return this.label.hashCode() + (this.id.hashCode() * 31);
    }

    @Override 
    public final String toString() {
        StringBuilder sb = new StringBuilder("Symptom(id=");
        sb.append(this.id);
        sb.append(", label=");
        return ComposeHelpers.appendTwoStrings(sb, this.label, ")");
    }
}
