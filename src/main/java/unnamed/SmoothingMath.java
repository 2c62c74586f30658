/*
 * Computes 1 − e^(−2π·f/i); for example, f = 1 and i = 6 give about 0.65.
 */
package unnamed;

public abstract class SmoothingMath {
    public static final float dampingFactor(float f, int i) {
        return (float) (1.0d - Math.exp((f * (-6.283185307179586d)) / i));
    }
}
