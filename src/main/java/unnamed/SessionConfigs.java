/*
 * Serializable holder of five session settings, all boxed and nullable. The first constructor
 * stores them as given. The second, used when deserializing, checks a bit set of which fields were
 * read and fails through throwMissingFieldException unless all five are present. equals, hashCode
 * and toString cover all five fields and treat null as an ordinary value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

@kotlinx.serialization.Serializable
public final class SessionConfigs {
   /**
    * Every field is a boxed type and may be null; equals, hashCode and toString all accept null.
    */
   public final Boolean sessionsEnabled;
   public final Double sessionSamplingRate;
   public final Integer sessionTimeoutSeconds;
   public final Integer cacheDurationSeconds;
   public final Long cacheUpdatedTimeSeconds;
   public static final SessionConfigsCompanion Companion = new SessionConfigsCompanion();

   public SessionConfigs(Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionTimeoutSeconds, Integer cacheDurationSeconds, Long cacheUpdatedTimeSeconds) {
      super();
      this.sessionsEnabled = sessionsEnabled;
      this.sessionSamplingRate = sessionSamplingRate;
      this.sessionTimeoutSeconds = sessionTimeoutSeconds;
      this.cacheDurationSeconds = cacheDurationSeconds;
      this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
   }

   // Used when deserializing; all five fields must have been seen.
   public SessionConfigs(int seen, Boolean sessionsEnabled, Double sessionSamplingRate, Integer sessionTimeoutSeconds, Integer cacheDurationSeconds, Long cacheUpdatedTimeSeconds) {
      // 31 is binary 11111, one bit for each of the five fields. Example: seen = 15 lacks bit 16
      // (cacheUpdatedTimeSeconds) and fails. Bits above the low five are ignored, so seen = 63
      // passes. throw null runs only if throwMissingFieldException returns normally.
      if (31 != (seen & 31)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 31, SessionConfigsSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.sessionsEnabled = sessionsEnabled;
         this.sessionSamplingRate = sessionSamplingRate;
         this.sessionTimeoutSeconds = sessionTimeoutSeconds;
         this.cacheDurationSeconds = cacheDurationSeconds;
         this.cacheUpdatedTimeSeconds = cacheUpdatedTimeSeconds;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SessionConfigs)) {
         return false;
      } else {
         SessionConfigs that = (SessionConfigs)other;
         // Intrinsics.areEqual treats two nulls as equal, so configs that lack the same fields
         // compare equal. For Double, it uses equals, so NaN matches NaN.
         if (!Intrinsics.areEqual(this.sessionsEnabled, that.sessionsEnabled)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sessionSamplingRate, that.sessionSamplingRate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sessionTimeoutSeconds, that.sessionTimeoutSeconds)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cacheDurationSeconds, that.cacheDurationSeconds)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.cacheUpdatedTimeSeconds, that.cacheUpdatedTimeSeconds);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Null fields contribute 0, and each step multiplies by 31 before adding. Example: all
      // fields null gives 0, and sessionsEnabled = true alone gives 1231 * 31^4 = 1136854351.
      int first = this.sessionsEnabled == null ? 0 : this.sessionsEnabled.hashCode();
      int result = first * 31 + (this.sessionSamplingRate == null ? 0 : this.sessionSamplingRate.hashCode());
      result = result * 31 + (this.sessionTimeoutSeconds == null ? 0 : this.sessionTimeoutSeconds.hashCode());
      result = result * 31 + (this.cacheDurationSeconds == null ? 0 : this.cacheDurationSeconds.hashCode());
      return result * 31 + (this.cacheUpdatedTimeSeconds == null ? 0 : this.cacheUpdatedTimeSeconds.hashCode());
   }

   @Override
   public final String toString() {
      // Null fields print as null, for example SessionConfigs(sessionsEnabled=true,
      // sessionSamplingRate=null, ...).
      StringBuilder builder = (new StringBuilder()).append("SessionConfigs(sessionsEnabled=").append(this.sessionsEnabled).append(", sessionSamplingRate=").append(this.sessionSamplingRate).append(", sessionTimeoutSeconds=").append(this.sessionTimeoutSeconds).append(", cacheDurationSeconds=").append(this.cacheDurationSeconds).append(", cacheUpdatedTimeSeconds=");
      builder.append(this.cacheUpdatedTimeSeconds).append(')');
      return builder.toString();
   }
}
