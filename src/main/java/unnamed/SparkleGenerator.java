/*
 * Produces one audio-style sample per call. Filtered noise is shaped by a slow sine swell and
 * added to a smoothed random layer and a set of short decaying grains. sampleIndex and the grain
 * list persist between calls, so the output depends on how many samples were drawn before.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SparkleGenerator implements NoiseSource {
    public int sampleIndex;
    public final SynthRandom randomizer = new SynthRandom(17);
    public final OnePoleHighPass lowPass = new OnePoleHighPass(0.05f);
    public final SmoothedFloat resonator = new SmoothedFloat(0.35f);
    public final SmoothedFloat shimmer = new SmoothedFloat(0.004f);
    public final ArrayList grains = new ArrayList();

    @Override
    public final float next() {
        this.sampleIndex++;
        // The sine completes one cycle every 22050 × 23 = 507150 calls, and the 0.2 scale plus the
        // 0.8 offset keep the gain between 0.6 and 1.0.
        float sin = (((float) Math.sin(this.sampleIndex * ((float) (6.283185307179586d / (22050 * 23.0))))) * 0.2f) + 0.8f;
        float step = this.lowPass.step(this.randomizer.nextNoise());
        float resonated = this.resonator.step(step) * 0.9f * sin;
        float step2 = (this.shimmer.step(this.randomizer.nextSample()) * 1.6f) + resonated;
        // A new grain is spawned only when the random chance check passes and fewer than 12 grains
        // are live, so there are never more than 12 at once.
        if (this.randomizer.chance(0.0016f) && this.grains.size() < 12) {
            this.grains.add(new Grain(this.randomizer.range(1800.0f, 4800.0f), 0.99992f, this.randomizer.range(0.03f, 0.09f), this.randomizer.range(0.004f, 0.012f)));
        }
        if (!this.grains.isEmpty()) {
            // Each grain adds its current value before its expiry is checked. Expired grains are
            // removed through the iterator, which avoids ConcurrentModificationException during
            // the walk.
            Iterator it = this.grains.iterator();
            while (it.hasNext()) {
                Grain grain = (Grain) it.next();
                step2 += grain.nextValue();
                if (grain.isExpired()) {
                    it.remove();
                }
            }
        }
        // The mixed sum is scaled by 0.8 on output.
        return step2 * 0.8f;
    }
}
