// The base of the copy's MainThreadExecutor: androidx.arch.core's TaskExecutor, of which the copy
// keeps no abstract method (the served one would make it implement disk IO and isMainThread).
package unnamed;

public abstract class ExecutorBase {
}
