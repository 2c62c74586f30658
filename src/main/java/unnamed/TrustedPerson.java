/*
 * Immutable pair of a name and a phone, with data-class equality, hashing and text form.
 */
package unnamed;

public final class TrustedPerson {

    public final String name;
    public final String phone;

    public TrustedPerson(String name, String phone) {
      this.name = name;
      this.phone = phone;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TrustedPerson)) {
         return false;
      } else {
         TrustedPerson person = (TrustedPerson)other;
         // Both fields are compared null-tolerantly through NullSafeEquals.
         if (!NullSafeEquals.areEqual(name, person.name)) {
            return false;
         } else {
            return NullSafeEquals.areEqual(phone, person.phone);
         }
      }
   }

   @Override
   public final int hashCode() {
      int nameHash = name.hashCode();
      int phoneHash = phone.hashCode();
      // The hash is the name's hash times 31 plus the phone's hash. Both fields are dereferenced,
      // so both are expected non-null here.
      return nameHash * 31 + phoneHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TrustedPerson(name=");
      builder.append(name);
      builder.append(", phone=");
      // appendAndClose adds the phone and the closing parenthesis.
      return StringHelpers.appendAndClose(builder, phone, ")");
   }
}
