/*
 * Coroutine exception handler element keyed by the constructor's key; placed in a coroutine
 * context, it receives uncaught exceptions instead of the default handling.
 */
package unnamed;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineErrorHandler2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
   public CoroutineErrorHandler2(CoroutineContext.Key key) {
      super(key);
   }

   // Uncaught coroutine exceptions are swallowed.
   @Override
   public final void handleException(CoroutineContext context, Throwable exception) {
   }
}
