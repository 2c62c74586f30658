package unnamed;

/**
 * The net error variant with tag 3, carrying an unsigned 16-bit code (written as a short).
 */
public final class CodeException extends ExceptionBase {
    public final short code;

    public CodeException(short code) {
        this.code = code;
    }

    @Override
    public final String getMessage() {
        // The mask reads the short as unsigned, so a stored -1 shows as 65535.
        return "code=" + (this.code & 0xFFFF);
    }
}
