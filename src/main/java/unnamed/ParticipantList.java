/*
 * Protobuf-lite message holding a repeated participants_ field of Participant elements. One
 * default instance is built and registered when the class loads. dynamicMethod answers the
 * runtime's requests from that instance: message info describing the field, new instances, a
 * HandleWrapper around the default, the default itself, and a shared parser created on first use.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class ParticipantList extends GeneratedMessageBase {
    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile Parser PARSER = null;
    public static final int PARTICIPANTS_FIELD_NUMBER = 1;
    private static final ParticipantList DEFAULT_INSTANCE;
    private com.google.protobuf.Internal.ProtobufList participants_ = emptyProtobufList();

    static {
        ParticipantList participantList = new ParticipantList();
        DEFAULT_INSTANCE = participantList;
        GeneratedMessageBase.registerDefaultInstance(ParticipantList.class, participantList);
    }

    public static ParticipantList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        Object result;
        switch (StringFormats.ordinalOf(i)) {
            case 0:
                // Always reports the message as initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"participants_", Participant.class};
                ParticipantList defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ParticipantList();
            case 4:
                return new HandleWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    Class cls = ParticipantList.class;
                    // Reading PARSER again under the class lock means that only one parser is
                    // created, even if several threads reach this point together.
                    synchronized (cls) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                    result = parser;
                } else {
                    result = parser;
                }
                return result;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns the list object itself, not a copy.
     */
    public final com.google.protobuf.Internal.ProtobufList getParticipants() {
        return this.participants_;
    }
}
