/*
 * A protobuf lite message with a single int version field. The default instance is registered when
 * the class loads and is the template for builders, message info and the parser. Runtime requests
 * reach dynamicMethod, which maps the method number through a shared ordinal table to a case. The
 * static setter writes the field directly and is meant for the builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class VersionMessage extends GeneratedMessageBase {
   private static final VersionMessage defaultInstance;
   private static volatile Parser parser;
   private int version_;

   static {
      VersionMessage instance = new VersionMessage();
      defaultInstance = instance;
      GeneratedMessageBase.registerDefault(VersionMessage.class, instance);
   }

   public final int getVersion() {
      return this.version_;
   }

   /**
    * Writes the field in place, so it belongs on a message still being built, not on the shared
    * default instance.
    */
   public static void setVersion(VersionMessage message, int version) {
      message.version_ = version;
   }

   public static DefaultInstanceBuilder newBuilder() {
      return (DefaultInstanceBuilder) defaultInstance.createBuilder();
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
      // Method numbers start at 1 and the table at 0, hence the minus one.
      switch (EnumOrdinalMap3.ordinalMap[method - 1]) {
      case 1:
         return new VersionMessage();
      case 2:
         return new DefaultInstanceBuilder(defaultInstance);
      case 3:
         Object[] objects = new Object[]{""};
         return newMessageInfo(defaultInstance, "", objects);
      case 4:
         return defaultInstance;
      case 5:
         Parser result = parser;
         // Double-checked locking: the lock is taken only until the first parser is created and
         // stored in the volatile field.
         if (result == null) {
            synchronized (VersionMessage.class) {
               result = parser;
               if (result == null) {
                  result = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                  parser = result;
               }
            }
         }
         return result;
      case 6:
         // Always reports the message as initialized, as it has no required fields.
         return Byte.valueOf((byte) 1);
      default:
         // Throwing null gives a NullPointerException for any code with no case.
         throw null;
      }
   }

   /**
    * The same shared instance on every call, with version 0 unless it was altered.
    */
   public static VersionMessage getDefaultInstance() {
      return defaultInstance;
   }
}
