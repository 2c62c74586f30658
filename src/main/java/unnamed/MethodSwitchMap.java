package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public abstract class MethodSwitchMap {
   // Switch case number for each method kind, indexed by its ordinal.
   public static final int[] ordinalMap = new int[MethodToInvoke.values().length];
   // The same map under the name the protobuf message copies read it by.
   public static final int[] ORDINALS = ordinalMap;

   static {
      try {
         ordinalMap[3] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[4] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[5] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[6] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[0] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         ordinalMap[1] = 7;
      } catch (NoSuchFieldError e) {
      }
   }
}
