/*
 * Protobuf-lite message holding a stream id, a chunk index, content bytes, a version and an iv,
 * with field numbers given by the constants. The static block builds and registers the default
 * instance. dynamicMethod serves the runtime's requests for the initialization flag, message info,
 * new instances, builders, the default instance and the shared parser.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class EncryptedChunk extends GeneratedMessageBase {
    public static final int CHUNK_INDEX_FIELD_NUMBER = 2;
    public static final int CONTENT_FIELD_NUMBER = 3;
    public static final int IV_FIELD_NUMBER = 5;
    private static volatile Parser PARSER;
    public static final int STREAM_ID_FIELD_NUMBER = 1;
    public static final int VERSION_FIELD_NUMBER = 4;
    private static final EncryptedChunk DEFAULT_INSTANCE;
    private int bitField0_;
    private long chunkIndex_;
    private int version_;
    private String streamId_ = "";
    private ByteString content_;
    private ByteString iv_;

    static {
        EncryptedChunk instance = new EncryptedChunk();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(EncryptedChunk.class, instance);
    }

    public EncryptedChunk() {
        // Both bytes fields start as the same empty ByteString, so a new message never holds null
        // in them.
        ByteString empty = ByteString.EMPTY;
        this.content_ = empty;
        this.iv_ = empty;
    }

    @Override // unnamed.BuilderParent
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        // The cases follow StringFormats.ordinalOf(i). Any result outside 0 to 6 throws
        // UnsupportedOperationException.
        switch (StringFormats.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bitField0_", "streamId_", "chunkIndex_", "content_", "version_", ""});
            case 3:
                return new EncryptedChunk();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Same double-checked locking as elsewhere: the volatile PARSER is checked again
                // under the class lock, so a single parser is created and shared.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EncryptedChunk.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
