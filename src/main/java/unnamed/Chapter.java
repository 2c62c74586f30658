/*
 * Value type pairing a book name with a chapter number, with field-wise equality and a display
 * form for screens.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Chapter {
   public final String book;
   public final int number;

   public Chapter(String book, int number) {
      this.book = book;
      this.number = number;
   }

   /**
    * Only the exact string "Psalms" is shortened to "Psalm". Any other book, including lower-case
    * "psalms", is used as is, and the number is appended after a space.
    */
   public final String displayName() {
      String book = this.book;
      String prefix;
      if (Intrinsics.areEqual(book, "Psalms")) {
         prefix = "Psalm";
      } else {
         prefix = book;
      }

      return UiHelpers.newBuilderOf(prefix, " ").append(this.number).toString();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Chapter)) {
         return false;
      } else {
         Chapter that = (Chapter) other;
         if (!Intrinsics.areEqual(this.book, that.book)) {
            return false;
         } else {
            return this.number == that.number;
         }
      }
   }

   @Override
   public int hashCode() {
      // Uses the same two fields as equals, so equal chapters hash alike. book.hashCode() is
      // called directly, so a null book throws here even though equals accepts it.
      return 31 * this.book.hashCode() + Integer.hashCode(this.number);
   }

   @Override
   public String toString() {
      return "Chapter(book=" + this.book + ", ch=" + this.number + ")";
   }
}
