/*
 * Immutable snapshot of readings taken at atMs. The boxed Double and Integer fields may be null
 * when a reading is missing, and two boolean flags travel alongside them. equals, hashCode and
 * toString all cover the same ten fields, so two snapshots are equal only when every reading, both
 * flags and the timestamp match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherNow {
   public final Double pressure;
   public final Double change24;
   public final Double next12;
   public final Double tempC;
   public final Integer humidity;
   public final Integer lux;
   public final Integer noise;
   public final boolean fromForecast;
   public final boolean hasBarometer;
   /**
    * Compared with == in equals and folded in last by Long.hashCode, which XORs its high and low
    * 32-bit halves.
    */
   public final long atMs;

   public WeatherNow(Double pressure, Double change24, Double next12, Double tempC, Integer humidity, Integer lux, Integer noise, boolean fromForecast, boolean hasBarometer, long atMs) {
      this.pressure = pressure;
      this.change24 = change24;
      this.next12 = next12;
      this.tempC = tempC;
      this.humidity = humidity;
      this.lux = lux;
      this.noise = noise;
      this.fromForecast = fromForecast;
      this.hasBarometer = hasBarometer;
      this.atMs = atMs;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WeatherNow)) {
         return false;
      } else {
         WeatherNow that = (WeatherNow) other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise uses Double.equals, so NaN
         // matches NaN while 0.0 and -0.0 compare unequal.
         if (!Intrinsics.areEqual(this.pressure, that.pressure)) {
            return false;
         } else if (!Intrinsics.areEqual(this.change24, that.change24)) {
            return false;
         } else if (!Intrinsics.areEqual(this.next12, that.next12)) {
            return false;
         } else if (!Intrinsics.areEqual(this.tempC, that.tempC)) {
            return false;
         } else if (!Intrinsics.areEqual(this.humidity, that.humidity)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lux, that.lux)) {
            return false;
         } else if (!Intrinsics.areEqual(this.noise, that.noise)) {
            return false;
         } else if (this.fromForecast != that.fromForecast) {
            return false;
         } else if (this.hasBarometer != that.hasBarometer) {
            return false;
         } else {
            return this.atMs == that.atMs;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each nullable field contributes 0 when null, and the running total is multiplied by 31
      // before the next field is added. With all seven boxed fields null, the total is still 0
      // when the boolean steps begin.
      int fieldHash = (this.pressure == null) ? 0 : this.pressure.hashCode();
      int result = fieldHash * 31;
      fieldHash = (this.change24 == null) ? 0 : this.change24.hashCode();
      result = (result + fieldHash) * 31;
      fieldHash = (this.next12 == null) ? 0 : this.next12.hashCode();
      result = (result + fieldHash) * 31;
      fieldHash = (this.tempC == null) ? 0 : this.tempC.hashCode();
      result = (result + fieldHash) * 31;
      fieldHash = (this.humidity == null) ? 0 : this.humidity.hashCode();
      result = (result + fieldHash) * 31;
      fieldHash = (this.lux == null) ? 0 : this.lux.hashCode();
      result = (result + fieldHash) * 31;
      fieldHash = (this.noise == null) ? 0 : this.noise.hashCode();
      result = (result + fieldHash) * 31;
      result = UiHelpers2.hashBoolean(result, 31, this.fromForecast);
      result = UiHelpers2.hashBoolean(result, 31, this.hasBarometer);
      // The timestamp hash is added directly, with no further multiply by 31 after it.
      return result + Long.hashCode(this.atMs);
   }

   @Override
   public String toString() {
      // Output starts with "Now(" rather than the class name, and missing readings print as null.
      return "Now(pressure="
         + this.pressure
         + ", change24="
         + this.change24
         + ", next12="
         + this.next12
         + ", tempC="
         + this.tempC
         + ", humidity="
         + this.humidity
         + ", lux="
         + this.lux
         + ", noise="
         + this.noise
         + ", fromForecast="
         + this.fromForecast
         + ", hasBarometer="
         + this.hasBarometer
         + ", atMs="
         + this.atMs
         + ")";
   }
}
