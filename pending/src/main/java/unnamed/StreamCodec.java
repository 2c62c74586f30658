package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Wraps input and output streams for one message encoding.
 */
public interface StreamCodec {
    InputStream openInput(G31 source) throws IOException;

    OutputStream openOutput(OutputTarget target) throws IOException;

    String getMessageEncoding();
}
