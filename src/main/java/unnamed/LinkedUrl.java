/*
 * Holds one url as a redeem result with value equality: two instances are equal when their urls
 * are equal, and hash and text form come from the url alone, e.g. "Linked(url=abc)".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedUrl extends RedeemResult {
   public final String url;

   public LinkedUrl(String url) {
      this.url = url;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LinkedUrl)) {
         return false;
      } else {
         LinkedUrl that = (LinkedUrl)other;
         // The xor with true followed by the ternary simply yields the result of areEqual.
         return Intrinsics.areEqual(this.url, that.url) ^ true ? false : true;
      }
   }

   @Override
   public final int hashCode() {
      return this.url.hashCode();
   }

   @Override
   public final String toString() {
      return ComposeHelpers.appendTwoStrings(new StringBuilder("Linked(url="), this.url, ")");
   }
}
