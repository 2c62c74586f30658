/*
 * A protobuf-lite message with a revision, an optional config message and a byte payload. Static
 * setters write fields directly, and setConfig also marks a presence bit. parseFrom, newBuilder
 * and getParser all go through the registered default instance, whose dynamicMethod supplies new
 * instances, builders, message info, the default itself and a shared parser.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;
import java.util.Objects;

public final class DocumentProto extends GeneratedMessageBase {
    /**
     * setConfig sets bit 1 to record that config has been assigned.
     */
    private int bitField0;
    private int revision;
    private ValueMessage config;
    private ByteString payload;

    public final int getRevision() {
        return revision;
    }

    public final ValueMessage getConfig() {
        final ValueMessage result = config;
        // An unset config reads as the shared default ValueMessage instead of null.
        if (result == null) {
            return ValueMessage.getDefaultInstance();
        }
        return result;
    }

    public final ByteString getPayload() {
        return payload;
    }

    public DocumentProto() {
        // Starting from ByteString.EMPTY keeps getPayload non-null on a newly built message.
        ByteString cis = ByteString.EMPTY;
        payload = cis;
    }

    public static DocumentProto parseFrom(final ByteString input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((DocumentProto) (GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry)));
    }

    public static void setPayload(DocumentProto instance, ByteString payload) {
        // Objects.requireNonNull throws NullPointerException on a null payload before anything is
        // stored.
        instance.payload = Objects.requireNonNull(payload);
    }

    public static void setConfig(DocumentProto instance, ValueMessage config) {
        // config is stored as given, null included, and the presence bit is set in either case.
        instance.config = config;
        instance.bitField0 |= 1;
    }

    public static ProtoWrapperLite newBuilder() {
        return ((ProtoWrapperLite) (DEFAULT_INSTANCE.createBuilder()));
    }

    public static Parser getParser() {
        // The parser is fetched through dynamicMethod with code 7, which picks its case via
        // MethodSwitchMap.
        return ((Parser) (DEFAULT_INSTANCE.dynamicMethod(7, null)));
    }

    @Override
    public final Object dynamicMethod(final int method, GeneratedMessageBase argument) {
        // The code is shifted down by one to index MethodSwitchMap.ORDINALS, so codes start at 1;
        // the entry found there chooses the case.
        switch (MethodSwitchMap.ORDINALS[method - 1]) {
            case 1:
                return new DocumentProto();
            case 2:
                return new ProtoWrapperLite(DEFAULT_INSTANCE);
            case 3:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{ "", "", "", "" });
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking on the volatile parser field builds at most one parser,
                // even when several threads make the first call at once.
                Parser p = parser;
                if (p == null) {
                    synchronized(DocumentProto.class) {
                        p = parser;
                        if (p == null) {
                            p = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = p;
                        }
                    }
                }
                return p;
            case 6:
                return ((byte) (1));
            default:
                // throw null raises a NullPointerException for any unrecognized case.
                throw null;
        }
    }

    /**
     * Static initializers run in text order, so DEFAULT_INSTANCE exists before the static block
     * below registers it.
     */
    private static final DocumentProto DEFAULT_INSTANCE = new DocumentProto();
    private static volatile Parser parser;

    static {
        GeneratedMessageBase.registerDefaultInstance(DocumentProto.class, DEFAULT_INSTANCE);
    }
}
