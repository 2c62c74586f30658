// SingletonProvider's getThreadExecutor and getWorkExecutor: no file calls them, and they name a
// ThreadExecutor constructor that waits in ThreadExecutorLibraryParts (NamedThreadFactory(int), which no file
// declares) and WorkExecutor, which no file declares, so they cannot compile.
package unnamed;

final class SingletonProviderLibraryParts {
    /**
     * Same pattern, locking on ThreadExecutor.class.
     */
    public static final ThreadExecutor getThreadExecutor() {
        ThreadExecutor threadExecutor;
        if (ThreadExecutor.mainInstance != null) {
            threadExecutor = ThreadExecutor.mainInstance;
        } else {
            synchronized (ThreadExecutor.class) {
                if (ThreadExecutor.mainInstance == null) {
                    ThreadExecutor.mainInstance = new ThreadExecutor();
                }

                threadExecutor = ThreadExecutor.mainInstance;
            }

            return threadExecutor;
        }
        return threadExecutor;
    }
    /**
     * Same pattern, locking on WorkExecutor.class.
     */
    public static final WorkExecutor getWorkExecutor() {
        WorkExecutor workExecutor;
        if (WorkExecutor.instance != null) {
            workExecutor = WorkExecutor.instance;
        } else {
            synchronized (WorkExecutor.class) {
                if (WorkExecutor.instance == null) {
                    WorkExecutor.instance = new WorkExecutor();
                }

                workExecutor = WorkExecutor.instance;
            }

            return workExecutor;
        }
        return workExecutor;
    }
}
