package unnamed;

import java.io.IOException;

/**
 * Operations a schema performs on the message objects it handles.
 */
public interface MessageSchema2 {
   void mergeFromReader(Object message, Reader reader, ExtensionRegistry extensionRegistry) throws IOException;

   int getSerializedSize(BuilderParent message);

   boolean contentEquals(BuilderParent message, Object other);

   void writeTo(Object message, CleanableHandle writer) throws IOException;

   int computeHash(BuilderParent message);

   /**
    * Reads data from position up to limit, and raises ParseException2 on malformed input.
    */
   void mergeFromBytes(Object message, byte[] data, int position, int limit, ParserOptions options) throws ParseException2;

   boolean isInitialized(Object message);

   void makeImmutable(Object message);

   void mergeFrom(Object message, Object other);

   BuilderParent newInstance();
}
