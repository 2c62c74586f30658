/*
 * Value type whose equality, hash and text depend only on name, so two headsets with the same name
 * are equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** A Bluetooth headset, identified by its name. */
public final class BluetoothHeadset extends CallResult {
   public final String name;

   public BluetoothHeadset(String name) {
      this.name = name;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BluetoothHeadset)) {
         return false;
      } else {
         BluetoothHeadset that = (BluetoothHeadset)other;
         return Intrinsics.areEqual(this.name, that.name);
      }
   }

   @Override
   public final int hashCode() {
      // Calls name's own hashCode, so name must be non-null here.
      return this.name.hashCode();
   }

   @Override
   public final String toString() {
      return StringFormats.appendWith(new StringBuilder("BluetoothHeadset(name="), this.name, ')');
   }
}
