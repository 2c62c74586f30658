package unnamed;

/** Operations on messages of one type. */
public interface MessageSchema3 {
   void mergeFrom(Object message, Object other);
   void makeImmutable(Object message);
   boolean isInitialized(Object message);
   SizedMessage newInstance();
   boolean isEqualTo(SizedMessage message, Object other);
   int computeLiteHashCode(SizedMessage message);
   void mergeFrom(Object message, ValueHolder4 reader) throws FileTransferTask;
   /**
    * There are three mergeFrom overloads: from another message, from a reader, and from a slice of
    * a byte array.
    */
   void mergeFrom(Object message, byte[] data, int offset, int limit, ParserOptions parser) throws NamedBase;
   int getSerializedSize(SizedMessage message);
}
