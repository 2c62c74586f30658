/*
 * Kotlin Random that fetches ThreadLocalRandom.current() on every call, so each thread draws from
 * its own generator.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends kotlin.random.AbstractPlatformRandom {
    @Override public final Random getImpl() { return ThreadLocalRandom.current(); }

    @Override public final int nextInt(int from, int until) {
        // Results run from from inclusive to until exclusive.
        return ThreadLocalRandom.current().nextInt(from, until);
    }
}
