/*
 * A protobuf lite message with an int version and a repeated list of keyset keys. Static helpers
 * set the version and append keys. The parse methods and newBuilder all start from the one default
 * instance registered when the class loads. Runtime requests such as making a new instance, a
 * builder, the schema or the parser go through dynamicMethod, which turns the method number into a
 * case through a shared ordinal table.
 */
package unnamed;

import com.google.crypto.tink.proto.Keyset;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import java.io.ByteArrayInputStream;
import java.util.List;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ItemListMessage extends GeneratedMessageBase {
   /**
    * Created and registered once at class load; every parse and builder call starts from it.
    */
   private static final ItemListMessage defaultInstance;
   private static volatile Parser parser;
   private int version_;
   /**
    * Starts as a shared empty list, so addItems must copy it before the first append.
    */
   private Internal.ProtobufList items_ = ProtoArrayList.EMPTY;

   static {
      ItemListMessage instance = new ItemListMessage();
      defaultInstance = instance;
      GeneratedMessageBase.registerDefault(ItemListMessage.class, instance);
   }

   public final int getVersion() {
      return this.version_;
   }

   public static void setVersion(ItemListMessage message, int version) {
      message.version_ = version;
   }

   public final int getItemsCount() {
      return this.items_.size();
   }

   public final Internal.ProtobufList getItemsList() {
      return this.items_;
   }

   public static void addItems(ItemListMessage message, Keyset.Key item) {
      List items = message.items_;
      // An immutable list is replaced by a mutable copy with twice the room.
      if (!((AbstractList2) items).isMutable) {
         // Doubles the room when copying, e.g. 3 items give a copy sized for 6; an empty list asks
         // for 0.
         int capacity = items.size() << 1;
         message.items_ = ((ProtoArrayList) items).mutableCopyWithCapacity(capacity);
      }
      // Adds to the list the message now owns, never the shared one it was copied from.
      message.items_.add(item);
   }

   public static ItemListMessage parseFrom(byte[] bytes, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      // Parses with the default instance as the template; malformed bytes raise
      // InvalidProtocolBufferException.
      return (ItemListMessage) GeneratedMessageLite.parseFrom(defaultInstance, bytes, registry);
   }

   public static ItemListMessage parseFrom(ByteArrayInputStream stream, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
      GeneratedMessageLite message = GeneratedMessageLite.parseFrom(defaultInstance, stream, registry);
      return (ItemListMessage) message;
   }

   public static ProtoMessageWrapper newBuilder() {
      return (ProtoMessageWrapper) defaultInstance.createBuilder();
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
      // The method number counts from 1 while the table counts from 0, hence the minus one.
      switch(ValueSwitchMap.ordinalMap[method - 1]) {
      case 1:
         return new ItemListMessage();
      case 2:
         return new ProtoMessageWrapper(defaultInstance);
      case 3:
         // The last entry gives the element type of the repeated field.
         Object[] objects = new Object[]{"", "", Keyset.Key.class};
         return newMessageInfo(defaultInstance, "", objects);
      case 4:
         return defaultInstance;
      case 5:
         // Double-checked locking: the volatile field lets later calls skip the lock once the
         // parser exists.
         Parser result = parser;
         if(result == null) {
            synchronized(ItemListMessage.class) {
               result = parser;
               if(result == null) {
                  result = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                  parser = result;
               }
            }
         }
         return result;
      case 6:
         // Always reports the message as initialized, since it has no required fields to check.
         return Byte.valueOf((byte)1);
      default:
         // Throwing null raises a NullPointerException for any method code with no case.
         throw null;
      }
   }
}
