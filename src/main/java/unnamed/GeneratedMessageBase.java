package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The lite runtime's message base in the shape the messages here are written against: the runtime
 * asks for a method by its MethodToInvoke, and the message answers it in
 * dynamicMethod(int, GeneratedMessageBase), where the int is the ordinal plus one (1 is
 * GET_MEMOIZED_IS_INITIALIZED, 3 is BUILD_MESSAGE_INFO, 7 is GET_PARSER).
 */
public abstract class GeneratedMessageBase extends GeneratedMessageLite {

    public abstract Object dynamicMethod(int method, GeneratedMessageBase argument);

    public static void registerDefault(Class type, GeneratedMessageBase defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        return dynamicMethod(method.ordinal() + 1, (GeneratedMessageBase) arg0);
    }
}
