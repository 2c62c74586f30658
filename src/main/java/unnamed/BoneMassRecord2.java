/*
 * Immutable bone-mass record holding a time, a zone offset, a mass and metadata. The constructor
 * rejects masses outside the allowed range, and equals, hashCode and toString follow data-class
 * form over the four fields.
 */
package unnamed;

import androidx.health.connect.client.records.UtilsKt;

import java.time.Instant;
import java.time.ZoneOffset;

public final class BoneMassRecord2 implements HeartRateRecord2 {
   /**
    * Upper bound for mass, built as 1000 through the Measurement companion.
    */
   public static final Measurement MAX_MASS;
   public final Instant time;
   public final ZoneOffset zoneOffset;
   public final Measurement mass;
   public final Metadata2 metadata;

    static {
      MeasurementCompanion factory = Measurement.Companion;
      MAX_MASS = MeasurementCompanion.of(1000);
   }

   public BoneMassRecord2(Instant time, ZoneOffset zoneOffset, Measurement mass, Metadata2 metadata) {
      this.time = time;
      this.zoneOffset = zoneOffset;
      this.mass = mass;
      this.metadata = metadata;
      // The lower bound is the zero value for the mass's own unit, so the comparison stays within
      // one unit.
      Measurement minimum = (Measurement)MapCapacity.getValue(Measurement.ZERO_BY_UNIT, mass.unit);
      // The fields are assigned before these checks, but a failing check throws, so no
      // out-of-range record leaves the constructor.
      UtilsKt.requireNotLess(mass, minimum, "mass");
      UtilsKt.requireNotMore(mass, MAX_MASS, "mass");
   }

   @Override
   public Instant getTime() {
      return this.time;
   }

   @Override
   public Metadata2 getMetadata() {
      return this.metadata;
   }

   @Override
   public ZoneOffset getZoneOffset() {
      return this.zoneOffset;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BoneMassRecord2)) {
         return false;
      } else {
         BoneMassRecord2 record = (BoneMassRecord2)other;

         // Mass is compared first and metadata last.
         if (!NullSafeEquals.areEqual(mass, record.mass)) {
            return false;
         } else if (!NullSafeEquals.areEqual(time, record.time)) {
            return false;
         } else if (!NullSafeEquals.areEqual(zoneOffset, record.zoneOffset)) {
            return false;
         } else {
            return NullSafeEquals.areEqual(metadata, record.metadata);
         }
      }
   }

   @Override
   public int hashCode() {
      int hash = mass.hashCode() * 31;
      int timeHash = StringFormats.addHash(time, hash, 31);
      ZoneOffset offset = this.zoneOffset;
      // A null zoneOffset contributes 0; the other three fields are read without a null check.
      int offsetHash = (timeHash + (offset != null ? offset.hashCode() : 0)) * 31;
      return metadata.hashCode() + offsetHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("BoneMassRecord(time=");
      builder.append(time);
      builder.append(", zoneOffset=");
      builder.append(zoneOffset);
      builder.append(", mass=");
      builder.append(mass);
      builder.append(", metadata=");
      // finishWith appends the metadata and the closing parenthesis.
      return StringFormats.finishWith(builder, metadata, ')');
   }
}
