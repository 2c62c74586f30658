/*
 * Produces one noise sample per call to next. White noise from SynthRandom goes through a low-pass
 * step and a one-pole high-pass and is then scaled. Short random grains are mixed into it, and
 * each grain is dropped once it finishes. The filters and the grain list keep state between calls,
 * so each sample depends on the ones before it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class NoiseGenerator implements NoiseSource {
   public final SynthRandom random = new SynthRandom(127);
   public final SmoothedFloat lowPassFilter = new SmoothedFloat(SmoothingMath.dampingFactor(1800.0F, 22050));
   public final OnePoleHighPass highPassFilter = new OnePoleHighPass(SmoothingMath.dampingFactor(200.0F, 22050));
   public final ArrayList grains = new ArrayList<>();

   @Override
   public float next() {
      float white = this.random.nextNoise();
      float hiss = this.lowPassFilter.step(white);
      hiss = this.highPassFilter.filter(hiss) * 0.45F;
      // A grain is spawned only when random.chance(0.006F) passes and fewer than 24 grains are
      // alive; if the list is full, no grain is spawned.
      if (this.random.chance(0.006F) && this.grains.size() < 24) {
         float freq = this.random.between(700.0F, 1600.0F);
         float amplitude = this.random.between(0.03F, 0.08F);
         float decay = this.random.between(0.003F, 0.008F);
         this.grains.add(new Grain(freq, 0.9995F, amplitude, decay));
      }

      if (!this.grains.isEmpty()) {
         Iterator<Grain> it = this.grains.iterator();

         while (it.hasNext()) {
            Grain grain = it.next();
            hiss += grain.nextSample();
            if (grain.isFinished()) {
               // Removing through the iterator keeps the loop valid. A finished grain still adds
               // its last sample before it is dropped.
               it.remove();
            }
         }
      }

      // Final gain, applied to the hiss and the grains together.
      return hiss * 0.85F;
   }
}
