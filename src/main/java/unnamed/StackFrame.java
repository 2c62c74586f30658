/*
 * Immutable value describing one stack frame: program counter, symbol, optional file, offset and
 * importance. equals compares all five fields, hashCode mixes them in the same order with
 * multiplier 1000003, and toString prints them as Frame{...}.
 */
package unnamed;

public final class StackFrame extends FrameBase {
    public final long programCounter;
    public final String symbol;
    public final String file;
    public final long offset;
    public final int importance;

    public StackFrame(long programCounter, String symbol, String file, long offset, int importance) {
        this.programCounter = programCounter;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // symbol must be non-null here and in hashCode. file is compared null-safely, so two null
        // files count as equal.
        if (object instanceof FrameBase) {
            StackFrame other = (StackFrame) object;
            if (this.programCounter != other.programCounter) {
                return false;
            }
            if (this.symbol.equals(other.symbol)) {
                String ownFile = this.file;
                String otherFile = other.file;
                if (ownFile == null) {
                    if (otherFile != null) {
                        return false;
                    }
                } else if (!ownFile.equals(otherFile)) {
                    return false;
                }
                return this.offset == other.offset && this.importance == other.importance;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long pc = this.programCounter;
        // Each long is folded into an int by XORing its high and low 32-bit halves. For example,
        // pc 0x100000002 folds to 1 ^ 2 = 3.
        int hash = ((((int) (pc ^ (pc >>> 32))) ^ 1000003) * 1000003) ^ this.symbol.hashCode();
        String fileName = this.file;
        // A null file contributes 0.
        int fileHash = (hash * 1000003) ^ (fileName == null ? 0 : fileName.hashCode());
        long off = this.offset;
        return (((fileHash * 1000003) ^ ((int) (off ^ (off >>> 32)))) * 1000003) ^ this.importance;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Frame{pc=");
        sb.append(this.programCounter);
        sb.append(", symbol=");
        sb.append(this.symbol);
        sb.append(", file=");
        sb.append(this.file);
        sb.append(", offset=");
        sb.append(this.offset);
        sb.append(", importance=");
        return ComposeHelpers.appendIntString(sb, this.importance, "}");
    }
}
