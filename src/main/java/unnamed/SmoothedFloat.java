package unnamed;

/**
 * Both constructors leave current at 0f, and the no-argument one leaves target at 0f too.
 */
public final class SmoothedFloat {
    public float target;

    public float current;

    public SmoothedFloat(float f) {
        this.target = f;
    }

    public SmoothedFloat() {
    }

    // Moves the current value one step and stores it.
    public final float step(float finalTarget) {
        return current = MathOps.scaleDifference(finalTarget, current, target, current);
    }
}
