/*
 * Smooths a series with a trailing mean, then shifts it so each output holds the mean of the
 * window around it.
 */
package unnamed;

public abstract class MovingAverage {
    /** Trailing moving average, shifted forward by half the window so each value is centred. */
    public static double[] centeredMovingAverage(double[] v, int window) {
        // A window below 1 is treated as 1, which returns a new array with the input's values.
        int windowSize = window < 1 ? 1 : window;
        int halfWindow = windowSize / 2;
        int size = v.length;
        double[] backward = new double[size];
        double sum = 0.0d;
        int i = 0;
        for (double value : v) {
            sum += value;
            i++;
            if (i > windowSize) {
                sum -= v[i - windowSize - 1];
            }
            // Early positions average fewer values. For [1,2,3,4] with window 3, backward is
            // [1,1.5,2,3] and the result is [1.5,2,3,3].
            backward[i - 1] = sum / Math.min(i, windowSize);
        }
        int resultSize = v.length;
        double[] result = new double[resultSize];
        for (int i2 = 0; i2 < resultSize; i2++) {
            int idx = Math.min(v.length - 1, i2 + halfWindow);
            result[i2] = backward[idx];
        }
        return result;
    }
}
