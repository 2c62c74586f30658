/*
 * Final type that passes its integer error code up to NumberedBase.
 */
package unnamed;

public final class CodedError extends NumberedBase {
    public CodedError(int errorCode) {
        super(errorCode);
    }
}
