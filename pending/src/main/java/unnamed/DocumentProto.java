package unnamed;

import java.util.Objects;

public final class DocumentProto extends ForwardingDelegate {
    private int bitField0;
    private int revision;
    private ValueMessage config;
    private CodedInputStream payload;

    public final int getRevision() {
        return revision;
    }

    public final ValueMessage getConfig() {
        final ValueMessage result = config;
        if (result == null) {
            return ValueMessage.getDefaultInstance();
        }
        return result;
    }

    public final CodedInputStream getPayload() {
        return payload;
    }

    public DocumentProto() {
        CodedInputStream cis = CodedInputStream.EMPTY;
        payload = cis;
    }

    public static DocumentProto parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ((DocumentProto) (ForwardingDelegate.parsePartialFrom(DEFAULT_INSTANCE, input, extensionRegistry)));
    }

    public static void setPayload(DocumentProto instance, LiteralByteString payload) {
        instance.payload = Objects.requireNonNull(payload);
    }

    public static void setConfig(DocumentProto instance, ValueMessage config) {
        instance.config = config;
        instance.bitField0 |= 1;
    }

    public static ProtoWrapperLite newBuilder() {
        return ((ProtoWrapperLite) (DEFAULT_INSTANCE.createBuilder()));
    }

    public static MessageParser2 getParser() {
        return ((MessageParser2) (DEFAULT_INSTANCE.dispatchMethod(7)));
    }

    @Override
    public final Object dispatchMethod(final int method) {
        switch(DocumentProtoMethodMap.indices[method - 1]) {
            case 1:
                return new DocumentProto();
            case 2:
                return new ProtoWrapperLite(DEFAULT_INSTANCE);
            case 3:
                return new MessageInfo3(DEFAULT_INSTANCE, "", new Object[]{ "", "", "", "" });
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser2 p = parser;
                if (p == null) {
                    synchronized(DocumentProto.class) {
                        p = parser;
                        if (p == null) {
                            p = new DefaultParser2();
                            parser = p;
                        }
                    }
                }
                return p;
            case 6:
                return ((byte) (1));
            default:
                throw null;
        }
    }

    private static final DocumentProto DEFAULT_INSTANCE = new DocumentProto();
    private static volatile MessageParser2 parser;

    static {
        ForwardingDelegate.registerDefaultInstance(DocumentProto.class, DEFAULT_INSTANCE);
    }
}
