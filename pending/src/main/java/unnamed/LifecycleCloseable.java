package unnamed;

import java.io.Closeable;

public interface LifecycleCloseable extends Closeable, Bv0, Disposable {
    /**
     * close is also marked as the ON_DESTROY handler.
     */
    @Override
    @OnEvent(Ident.ON_DESTROY)
    void close();
}
