package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

// Kotlin coroutine names that the code calls by other names. The Java callers name the real
// classes (kotlin.coroutines.Continuation, ContinuationImpl, SuspendLambda, kotlin.ResultKt,
// CoroutineSingletons, kotlin.Result.Failure); Kotlin cannot see those internal classes, and a
// typealias cannot stand for a top-level function, so what Kotlin callers need is below.

/** Builds a scope over a context, as kotlinx.coroutines' CoroutineScope(context) function does. */
object ScopeFactory {
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
