/*
 * A shared NoiseSource whose next() returns 0.0f on every call.
 */
package unnamed;

public final class ZeroFloatSource implements NoiseSource {
    public static final ZeroFloatSource INSTANCE = new ZeroFloatSource();


    @Override
    public final float next() {
        return 0.0f;
    }
}
