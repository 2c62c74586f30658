/*
 * Protocol buffer lite message carrying a request id, a participant identity string and a KeyData
 * key. The static block creates and registers the single default instance before any use.
 * dynamicMethod picks its answer by the ordinal StringFormats.ordinalOf returns for its argument:
 * it can return field metadata, a new instance, a HandleWrapper around the default, the default
 * itself, or a lazily built parser.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class ParticipantKeyRequest extends GeneratedMessageBase {
    private static final ParticipantKeyRequest DEFAULT_INSTANCE;
    public static final int KEY_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int PARTICIPANT_IDENTITY_FIELD_NUMBER = 2;
    public static final int REQUEST_ID_FIELD_NUMBER = 1;
    private KeyData key_;
    private int requestId_;
    private String participantIdentity_ = "";

    static {
        ParticipantKeyRequest participantKeyRequest = new ParticipantKeyRequest();
        DEFAULT_INSTANCE = participantKeyRequest;
        GeneratedMessageBase.registerDefault(ParticipantKeyRequest.class, participantKeyRequest);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        switch (StringFormats.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names are listed in the same order as their field numbers 1, 2 and 3.
                Object[] objArr = {"requestId_", "participantIdentity_", "key_"};
                ParticipantKeyRequest participantKeyRequest = DEFAULT_INSTANCE;
                return newMessageInfo(participantKeyRequest, "", objArr);
            case 3:
                return new ParticipantKeyRequest();
            case 4:
                return new HandleWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking. The volatile read skips locking once PARSER is set, and
                // the second read under the class lock stops two threads from each building a
                // parser.
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ParticipantKeyRequest.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
