/*
 * Abstracts the per-type work on lite protobuf messages, so one schema object can create, merge,
 * freeze, compare, hash and size messages of its type without callers knowing the fields.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/** Operations on messages of one type. */
public interface MessageSchema3 {
   void mergeFrom(Object message, Object other);
   void makeImmutable(Object message);
   boolean isInitialized(Object message);
   GeneratedMessageLite newInstance();
   boolean isEqualTo(GeneratedMessageLite message, Object other);
   int computeLiteHashCode(GeneratedMessageLite message);
   /**
    * Merging from a reader or from raw bytes can throw IOException, unlike merging from another
    * message.
    */
   void mergeFrom(Object message, ValueHolder4 reader) throws java.io.IOException;
   /**
    * Reads only the bytes from offset up to limit of data.
    */
   void mergeFrom(Object message, byte[] data, int offset, int limit, ParserOptions parser) throws java.io.IOException;
   int getSerializedSize(GeneratedMessageLite message);
}
