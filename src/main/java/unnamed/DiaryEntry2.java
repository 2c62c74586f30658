/*
 * Immutable record of one headache diary entry, with value equality over all fourteen fields. The
 * second constructor replaces the parameters whose mask bit is set with defaults and then calls
 * the first. equals, hashCode and toString each walk the fields in declaration order.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

/** One diary entry. */
public final class DiaryEntry2 {
   public final String date;
   public final HeadacheType kind;
   public final int pain;
   public final String started;
   public final String lasted;
   public final List where;
   public final List symptoms;
   public final List triggers;
   public final String medicine;
   public final boolean tookMeds;
   /**
    * Holds -1 when the mask constructor's bit 1024 is set.
    */
   public final int relief;
   public final String note;
   public final EnvReading env;
   /**
    * The mask constructor always passes 0 here, so entries built that way have loggedAtMs 0.
    */
   public final long loggedAtMs;

   public DiaryEntry2(String date, HeadacheType kind, int pain, String started, String lasted, List where, List symptoms, List triggers, String medicine, boolean tookMeds, int relief, String note, EnvReading env, long loggedAtMs) {
      this.date = date;
      this.kind = kind;
      this.pain = pain;
      this.started = started;
      this.lasted = lasted;
      this.where = where;
      this.symptoms = symptoms;
      this.triggers = triggers;
      this.medicine = medicine;
      this.tookMeds = tookMeds;
      this.relief = relief;
      this.note = note;
      this.env = env;
      this.loggedAtMs = loggedAtMs;
   }

   // Bits of mask select the default values of the matching parameters.
   public DiaryEntry2(String date, HeadacheType kind, int pain, String started, String lasted, List where, List symptoms, List triggers, String medicine, boolean tookMeds, int relief, String note, EnvReading env, int mask) {
      // Each parameter's bit is 1 shifted by its zero-based position: 2 kind, 8 started, 16
      // lasted, 32 where, 128 triggers, 256 medicine, 1024 relief, 2048 note and 4096 env. date,
      // pain, symptoms and tookMeds have no default and always pass through. Example: mask 1026 (2
      // + 1024) gives kind HEADACHE and relief -1 and keeps the rest as given. A set env bit makes
      // a new EnvReading for each call.
      this(date, (mask & 2) != 0 ? HeadacheType.HEADACHE : kind, pain, (mask & 8) != 0 ? "" : started, (mask & 16) != 0 ? "" : lasted, (mask & 32) != 0 ? EmptyList.INSTANCE : where, symptoms, (mask & 128) != 0 ? EmptyList.INSTANCE : triggers, (mask & 256) != 0 ? "" : medicine, tookMeds, (mask & 1024) != 0 ? -1 : relief, (mask & 2048) != 0 ? "" : note, (mask & 4096) != 0 ? new EnvReading() : env, 0L);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DiaryEntry2)) {
         return false;
      } else {
         DiaryEntry2 that = (DiaryEntry2)other;
         // Stops at the first field that differs. kind is compared by reference, and the other
         // object fields are compared through Intrinsics.areEqual, which accepts nulls.
         if (!Intrinsics.areEqual(this.date, that.date)) {
            return false;
         } else if (this.kind != that.kind) {
            return false;
         } else if (this.pain != that.pain) {
            return false;
         } else if (!Intrinsics.areEqual(this.started, that.started)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lasted, that.lasted)) {
            return false;
         } else if (!Intrinsics.areEqual(this.where, that.where)) {
            return false;
         } else if (!Intrinsics.areEqual(this.symptoms, that.symptoms)) {
            return false;
         } else if (!Intrinsics.areEqual(this.triggers, that.triggers)) {
            return false;
         } else if (!Intrinsics.areEqual(this.medicine, that.medicine)) {
            return false;
         } else if (this.tookMeds != that.tookMeds) {
            return false;
         } else if (this.relief != that.relief) {
            return false;
         } else if (!Intrinsics.areEqual(this.note, that.note)) {
            return false;
         } else if (!Intrinsics.areEqual(this.env, that.env)) {
            return false;
         } else {
            return this.loggedAtMs == that.loggedAtMs;
         }
      }
   }

   @Override
   public final int hashCode() {
      // date, kind and env must be non-null here because their hashCode is called directly. Each
      // of them is folded as (hash + running) * 31, and the helper calls carry the running value
      // through the fields in between with the same multiplier 31.
      int head = this.date.hashCode() * 31;
      int withKind = (this.kind.hashCode() + head) * 31;
      int withLasted = DataClassSupport.addString(DataClassSupport.addString(IntHasher.addInt(this.pain, withKind, 31), 31, this.started), 31, this.lasted);
      int withWhere = PathShapes.hashListCombine(this.where, withLasted, 31);
      int withSymptoms = PathShapes.hashListCombine(this.symptoms, withWhere, 31);
      int withMeds = DataClassSupport.addBoolean(DataClassSupport.addString(PathShapes.hashListCombine(this.triggers, withSymptoms, 31), 31, this.medicine), 31, this.tookMeds);
      int withNote = DataClassSupport.addString(IntHasher.addInt(this.relief, withMeds, 31), 31, this.note);
      int withEnv = (this.env.hashCode() + withNote) * 31;
      // loggedAtMs is the last field and is added without a further multiply.
      return Long.hashCode(this.loggedAtMs) + withEnv;
   }

   @Override
   public final String toString() {
      // The text starts with Entry( rather than the class name, followed by all fourteen fields in
      // order.
      return "Entry(date=" + this.date + ", kind=" + this.kind + ", pain=" + this.pain + ", started=" + this.started + ", lasted=" + this.lasted + ", where=" + this.where + ", symptoms=" + this.symptoms + ", triggers=" + this.triggers + ", medicine=" + this.medicine + ", tookMeds=" + this.tookMeds + ", relief=" + this.relief + ", note=" + this.note + ", env=" + this.env + ", loggedAtMs=" + this.loggedAtMs + ")";
   }
}
