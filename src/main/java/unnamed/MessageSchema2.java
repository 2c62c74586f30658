/*
 * Declares the operations a schema performs on lite protobuf messages: merging from a reader, a
 * byte range or another message, sizing, writing, equality and hashing, initialization checks,
 * making a message immutable and creating a new one.
 */
package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import java.io.IOException;

public interface MessageSchema2 {
   void mergeFromReader(Object message, InputReader reader, ExtensionRegistryLite extensionRegistry) throws IOException;

   int getSerializedSize(GeneratedMessageLite message);

   boolean contentEquals(GeneratedMessageLite message, Object other);

   void writeTo(Object message, SchemaWriter writer) throws IOException;

   int computeHash(GeneratedMessageLite message);

   /**
    * Unlike mergeFromReader, failures here surface as ParseException2 rather than IOException.
    */
   void mergeFromBytes(Object message, byte[] data, int position, int limit, ParserOptions options) throws ParseException2;

   boolean isInitialized(Object message);

   void makeImmutable(Object message);

   void mergeFrom(Object message, Object other);

   GeneratedMessageLite newInstance();
}
