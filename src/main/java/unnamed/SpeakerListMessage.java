/*
 * Protobuf-lite message holding one repeated field, speakers, of LiveKit SpeakerInfo entries under
 * field number 1. A single default instance is created and registered when the class loads.
 * dynamicMethod answers the runtime's requests for that instance, for fresh instances, a builder,
 * field metadata and a shared parser created on first use.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import livekit.LivekitModels;

public final class SpeakerListMessage extends GeneratedMessageBase {
    public static final int SPEAKERS_FIELD_NUMBER = 1;
    private static final SpeakerListMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Starts as the shared empty list, so a fresh message reports no speakers without allocating a
     * list of its own.
     */
    private Internal.ProtobufList speakers_ = ProtoArrayList.EMPTY;

    static {
        SpeakerListMessage speakerListMessage = new SpeakerListMessage();
        DEFAULT_INSTANCE = speakerListMessage;
        GeneratedMessageBase.registerDefault(SpeakerListMessage.class, speakerListMessage);
    }

    public static SpeakerListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
        // StringFormats.methodOrdinal turns the runtime's method code into the case number used
        // below; any result outside 0 to 6 throws UnsupportedOperationException.
        switch (StringFormats.methodOrdinal(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"speakers_", LivekitModels.SpeakerInfo.class};
                SpeakerListMessage speakerListMessage = DEFAULT_INSTANCE;
                return newMessageInfo(speakerListMessage, "", objects);
            }
            case 3:
                return new SpeakerListMessage();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                // Double-checked creation: the volatile read skips locking once a parser exists,
                // and the re-read under the class lock keeps two threads from each installing
                // their own parser.
                Parser protoParsers = PARSER;
                if (protoParsers == null) {
                    synchronized (SpeakerListMessage.class) {
                        protoParsers = PARSER;
                        if (protoParsers == null) {
                            protoParsers = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = protoParsers;
                        }
                    }
                }
                return protoParsers;
            }
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns the field itself rather than a copy.
     */
    public final Internal.ProtobufList getSpeakersList() {
        return this.speakers_;
    }
}
