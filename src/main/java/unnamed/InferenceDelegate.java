/*
 * Protocol buffer enum whose constants carry the fixed wire numbers 0 to 3, set in the constructor
 * and returned by getNumber.
 */
package unnamed;

public enum InferenceDelegate implements com.google.protobuf.Internal.EnumLite {
    UNKNOWN_SOURCE(0),
    MLKIT(1),
    NNAPI(2),
    OPEN_GL(3);

    public final int value;

    InferenceDelegate(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
