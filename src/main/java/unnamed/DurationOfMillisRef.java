/*
 * Converter from a long count of milliseconds to a java.time.Duration that also acts as a Kotlin
 * function reference to Duration.ofMillis. The two shared instances differ only in kind, and both
 * branches of each method do the same work. Equality and hashing come from the delegate reference
 * rather than from identity.
 */
package unnamed;

import androidx.health.connect.client.aggregate.AggregateMetric.Converter.FromLong;
import java.time.Duration;
import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

public final class DurationOfMillisRef implements FromLong, FunctionAdapter {
    public static final DurationOfMillisRef MILLIS_MAPPER = new DurationOfMillisRef(0);
    public static final DurationOfMillisRef MILLIS_MAPPER_ALT = new DurationOfMillisRef(1);
    public final int kind;

    public DurationOfMillisRef(int i) {
        this.kind = i;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Equality requires both FromLong and FunctionAdapter, then compares delegates,
                // not kind or identity.
                return (obj instanceof FromLong) && (obj instanceof FunctionAdapter) && getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
            default:
                return (obj instanceof FromLong) && (obj instanceof FunctionAdapter) && getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                // A new reference object with arity 1 is built on every call.
                return new CallableReferenceAdapter(1, Duration.class, "ofMillis", "ofMillis(J)Ljava/time/Duration;", 0);
            default:
                return new CallableReferenceAdapter(1, Duration.class, "ofMillis", "ofMillis(J)Ljava/time/Duration;", 0);
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // Uses the delegate's hash so it agrees with equals.
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Any Number is accepted, and longValue truncates fractions, so 1.9 gives 1 ms.
                return Duration.ofMillis(((Number) obj).longValue());
            default:
                return Duration.ofMillis(((Number) obj).longValue());
        }
    }
}
