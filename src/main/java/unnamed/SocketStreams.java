/*
 * Builds timeout-aware output and input channels for a socket. Each method makes one SocketTimeout
 * for the socket, wraps the raw stream with it, and then wraps that result again with the same
 * timeout object.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.util.logging.Logger;

public abstract class SocketStreams {

    /**
     * Getting the socket's output stream can throw IOException, for example when the socket is
     * closed, and that exception propagates to the caller.
     */
    public static final TimeoutSink createOutputChannel(Socket socket) throws IOException {
        Logger logger = IoLogging.logger;
        SocketTimeout socketTimeout = new SocketTimeout(socket);
        TimeoutSink timeoutSink = new TimeoutSink(1, socket.getOutputStream(), socketTimeout);
        return new TimeoutSink(0, socketTimeout, timeoutSink);
    }

    public static final TimeoutSource createInputChannel(Socket socket) throws IOException {
        Logger logger = IoLogging.logger;
        SocketTimeout socketTimeout = new SocketTimeout(socket);
        TimeoutSource timeoutSource = new TimeoutSource(1, socket.getInputStream(), socketTimeout);
        return new TimeoutSource(0, socketTimeout, timeoutSource);
    }
}
