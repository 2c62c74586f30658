package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** An HTTP response: status, headers and body. */
public final class HttpResponse {

    /**
     * Compared as a signed short, but toString prints it unsigned.
     */
    public short status;

    public ArrayList headers;

    public byte[] body;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HttpResponse that)) return false;

        if (this.status != that.status) return false;
        // headers must be non-null here and in hashCode, or these calls throw
        // NullPointerException.
        if (!this.headers.equals(that.headers )) return false;
        // Arrays.equals compares body contents, where plain equals would match only the same
        // array; two null bodies count as equal.
        return Arrays.equals(this.body, that.body);
    }

    @Override
    public int hashCode() {
        int result = Short.hashCode(this.status);
        result = 31 * result + headers.hashCode();
        result = 31 * result + Arrays.hashCode(body);
        return result;
    }

    @Override
    public String toString() {
        // Masking with 0xFFFF prints the short as unsigned, so a stored -1 shows as 65535.
        String status = String.valueOf( this.status & 0xFFFF );
        String body = Arrays.toString( this.body );
        return "HttpResponse(status=" + status + ", headers=" + this.headers + ", body=" + body + ")";
    }
}
