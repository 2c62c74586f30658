/*
 * Exception for a CipherMode mismatch whose getMessage builds its text on each call from the
 * expected and received modes' string forms.
 */
package unnamed;

public final class ExpectedMismatch extends FfiException {
    public final CipherMode received;
    public final CipherMode expected;

    public ExpectedMismatch(CipherMode expected, CipherMode received) {
        super();
        this.expected = expected;
        this.received = received;
    }

    @Override
    public final String getMessage() {
        String message = "expected=" + this.expected + ", received=" + this.received;
        return message;
    }
}
