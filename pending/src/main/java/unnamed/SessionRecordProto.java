/*
 * Protobuf-lite message for a named session with start and end millisecond times, two zone blobs,
 * a metadata blob and a repeated list of SessionSampleProto samples. The static block registers
 * the shared default instance. The runtime then reaches the class through dynamicMethod for the
 * schema, new instances, builders and the default. parseFrom turns a byte array into an instance
 * and rejects any result that fails the runtime's initialization check.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class SessionRecordProto extends GeneratedMessageBase {
    private static final SessionRecordProto DEFAULT_INSTANCE = new SessionRecordProto();
    private int bitField;
    private long endMillis_;
    private ProtoBlob endZone_;
    private ProtoBlob metadata_;
    private String name_ = "";
    private SliceableList samples_;
    private long startMillis_;
    private ProtoBlob startZone_;

    static {
        // Registration runs on class load, before any parse that looks up this default.
        GeneratedMessageBase.registerDefaultInstance(SessionRecordProto.class, DEFAULT_INSTANCE);
    }

    /**
     * Each new message starts with the shared empty sample list until the runtime replaces it.
     */
    public SessionRecordProto() {
        this.samples_ = SliceableArrayList.EMPTY;
    }

    // Answers the message runtime's requests by operation number.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
        // Case numbers are the operation number minus one, so operation 1 hits case 0; numbers
        // outside 1 to 6 reach default and get null.
        switch (method - 1) {
            case 0:
                // The constant 1 reports every instance as initialized without checking fields.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // SessionSampleProto.class is given as the element type of the repeated sample
                // field.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", SessionSampleProto.class});
            case 3:
                return new SessionRecordProto();
            case 4:
                return new SessionRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * Reads the startZone_ field and returns the default blob when it is unset, so callers never
     * get null.
     */
    public final ProtoBlob getSpan() {
        ProtoBlob protoBlob = this.startZone_;
        return protoBlob == null ? ProtoBlob.getDefaultInstance() : protoBlob;
    }

    public final String getName() {
        return this.name_;
    }

    /**
     * Parses the whole array against the default instance with the empty registry. A null result
     * comes back as null, and an initialized result is cast and returned. Anything else raises
     * MessageParseException carrying ParseFailure's message.
     */
    public static SessionRecordProto parseFrom(byte[] bytes) throws MessageParseException {
        SessionRecordProto defaultInstance = DEFAULT_INSTANCE;
        int length = bytes.length;
        KeyedRegistry registry = KeyedRegistry.EMPTY;
        MessageInfoCache messageInfoCache = MessageInfoCache.INSTANCE;
        GeneratedMessageBase2 message = GeneratedMessageBase.parseFrom(defaultInstance, bytes, length, registry);
        if (message == null || GeneratedMessageBase2.isInitialized(message, true)) {
            return (SessionRecordProto) message;
        }
        Throwable failure = new ParseFailure();
        throw new MessageParseException(failure.getMessage(), 0);
    }
}
