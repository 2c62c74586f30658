/*
 * Protobuf lite message with a oneof of two fields, well-known as field 1 and custom as field 2.
 * Both are held in value_, and valueCase_ records which one is set. dynamicMethod answers the
 * runtime's requests, mapped through StringFormats.methodIndex, for the default instance, new
 * instances, builders, schema info and a lazily built shared parser.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class WellKnownOrCustomValue extends GeneratedMessageBase {
    public static final int CUSTOM_FIELD_NUMBER = 2;
    private static final WellKnownOrCustomValue DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int WELL_KNOWN_FIELD_NUMBER = 1;
    private Object value_;
    /**
     * 0 means neither field of the oneof is set, which is the state of a new or default instance.
     */
    private int valueCase_ = 0;

    static {
        WellKnownOrCustomValue defaultInstance = new WellKnownOrCustomValue();
        DEFAULT_INSTANCE = defaultInstance;
        // Registering at class load lets the runtime find the default instance by class before any
        // message is parsed.
        GeneratedMessageBase.registerDefaultInstance(WellKnownOrCustomValue.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase argument) {
        switch (StringFormats.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The names listed must match the private fields exactly, because the runtime
                // locates those fields by name.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"value_", "valueCase_"});
            case 3:
                return new WellKnownOrCustomValue();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // The second read inside the lock keeps two threads from each creating a
                    // parser. Because PARSER is volatile, the stored parser is visible to later
                    // reads made without the lock.
                    synchronized (WellKnownOrCustomValue.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Any index outside 0 to 6 is rejected here.
                throw new UnsupportedOperationException();
        }
    }
}
