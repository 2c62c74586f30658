// A one-pole high-pass filter of the ambience synth: the input less its one-pole low-pass (SmoothedFloat's step with the same factor).
package unnamed;

public final class OnePoleHighPass {
    public final float factor;
    public float low;

    /** factor is the low-pass step, as SmoothingMath.dampingFactor gives it for a cutoff. */
    public OnePoleHighPass(float factor) {
        this.factor = factor;
    }

    public float step(float x) {
        low = MathOps.scaleDifference(x, low, factor, low);
        return x - low;
    }

    /** step, under the name some generators call it by. */
    public float filter(float x) {
        return step(x);
    }

    /** step, under the name some generators call it by. */
    public float process(float x) {
        return step(x);
    }
}
