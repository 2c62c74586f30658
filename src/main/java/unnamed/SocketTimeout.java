// For the bundled copy of okio's socket sink/source (SocketStreams): the served okio keeps SocketAsyncTimeout package-private.
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import okio.AsyncTimeout;

public final class SocketTimeout extends AsyncTimeout {
    private final Socket socket;

    /**
     * The socket this timeout closes when its deadline passes.
     */
    public SocketTimeout(Socket socket) {
        this.socket = socket;
    }

    @Override
    protected IOException newTimeoutException(IOException cause) {
        // Timeouts surface as SocketTimeoutException, so callers catching that type see them; the
        // underlying cause is chained when one is given.
        SocketTimeoutException ioe = new SocketTimeoutException("timeout");
        if (cause != null) {
            ioe.initCause(cause);
        }
        return ioe;
    }

    @Override
    protected void timedOut() {
        try {
            // Closing the socket makes the thread blocked in a read or write fail with an
            // IOException.
            socket.close();
        } catch (Exception e) {
            IoLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
        } catch (AssertionError e) {
            // An AssertionError that has a cause and whose message contains "getsockname failed"
            // is only logged; any other AssertionError is rethrown.
            if (e.getCause() != null && String.valueOf(e.getMessage()).contains("getsockname failed")) {
                IoLogging.logger.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
            } else {
                throw e;
            }
        }
    }
}
