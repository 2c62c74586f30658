/*
 * A protobuf lite message with one text field, a name, empty by default. The runtime drives it
 * through dynamicMethod, whose code is first turned by StringFormats.getMethodCode into a case
 * from 0 to 6. The default instance is registered when the class loads and serves as the template
 * for builders and the parser.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class NameMessage extends GeneratedMessageBase {
   private static final NameMessage DEFAULT_INSTANCE = new NameMessage();
   public static final int NAME_FIELD_NUMBER = 1;
   private static volatile Parser PARSER;
   private String name_ = "";

   static {
      GeneratedMessageLite.registerDefaultInstance(NameMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
      switch(StringFormats.getMethodCode(method)) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
         // Case 1 returns null without doing any work.
         return null;
      case 2:
         // Lists the backing field by name so the runtime can read and write it without generated
         // accessors.
         Object[] objects = new Object[]{"name_"};
         return newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
         return new NameMessage();
      case 4:
         return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Built lazily with double-checked locking; the volatile field makes the finished parser
         // visible to other threads.
         Parser result = PARSER;
         if(result == null) {
            synchronized(NameMessage.class) {
               result = PARSER;
               if(result == null) {
                  result = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = result;
               }
            }
         }
         return result;
      default:
         // Any code outside 0 to 6 is refused.
         throw new UnsupportedOperationException();
      }
   }
}
