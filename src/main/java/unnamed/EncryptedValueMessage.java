/*
 * Protobuf-lite message with an encryption type, an IV, a key index and encrypted bytes; its
 * runtime behaviour is served through dynamicMethod. The default instance is registered when the
 * class loads. The parser is created lazily, only once, and shared afterwards.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class EncryptedValueMessage extends GeneratedMessageBase {
    public static final int ENCRYPTED_VALUE_FIELD_NUMBER = 4;
    public static final int ENCRYPTION_TYPE_FIELD_NUMBER = 1;
    public static final int IV_FIELD_NUMBER = 2;
    public static final int KEY_INDEX_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    private int encryptionType_;
    private int keyIndex_;
    private static final EncryptedValueMessage DEFAULT_INSTANCE = new EncryptedValueMessage();
    /**
     * Both byte fields start as ByteString.EMPTY rather than null.
     */
    private ByteString iv_ = ByteString.EMPTY;
    private ByteString encryptedValue_ = ByteString.EMPTY;

    static {
        GeneratedMessageBase.registerDefault(EncryptedValueMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.BuilderParent
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        // StringFormats.methodIndex turns the request code into a case. Case 0 returns byte 1, 2
        // the message info, 3 a new instance, 4 a HandleWrapper on the default, 5 the default and
        // 6 the parser.
        switch (StringFormats.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"encryptionType_", "", "keyIndex_", "encryptedValue_"});
            case 3:
                return new EncryptedValueMessage();
            case 4:
                return new HandleWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: the unlocked read serves the
                // common case, and the second read under the lock stops two threads from both
                // creating a parser.
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (EncryptedValueMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                // Any other request code is rejected.
                throw new UnsupportedOperationException();
        }
    }
}
