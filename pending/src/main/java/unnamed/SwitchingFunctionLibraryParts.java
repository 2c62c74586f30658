// SwitchingFunction's kinds 4 and 16: copies of library internals (the coroutine debug probes and an executor dispatcher's context key), constructed by nobody, naming members no file declares (DebugProbesImpl.b, ContextElement), so they can't compile.
package unnamed;

final class SwitchingFunctionLibraryParts {
    public final Object invoke(Object object) {
        switch (this.classId) {
            case 4: {
                return DebugProbesImpl.b((DebugProbesImpl.CoroutineOwner)object);
            }
            case 16: {
                return ((ExecutorCoroutineDispatcher.Key)null).a((ContextElement)object);
            }
        }
        throw new IllegalArgumentException("Unknown kind: " + this.classId);
    }
}
