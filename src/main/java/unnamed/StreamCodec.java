/*
 * Contract for a codec that wraps input and output streams and reports its message encoding name.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface StreamCodec {
    InputStream openInput(InputStream source) throws IOException;

    OutputStream openOutput(OutputStream target) throws IOException;

    String getMessageEncoding();
}
