/*
 * Wraps one output value as a failure result and hands it back through a(). Equality, hashing and
 * the text form all depend on that single value. Two instances are equal only when both have
 * exactly this class and hold equal values.
 */
package unnamed;

public final class FailureResult extends Ew0 {
   public final nT mOutputData;

   public FailureResult(nT outputData) {
      this.mOutputData = outputData;
   }

   @Override
   public final nT a() {
      return this.mOutputData;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = true;
      boolean result;
      if(this == other) {
         result = equal;
      } else {
         matched: {
            if(other != null) {
               Class otherClass = other.getClass();
               Class ownClass = FailureResult.class;
               // An exact class match rather than instanceof, so an instance of any other Ew0
               // subclass holding the same value never compares equal.
               if(ownClass == otherClass) {
                  FailureResult failure = (FailureResult)other;
                  if(this.mOutputData.equals(failure.mOutputData)) {
                     break matched;
                  }
               }
            }

            equal = false;
         }

         result = equal;
      }

      return result;
   }

   @Override
   public int hashCode() {
      Class ownClass = FailureResult.class;
      // Mixing in the class name keeps this hash apart from other classes that hash the same
      // value; a null value throws here, as it does in equals.
      int hash = ownClass.getName().hashCode() * 31 + this.mOutputData.hashCode();
      return hash;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder()).append("Failure {mOutputData=");
      nT outputData = this.mOutputData;
      return builder.append(outputData).append("}").toString();
   }
}
