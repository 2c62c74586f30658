/*
 * Kotlin Random whose getImpl returns the java.util.Random obtained from get() on a
 * RandomHolder(0).
 */
package unnamed;

import java.util.Random;

public final class RandomSource extends kotlin.random.AbstractPlatformRandom {
    public final RandomHolder randomHolder = new RandomHolder(0);

    @Override
    public final Random getImpl() {
        return (Random) this.randomHolder.get();
    }
}
