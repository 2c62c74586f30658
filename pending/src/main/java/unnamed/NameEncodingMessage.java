/*
 * Protobuf-lite message with a string name at field 1 and an Encoding at field 2. Its behaviour
 * runs through the dynamicMethod dispatch that GeneratedMessageLite calls. The static block builds
 * and registers the default instance first, before any parser or builder uses it.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class NameEncodingMessage extends GeneratedMessageBase {
    public static final int ENCODING_FIELD_NUMBER = 2;
    public static final int NAME_FIELD_NUMBER = 1;
    private static final NameEncodingMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private Encoding encoding_;
    private String name_ = "";

    static {
        NameEncodingMessage nameEncodingMessage = new NameEncodingMessage();
        DEFAULT_INSTANCE = nameEncodingMessage;
        GeneratedMessageLite.registerDefaultInstance(NameEncodingMessage.class, nameEncodingMessage);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        // StringFormats.methodToInvoke maps the raw request code to one of the cases below; an
        // unknown result throws UnsupportedOperationException.
        switch (StringFormats.methodToInvoke(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The names listed here must match the declared field names, since the message
                // info is built from them by name.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"name_", "encoding_"});
            case 3:
                return new NameEncodingMessage();
            case 4:
                return new DefaultInstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation: the volatile PARSER is read once without a lock,
                // then checked again and set under the class lock, so only one parser gets
                // published.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (NameEncodingMessage.class) {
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
