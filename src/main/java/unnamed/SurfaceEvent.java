/*
 * Wraps one non-null surface output as an event. Equality and hashing depend only on that output,
 * and toString always reports an event code of 0.
 */
package unnamed;

public final class SurfaceEvent {
    public final androidx.camera.core.SurfaceOutput surfaceOutput;

    public SurfaceEvent(androidx.camera.core.SurfaceOutput out) {
        if (out == null) {
            throw new NullPointerException("Null surfaceOutput");
        }
        this.surfaceOutput = out;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SurfaceEvent) {
            SurfaceEvent that = (SurfaceEvent)obj;
            return this.surfaceOutput.equals(that.surfaceOutput);
        }
        return false;
    }

    public int hashCode() {
        // Equal outputs give equal hashes after the XOR with the fixed mask, so hashCode stays
        // consistent with equals.
        int h = 0xd5009d89;
        return h ^ this.surfaceOutput.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Event{eventCode=");
        // The event code is the constant 0 and is not stored in any field.
        sb.append(0);
        sb.append(", surfaceOutput=");
        sb.append(this.surfaceOutput);
        sb.append("}");
        return sb.toString();
    }
}
