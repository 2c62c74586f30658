/*
 * Protobuf-lite message pairing a request id with a result reason and message text, plus a oneof
 * named request that holds at most one of eight request kinds. All runtime work, from building and
 * parsing to default lookup, goes through dynamicMethod. The static block registers
 * DEFAULT_INSTANCE so the runtime can find this class's default.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import livekit.LivekitRtc;

public final class RequestResponse extends GeneratedMessageBase {
    /**
     * Proto field numbers: 1 to 3 are the plain fields and 4 to 11 the members of the request
     * oneof.
     */
    public static final int ADD_TRACK_FIELD_NUMBER = 5;
    public static final int MESSAGE_FIELD_NUMBER = 3;
    public static final int MUTE_FIELD_NUMBER = 6;
    /**
     * Built lazily; volatile makes the double-checked locking in dynamicMethod publish a fully
     * built parser to other threads.
     */
    private static volatile Parser PARSER = null;
    public static final int PUBLISH_DATA_TRACK_FIELD_NUMBER = 10;
    public static final int REASON_FIELD_NUMBER = 2;
    public static final int REQUEST_ID_FIELD_NUMBER = 1;
    public static final int TRICKLE_FIELD_NUMBER = 4;
    public static final int UNPUBLISH_DATA_TRACK_FIELD_NUMBER = 11;
    public static final int UPDATE_AUDIO_TRACK_FIELD_NUMBER = 8;
    public static final int UPDATE_METADATA_FIELD_NUMBER = 7;
    public static final int UPDATE_VIDEO_TRACK_FIELD_NUMBER = 9;
    /**
     * request_ holds the set oneof member and requestCase_ its field number, with 0 meaning none
     * is set.
     */
    private Object request_;
    /**
     * Kept as the raw wire number so values this code doesn't know survive; getReason maps it to
     * the enum.
     */
    private int reason_;
    private int requestCase_ = 0;
    private int requestId_;
    private static final RequestResponse DEFAULT_INSTANCE = new RequestResponse();
    private String message_ = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(RequestResponse.class, DEFAULT_INSTANCE);
    }

    public static RequestResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the generated-message operations selected by index.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
        switch (StringFormats.methodIndex(method)) {
            case 0:
                // Returns 1 as a byte, reporting every instance as initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                // Lists the oneof value and case fields first, then the plain fields, then the
                // oneof member classes in field-number order 4 to 11, from TrickleRequest for 4
                // through UnpublishDataTrackRequest for 11; the runtime reads them by position, so
                // reordering breaks encoding.
                Object[] objects = {"request_", "requestCase_", "requestId_", "reason_", "message_",
                        LivekitRtc.TrickleRequest.class, LivekitRtc.AddTrackRequest.class, LivekitRtc.MuteTrackRequest.class, LivekitRtc.UpdateParticipantMetadata.class,
                        LivekitRtc.UpdateLocalAudioTrack.class, LivekitRtc.UpdateLocalVideoTrack.class, PublishDataTrackRequest.class,
                        UnpublishDataTrackRequest.class};
                RequestResponse defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objects);
            }
            case 3:
                return new RequestResponse();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                // A second read inside the lock keeps two threads that both saw null from each
                // creating a parser.
                if (parser == null) {
                    synchronized (RequestResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getMessage() {
        return this.message_;
    }

    public final ResponseReason getReason() {
        // Wire values 0 to 11 map to named reasons; any other, say 12 from a newer sender, gives
        // UNRECOGNIZED, so the result is never null.
        int ordinal = this.reason_;
        ResponseReason reason;
        switch (ordinal) {
            case 0:
                reason = ResponseReason.OK;
                break;
            case 1:
                reason = ResponseReason.NOT_FOUND;
                break;
            case 2:
                reason = ResponseReason.NOT_ALLOWED;
                break;
            case 3:
                reason = ResponseReason.LIMIT_EXCEEDED;
                break;
            case 4:
                reason = ResponseReason.QUEUED;
                break;
            case 5:
                reason = ResponseReason.UNSUPPORTED_TYPE;
                break;
            case 6:
                reason = ResponseReason.UNCLASSIFIED_ERROR;
                break;
            case 7:
                reason = ResponseReason.INVALID_HANDLE;
                break;
            case 8:
                reason = ResponseReason.INVALID_NAME;
                break;
            case 9:
                reason = ResponseReason.DUPLICATE_HANDLE;
                break;
            case 10:
                reason = ResponseReason.DUPLICATE_NAME;
                break;
            case 11:
                reason = ResponseReason.INVALID_REQUEST;
                break;
            default:
                reason = null;
                break;
        }
        if (reason == null) {
            return ResponseReason.UNRECOGNIZED;
        }
        return reason;
    }

    public final int getRequestId() {
        // 0 when the field was never set, the proto3 default for integers.
        return this.requestId_;
    }
}
