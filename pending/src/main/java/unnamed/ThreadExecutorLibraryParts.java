// ThreadExecutor's mode 0 constructor: a copy of a library's single background thread executor; only SingletonProvider, which is pending, constructs it, and it names a thread factory constructor no file declares (NamedThreadFactory(int)), so it can't compile.
package unnamed;

import java.util.concurrent.Executors;

final class ThreadExecutorLibraryParts {
    public ThreadExecutor() {
        this.mode = 0;
        this.target = Executors.newSingleThreadExecutor(
                new NamedThreadFactory(0));
    }
}
