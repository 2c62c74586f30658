package unnamed;

/** The number helpers under the name some callers use: MathUtils's, and this. */
public final class MathOps extends MathUtils {

    private MathOps() {
    }

    /** The difference a - b scaled by the fraction, plus the base (with base b, a linear step from b to a). */
    public static float scaleDifference(float a, float b, float fraction, float base) {
        return (a - b) * fraction + base;
    }
}
