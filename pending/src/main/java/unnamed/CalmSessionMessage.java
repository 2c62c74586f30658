/*
 * Defines a protobuf-lite message holding presence bits, a repeated list field, and two nested
 * messages: settings and sessionInfo. Its default instance is created eagerly and registered with
 * GeneratedMessageBase. dynamicMethod answers the base class's requests by raw action number.
 * getSettingsOrDefault lets callers read settings without checking whether it was ever set.
 */
package unnamed;

import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class CalmSessionMessage extends GeneratedMessageBase {
    private static final CalmSessionMessage defaultInstance = new CalmSessionMessage();
    private int bitField0;
    /**
     * Starts as the shared ProtoArrayList.EMPTY list rather than a new list per instance.
     */
    private Internal.ProtobufList unknownFields = ProtoArrayList.EMPTY;
    private SettingsMessage settings;
    private SessionInfoMessage sessionInfo;
    private static volatile Parser<CalmSessionMessage> parser;

    static {
        GeneratedMessageBase.registerDefault(CalmSessionMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int action, GeneratedMessageBase argument) {
        // Unlike sibling messages, this switch runs on the raw action value with no ordinal
        // translation; action 2 and any unlisted value reach the default branch.
        return switch (action) {
            case 1 -> (byte) 1;
            case 3 -> {
                // The class entry tells the schema which message type fills the repeated field;
                // its position among the string entries must stay aligned with the schema string.
                Object[] args = {
                        "",
                        "",
                        "",
                        SessionEntryMessage.class,
                        ""
                };
                yield newMessageInfo(defaultInstance, "", args);
            }
            case 4 -> new CalmSessionMessage();
            case 5 -> new CalmSessionMessageBuilder(defaultInstance);
            case 6 -> defaultInstance;
            case 7 -> {
                // Same double-checked locking as the sibling messages: the field is read once
                // without a lock and re-checked under the class lock, so only one parser is kept.
                Parser<CalmSessionMessage> result = parser;
                if (result == null) {
                    synchronized (CalmSessionMessage.class) {
                        result = parser;
                        if (result == null) {
                            result = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            parser = result;
                        }
                    }
                }
                yield result;
            }
            // Unhandled actions return null instead of throwing, so callers get no error for an
            // unknown action.
            default -> null;
        };
    }

    /**
     * Never returns null: when settings was never assigned, the caller gets SettingsMessage's
     * default instance. The field is read once into a local, so the null check and the returned
     * value agree.
     */
    public final SettingsMessage getSettingsOrDefault() {
        SettingsMessage value = this.settings;
        return value == null ? SettingsMessage.getDefaultInstance() : value;
    }
}
