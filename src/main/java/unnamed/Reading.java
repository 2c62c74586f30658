/*
 * Immutable value holding a dated reading of a metric kind, with a primary value and an optional
 * secondary value, plus data-class equality, hashing and text form.
 */
package unnamed;

public final class Reading {
    public final String date;
    public final MetricType kind;
    public final double value;
    public final Double secondaryValue;

    public Reading(String date, MetricType kind, double value, Double secondaryValue) {
      this.date = date;
      this.kind = kind;
      this.value = value;
      this.secondaryValue = secondaryValue;
   }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Reading)) {
         return false;
      } else {
         Reading reading = (Reading)other;
         if (!NullSafeEquals.areEqual(date, reading.date)) {
            return false;
         } else if (kind != reading.kind) {
            return false;
         } else if (Double.compare(value, reading.value) != 0) {
            return false;
         } else if (!NullSafeEquals.areEqual(secondaryValue, reading.secondaryValue)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int hash = date.hashCode() * 31;
      int mixed = DataClassSupport.mixDouble((kind.hashCode() + hash) * 31, 31, value);
      Double second = secondaryValue;
      // A null secondaryValue contributes 0; date and kind are hashed without a null check.
      return mixed + (second == null ? 0 : second.hashCode());
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Reading(date=");
      builder.append(date);
      builder.append(", kind=");
      builder.append(kind);
      builder.append(", value=");
      builder.append(value);
      // The secondary value is printed under the label value2, and a null value prints as "null".
      builder.append(", value2=");
      builder.append(secondaryValue);
      builder.append(")");
      return builder.toString();
   }
}
