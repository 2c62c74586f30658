package unnamed;

/**
 * Mirrors the coroutine context operations: fold, keyed lookup, key removal and combining.
 */
public interface CoroutineContextLike {
    Object fold(Object initial, TwoArgSuspendFunction operation);

    SemanticsCoordinate get(CoroutineContextKey key);

    CoroutineContextLike minusKey(CoroutineContextKey key);

    CoroutineContextLike plus(CoroutineContextLike context);
}
