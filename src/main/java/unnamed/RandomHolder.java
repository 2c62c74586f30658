// Kotlin's FallbackThreadLocalRandom keeps its per-thread java.util.Random in a private ThreadLocal
// (implStorage), which nothing outside the stdlib can build; RandomSource holds it. The int is the
// copy's kind number, unused.
package unnamed;

import java.util.Random;

public final class RandomHolder extends ThreadLocal {
    public RandomHolder(int kind) {
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return new Random();
    }
}
