/*
 * On each sample, fixes rate at 30 and sets size to i * 30 / d.
 */
package unnamed;

public final class FrameRateAdapter extends EstimatorBase {
    @Override
    public final void onSample(int i, double d) {
        this.rate = 30.0;
        this.size = (int) (i * 30 / d);
    }
}
