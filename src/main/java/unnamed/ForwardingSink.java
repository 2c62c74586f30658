/*
 * An Okio sink that forwards timeout, write, flush and close straight to a wrapped sink.
 * Subclasses override write, flush or close to intercept data, while timeout and toString stay
 * final.
 */
package unnamed;

import java.io.IOException;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public abstract class ForwardingSink implements Sink {
    public final Sink delegate;

    public ForwardingSink(Sink arg1) {
        super();
        this.delegate = arg1;
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public void write(Buffer arg1, long arg2) throws IOException {
        this.delegate.write(arg1, arg2);
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final String toString() {
        // Prints the subclass's simple name followed by the delegate in parentheses.
        return this.getClass().getSimpleName() + "(" + this.delegate + ")";
    }
}
