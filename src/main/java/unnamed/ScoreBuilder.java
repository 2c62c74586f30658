/*
 * Collects the four fields of a MiniBenchmarkResult and builds it only when all four are set. Each
 * field has a bit in setFlags: 1 is logged, 2 is stabilityStatus, 4 is correctnessScore and 8 is
 * runLatencyMs, so 15 means complete.
 */
package unnamed;

public final class ScoreBuilder {
   public float correctnessScore;
   public int runLatencyMs;
   public byte setFlags;
   public int stabilityStatus;
   public boolean logged;

   public final MiniBenchmarkResult build() {
      // When any bit is missing, build throws and lists the missing names. For example, flags 5
      // give "Missing required properties: stabilityStatus runLatencyMs".
      if (this.setFlags != 15) {
         StringBuilder builder = new StringBuilder();
         if ((this.setFlags & 1) == 0) {
            builder.append(" logged");
         }

         if ((this.setFlags & 2) == 0) {
            builder.append(" stabilityStatus");
         }

         if ((this.setFlags & 4) == 0) {
            builder.append(" correctnessScore");
         }

         if ((this.setFlags & 8) == 0) {
            builder.append(" runLatencyMs");
         }

         throw new IllegalStateException("Missing required properties:".concat(builder.toString()));
      } else {
         return new MiniBenchmarkResult(this.logged, this.stabilityStatus, this.correctnessScore, this.runLatencyMs);
      }
   }
}
