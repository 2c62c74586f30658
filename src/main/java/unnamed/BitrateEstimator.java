/*
 * Tunes a size estimate by tracking how far packet sizes drift from size/8 divided by rate.
 * onSample sets size and rate, onPacket adds up the drift, and estimate scales size by a power of
 * four.
 */
package unnamed;

public final class BitrateEstimator extends EstimatorBase {
    public double elapsed;
    public int scale;
    public double trend;

    @Override
    public final int estimate() {
        // scale stays within -20..20, so the factor runs from 4^-1 to 4^1: scale 0 returns size,
        // 20 returns 4×size, and -10 returns size/2.
        return (int) (this.size * Math.pow(4.0d, this.scale / 20.0d));
    }

    @Override
    public final void onPacket(int i) {
        // A zero rate would divide by zero below, so packets are ignored until onSample sets a
        // rate.
        if (this.rate == 0.0d) {
            return;
        }
        double d = this.trend + (i - ((this.size / 8.0d) / this.rate));
        this.trend = d;
        this.elapsed += 1000.0d / this.rate;
        double d2 = this.size / 8.0d;
        this.trend = Math.min(d, 3.0d * d2);
        this.trend = Math.max(this.trend, (-d2) * 3.0d);
        // Adjust the scale exponent at most once every 3 seconds
        if (this.elapsed > 3.0E3d) {
            if (this.trend > d2) {
                // With size 800, d2 is 100; a trend of 250 lowers scale by 2 (250/100+0.5
                // truncated) and resets trend to 100.
                this.scale = Math.max(this.scale - ((int) ((this.trend / d2) + 0.5d)), -20);
                this.trend = d2;
            } else if (this.trend < (-d2)) {
                this.scale = Math.min(this.scale + ((int) (((-this.trend) / d2) + 0.5d)), 20);
                this.trend = -d2;
            }
            this.elapsed = 0.0d;
        }
    }

    @Override
    public final void onSample(int newSize, double newRate) {
        int i2 = this.size;
        if (i2 > 0 && newSize < i2) {
            // When size shrinks, trend shrinks by the same ratio so it stays in proportion to the
            // new ±3×size/8 bounds.
            this.trend = (newSize * this.trend) / i2;
        }
        this.size = newSize;
        this.rate = newRate;
    }
}
