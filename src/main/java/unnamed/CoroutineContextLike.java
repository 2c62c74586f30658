/*
 * Mirrors the operations of Kotlin's CoroutineContext (fold, keyed get, minusKey and plus), using
 * this project's own context and fold-function types.
 */
package unnamed;

public interface CoroutineContextLike {
    Object fold(Object initial, TwoArgSuspendFunction operation);

    kotlin.coroutines.CoroutineContext.Element get(kotlin.coroutines.CoroutineContext.Key key);

    CoroutineContextLike minusKey(kotlin.coroutines.CoroutineContext.Key key);

    CoroutineContextLike plus(CoroutineContextLike context);
}
