/*
 * Immutable value holding one benchmark run's logged flag, stability status, correctness score and
 * latency, with value-based equality, hashing and a readable string form.
 */
package unnamed;

public final class MiniBenchmarkResult {
    public final boolean logged;
    public final int stabilityStatus;
    public final float correctnessScore;
    public final int runLatencyMs;

    public MiniBenchmarkResult(boolean z, int i2, float f2, int i3) {
        this.logged = z;
        this.stabilityStatus = i2;
        this.correctnessScore = f2;
        this.runLatencyMs = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MiniBenchmarkResult)) {
            return false;
        }
        MiniBenchmarkResult miniBenchmarkResult = (MiniBenchmarkResult) obj;
        // The score is compared by its float bits, so NaN equals NaN but 0.0f and -0.0f differ,
        // which keeps equals consistent with hashCode.
        return this.logged == miniBenchmarkResult.logged && this.stabilityStatus == miniBenchmarkResult.stabilityStatus && Float.floatToIntBits(this.correctnessScore) == Float.floatToIntBits(miniBenchmarkResult.correctnessScore) && this.runLatencyMs == miniBenchmarkResult.runLatencyMs;
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order, each step multiplying by 1000003 and XOR-ing in the
        // next value. The boolean contributes 1231 when true and 1237 when false.
        return (((((((true != this.logged ? 1237 : 1231) ^ 1000003) * 1000003) ^ this.stabilityStatus) * 1000003) ^ Float.floatToIntBits(this.correctnessScore)) * 1000003) ^ this.runLatencyMs;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MiniBenchmarkResult{logged=");
        sb.append(this.logged);
        sb.append(", stabilityStatus=");
        sb.append(this.stabilityStatus);
        sb.append(", correctnessScore=");
        sb.append(this.correctnessScore);
        sb.append(", runLatencyMs=");
        return ComposeHelpers.appendIntString(sb, this.runLatencyMs, "}");
    }
}
