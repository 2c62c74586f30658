/*
 * Builder for `ProcessDetails` that records which primitive fields were set as bits in
 * `initFlags`: 1 for `pid`, 2 for `importance` and 4 for `defaultProcess`. `build` succeeds only
 * when all three bits are set (7) and `processName` is non-null; otherwise it throws, naming every
 * missing property.
 */
package unnamed;

public final class ProcessInfoBuilder {
    public boolean defaultProcess;
    public byte initFlags;
    public int importance;
    public String processName;
    public int pid;

    public final ProcessDetails build() {
        String str;
        // For example, flags of 5 mean `pid` and `defaultProcess` were set, so the error lists "
        // importance".
        if (this.initFlags == 7 && (str = this.processName) != null) {
            return new ProcessDetails(this.pid, this.importance, str, this.defaultProcess);
        }
        StringBuilder builder = new StringBuilder();
        if (this.processName == null) {
            builder.append(" processName");
        }
        if ((this.initFlags & 1) == 0) {
            builder.append(" pid");
        }
        if ((this.initFlags & 2) == 0) {
            builder.append(" importance");
        }
        if ((this.initFlags & 4) == 0) {
            builder.append(" defaultProcess");
        }
        throw new IllegalStateException(UiHelpers.prependBuilder(builder, "Missing required properties:"));
    }
}
