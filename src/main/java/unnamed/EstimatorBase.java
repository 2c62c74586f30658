package unnamed;

/**
 * For the bundled copy of WebRTC's encoder bitrate adjusters (BitrateEstimator, FrameRateAdapter):
 * the base keeps the target bitrate and frame rate as set and leaves the bitrate unadjusted.
 */
public class EstimatorBase {
    public int size;
    public double rate;

    public int estimate() {
        return this.size;
    }

    public void onPacket(int bytes) {
    }

    public void onSample(int newSize, double newRate) {
        this.size = newSize;
        this.rate = newRate;
    }
}
