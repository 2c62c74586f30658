/*
 * Protocol-buffer-lite message holding two int fields, each with a presence bit in bitField0. A
 * single default instance is registered when the class loads and backs builders, and dynamicMethod
 * answers the runtime's per-operation requests.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public final class ValidationResultProto extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ValidationResultProto DEFAULT_INSTANCE;
    private int bitField0;
    private int primaryValue;
    /**
     * Starts at 2 and is returned unchanged by operation 0. The fallback branch of dynamicMethod
     * overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private int secondaryValue;

    public static DelegatingWrapper newBuilder() {
        return (DelegatingWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches on the requested operation index (i - 1).
    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // Example: i = 4 gives i2 = 3 and returns a fresh empty message, and i = 6 gives 5 and
        // returns the shared default. i = 2 gives 1, which matches no branch and reaches the
        // fallback.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ValidationResultProto();
            }
            if (i2 == 4) {
                return new DelegatingWrapper(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                // Records 0 when the argument is null and 1 otherwise, then returns null.
                this.memoizedIsInitialized = generatedMessageBase == null ? (byte) 0 : (byte) 1;
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        Object[] objArr = {"", "", ""};
        return newMessageInfo(DEFAULT_INSTANCE, "", objArr);
    }

    public final int getPrimaryValue() {
        return this.primaryValue;
    }

    public final int getSecondaryValue() {
        return this.secondaryValue;
    }

    public static void setPrimaryValue(ValidationResultProto validationResultProto, int i) {
        // Sets bit 1 to mark the primary value as present, even when i is 0.
        validationResultProto.bitField0 |= 1;
        validationResultProto.primaryValue = i;
    }

    public static void setSecondaryValue(ValidationResultProto validationResultProto, int i) {
        // Sets bit 2 to mark the secondary value as present, independently of bit 1.
        validationResultProto.bitField0 |= 2;
        validationResultProto.secondaryValue = i;
    }

    static {
        // Built and registered once when the class loads, before newBuilder can use
        // DEFAULT_INSTANCE.
        ValidationResultProto validationResultProto = new ValidationResultProto();
        DEFAULT_INSTANCE = validationResultProto;
        GeneratedMessageBase.registerDefaultInstance(ValidationResultProto.class, validationResultProto);
    }
}
