/*
 * Immutable value describing a process by name, pid, importance and whether it is the default
 * process. Equality and hashing cover all four fields.
 */
package unnamed;

public final class ProcessDetails {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    public ProcessDetails(int pid, int importance, String processName, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProcessDetails) {
            ProcessDetails aq = (ProcessDetails) obj;
            // processName must be non-null, since equals and hashCode call methods on it directly.
            if (this.processName.equals(((ProcessDetails) aq).processName)) {
                ProcessDetails processDetails = (ProcessDetails) aq;
                if (this.pid == processDetails.pid && this.importance == processDetails.importance && this.defaultProcess == processDetails.defaultProcess) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field and multiplies by the prime 1000003; the boolean contributes
        // 1231 or 1237, the same values Boolean.hashCode uses.
        return ((((((this.processName.hashCode() ^ 1000003) * 1000003) ^ this.pid) * 1000003) ^ this.importance) * 1000003) ^ (this.defaultProcess ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProcessDetails{processName=").append(this.processName);
        sb.append(", pid=");
        sb.append(this.pid);
        sb.append(", importance=");
        sb.append(this.importance);
        sb.append(", defaultProcess=");
        // The helper receives the builder, the flag and the closing brace, and returns the
        // finished string.
        return VectorPathHelpers.appendFlagAndText(sb, this.defaultProcess, "}");
    }
}
