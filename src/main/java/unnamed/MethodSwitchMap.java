package unnamed;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

/**
 * Case numbers for a switch over the lite runtime's MethodToInvoke, indexed by its ordinal:
 * NEW_MUTABLE_INSTANCE is case 1, NEW_BUILDER 2, BUILD_MESSAGE_INFO 3, GET_DEFAULT_INSTANCE 4,
 * GET_PARSER 5, GET_MEMOIZED_IS_INITIALIZED 6 and SET_MEMOIZED_IS_INITIALIZED 7.
 */
public final class MethodSwitchMap {
    public static final int[] ORDINALS;

    static {
        MethodToInvoke[] methods = MethodToInvoke.values();
        ORDINALS = new int[methods.length];
        ORDINALS[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        ORDINALS[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        ORDINALS[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        ORDINALS[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        ORDINALS[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        ORDINALS[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        ORDINALS[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
    }
}
