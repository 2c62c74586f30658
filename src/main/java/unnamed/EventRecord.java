/*
 * Immutable value that pairs an integer event type with a long timestamp. Two records are equal
 * only when both fields match, and hashCode and toString use the same two fields.
 */
package unnamed;

public final class EventRecord {
   public final int eventType;
   public final long eventTimestamp;

   public EventRecord(int eventType, long eventTimestamp) {
      this.eventType = eventType;
      this.eventTimestamp = eventTimestamp;
   }

   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof EventRecord)) {
         return false;
      } else {
         EventRecord other = (EventRecord)o;
         if (this.eventType != other.eventType) {
            return false;
         } else {
            return this.eventTimestamp == other.eventTimestamp;
         }
      }
   }

   public final int hashCode() {
      int type = this.eventType;
      long timestamp = this.eventTimestamp;
      // The timestamp's high 32 bits are XORed into its low 32 bits before the cast, so timestamps
      // that differ only above bit 31 still change the hash.
      return ((type ^ 1000003) * 1000003 ^ (int)(timestamp ^ timestamp >>> 32));
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("EventRecord{eventType=").append(this.eventType).append(", eventTimestamp=");
      return StringBuilderUtil.appendAndBuild(this.eventTimestamp, "}", builder);
   }
}
