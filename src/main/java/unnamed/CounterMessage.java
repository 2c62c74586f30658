/*
 * Protobuf-lite message with a single int count. The static block registers the shared default
 * instance, and dynamicMethod answers runtime requests by ordinal with a new instance, a builder,
 * message info, the default instance, the lazily built parser, or byte 1.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class CounterMessage extends GeneratedMessageBase {

   /**
    * Volatile, so a thread that reads it as non-null also sees a fully built parser.
    */
   private static volatile Parser parser;

   private static final CounterMessage DEFAULT_INSTANCE = new CounterMessage();

   private int count;

   static {
      GeneratedMessageBase.registerDefaultInstance(CounterMessage.class, DEFAULT_INSTANCE);
   }

   /**
    * Writes the field directly, changing the given instance in place.
    */
   public static void setCount(CounterMessage message, int count) {
      message.count = count;
   }

   public static CounterMessageBuilder newBuilder() {
      return (CounterMessageBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static CounterMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
      // The method number is 1-based and is mapped through ORDINALS before the switch. An unmapped
      // ordinal ends in a NullPointerException from throw null.
      switch (MethodSwitchMap.ORDINALS[method - 1]) {
      case 1:
         return new CounterMessage();
      case 2:
         return new CounterMessageBuilder(DEFAULT_INSTANCE);
      case 3:
         Object[] objects = new Object[]{""};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 4:
         return DEFAULT_INSTANCE;
      case 5:
         Parser result = parser;
         if (result == null) {
            synchronized(CounterMessage.class) {
               // Re-read under the lock so two racing threads build only one parser.
               result = parser;
               if (result == null) {
                  result = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  parser = result;
               }
            }
         }

         return result;
      case 6:
         return (byte)1;
      default:
         throw null;
      }
   }

   public final int getCount() {
      return this.count;
   }
}
