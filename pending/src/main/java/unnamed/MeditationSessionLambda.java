/*
 * Holds five values captured at construction; when invoked with a composer and a changed value, it
 * passes those five values and the composer to SafetyScreensKt.showSosBody and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class MeditationSessionLambda implements TwoArgSuspendFunction {
    public final String sessionKey;
    public final long startTime;
    public final int flags;
    public final int changedBits;
    public final int defaultBits;

    public MeditationSessionLambda(String sessionKey, long startTime, int flags, int changedBits, int defaultBits) {
        this.sessionKey = sessionKey;
        this.startTime = startTime;
        this.flags = flags;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        SafetyScreensKt.showSosBody(this.sessionKey, this.startTime, this.flags, (Composer) composer, this.changedBits, this.defaultBits);
        return Unit.INSTANCE;
    }
}
