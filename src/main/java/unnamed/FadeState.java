package unnamed;

/** Timing of a fade: from [startTime] it ramps up to half over [fadeOutMs];
 *  once [holdUntil] is set and reached, it runs from (1 - holdAlpha) to 1
 *  over [holdDurationMs]. */
public final class FadeState {

    public long startTime;
    public int fadeOutMs;
    public float startAlpha;
    public float endAlpha;
    public long holdUntil;
    public int holdDurationMs;
    public float holdAlpha;
    public long endTime;
    public int delayMs;

    public final float alphaAt(long time) {
        // Before startTime the fade is fully transparent.
        if (time < startTime) return 0f;

        // a negative holdUntil means the hold phase has not started
        if (holdUntil >= 0 && time >= holdUntil)
        {
            float fadeFrac = FloatUtils.clamp(
                    (float) (time - holdUntil) / holdDurationMs,
                    0f, 1f);
            // Example: with holdAlpha 0.3 the hold phase starts at 0.7 and reaches 1.0 after
            // holdDurationMs.
            return fadeFrac * holdAlpha + (1f - holdAlpha);
        }
        else
        {
            float fadeFrac = FloatUtils.clamp(
                    (float) (time - startTime) / fadeOutMs,
                    0f, 1f
            );
            // The ramp tops out at 0.5, reached fadeOutMs after startTime.
            return fadeFrac * 0.5f;
        }
    }
}
