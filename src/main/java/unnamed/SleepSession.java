/*
 * Immutable sleep session that spans startMs to endMs, with a list of stages and a source label,
 * compared, hashed and printed field by field.
 */
package unnamed;

import java.util.ArrayList;

public final class SleepSession {
    public final long startMs;
    public final long endMs;
    public final ArrayList stages;
    public final String source;

    public SleepSession(long startMs, long endMs, ArrayList stages, String source) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.stages = stages;
        this.source = source;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SleepSession)) {
            return false;
        }
        SleepSession that = (SleepSession) o;
        if (this.startMs != that.startMs) return false;
        if (this.endMs != that.endMs) return false;
        // Stages are compared with ArrayList.equals, so both their order and each element's equals
        // decide the result.
        if (!this.stages.equals(that.stages)) return false;
        if (!this.source.equals(that.source)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // startMs and endMs are combined by ButtonFactory.hashCombineLong; then stages and source
        // are added with a further multiplication by 31.
        return this.source.hashCode() +
                (this.stages.hashCode() +
                        ButtonFactory.hashCombineLong(Long.hashCode(this.startMs) * 31, 31, this.endMs)) * 31;
    }

    @Override
    public final String toString() {
        // Printed with the label SleepSessionLike.
        return ComposeHelpers.appendTwoStrings((new StringBuilder("SleepSessionLike(startMs=")).append(this.startMs).append(", endMs=").append(this.endMs).append(", stages=").append(this.stages).append(", source="), this.source, ")");
    }
}
