/*
 * Protobuf-lite message whose content sits in a oneof: consistencySelectorCase_ records which
 * member is set and consistencySelector_ holds its value. A static block registers the default
 * instance. dynamicMethod answers the generated-code requests after StringFormats.methodOrdinal
 * maps the request number to a case.
 */
package unnamed;

import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite;

public final class ReadTimeRequest extends GeneratedMessageBase {
    public ReadTimeRequest() {
        // Case 0 means no member of the selector is set.
        consistencySelectorCase_ = 0;
    }

    public static final int READ_TIME_FIELD_NUMBER = 2;

    private static final ReadTimeRequest DEFAULT_INSTANCE;
    private int consistencySelectorCase_;
    private Object consistencySelector_;
    private static volatile Parser PARSER;

    @SuppressWarnings("unchecked")
    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase argument) {
        switch (StringFormats.methodOrdinal(methodToInvoke)) {
            case 3: {
                return new ReadTimeRequest();
            }
            case 4: {
                return new PlainRequest(DEFAULT_INSTANCE);
            }
            case 2: {
                // Lists the oneof's value and case fields, then the message class of its member,
                // for the runtime's field table.
                Object[] objects =
                        new Object[]{
                                "consistencySelector_",
                                "consistencySelectorCase_",
                                com.google.protobuf.Timestamp.class
                        };
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The volatile read avoids the lock once a parser exists; the re-check under the
                // class lock stops concurrent first calls from creating two.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ReadTimeRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case 0: {
                return (byte) 1;
            }
            case 1: {
                return null;
            }
            default: {
                // Request numbers that map to no case throw UnsupportedOperationException.
                throw new UnsupportedOperationException();
            }
        }
    }

    static {
        ReadTimeRequest instance = new ReadTimeRequest();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefault(ReadTimeRequest.class, instance);
    }

}
