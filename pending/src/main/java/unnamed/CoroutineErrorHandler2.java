package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The handler is registered under the given key. Its handling is empty, so nothing is logged or
 * rethrown.
 */
public final class CoroutineErrorHandler2 extends ContextElementBase implements CoroutineExceptionHandler {
   public CoroutineErrorHandler2(ContextKey key) {
      super(key);
   }

   // Uncaught coroutine exceptions are swallowed.
   @Override
   public final void handleException(CoroutineContextLike context, Throwable exception) {
   }
}
