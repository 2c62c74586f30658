/*
 * Contract that gathers, for one protobuf-lite message type, the operations on its instances:
 * creating one, reading fields in, merging, comparing and hashing, sizing and writing out to a
 * byte range, and freezing. Parsing is the only operation declared to throw
 * InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

public interface MessageSchema {

    /**
     * Fills the existing obj instead of returning a new message, so the caller creates the target
     * first.
     */
    void parseFrom(Object obj, InputReader codedInputByteBufferNano) throws InvalidProtocolBufferException;

    void mergeMessages(Object obj, Object other);

    boolean equalsMessage(GeneratedMessageLite self, Object other);

    int hashMessage(GeneratedMessageLite typedProto);

    int getSerializedSize(GeneratedMessageLite typedProto);

    void writeTo(Object obj, byte[] bArr, int i, int i2, ParserOptions registers);

    void makeImmutable(Object obj);

    boolean isInitialized(Object obj);

    GeneratedMessageLite newInstance();
}
