// DispatchingLambda's kinds that no caller constructs (the one caller, UiStateStore.logger, uses 29) and whose lines name classes or members no file declares (screen content singletons, coroutine-context and debug-map library internals, room updates): they can't compile.
package unnamed

import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap

/**
 * Maps an integer kind, fixed at construction, to one two-argument action, and invoke branches on
 * it at every call. A kind with no branch, such as 27 or anything above 28, throws
 * IllegalArgumentException.
 */
class DispatchingLambdaUnreached(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Kinds 0 to 21 each forward the Composer and the Int to one composable content function;
        // a wrong argument type fails its cast with ClassCastException.
        0 -> GoalScreensKt2.titleContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        1 -> GoalScreensKt2.subtitleContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        2 -> GoalScreensKt2.iconContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        3 -> GoalScreensKt2.labelContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        4 -> GoalScreensKt2.actionContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        5 -> GoalScreensKt2.headerContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        6 -> GoalScreensKt2.footerContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        7 -> WalkScreenSingletons.titleContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        8 -> WalkScreenSingletons.iconContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        9 -> WelcomeScreensKt.titleContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        10 -> WelcomeScreensKt.iconContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        11 -> WelcomeScreensKt.labelContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        12 -> WelcomeScreensKt.actionContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        13 -> OnboardingScreensKt.titleContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        14 -> OnboardingScreensKt.actionContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        15 -> WellbeingComposables.titleContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        16 -> WellbeingComposables.iconContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        17 -> SharedComposables.titleContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        18 -> SharedComposables.subtitleContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        19 -> SharedComposables.iconContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        20 -> SharedComposables.labelContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        21 -> SharedComposables.actionContent(p1 as androidx.compose.runtime.Composer, p2 as Int)
        // Kinds 22 and 23 pass both arguments through without casting them.
        22 -> ConcurrentWeakMap.a(p1, p2)
        23 -> ConcurrentWeakMap.b(p1, p2)
        // Kind 24 folds one element into a context. It removes whatever sits under the element's
        // key, adds the element back, and keeps any value found under xt1.b as the outermost part.
        24 -> {
            val context: KP = p1 as KP
            val element: IP = p2 as IP
            var combined: KP? = element
            // minusKey drops what context holds under element.key, so the new element takes that
            // entry's place instead of sitting beside it.
            val left = context.minusKey(element.key)
            combined = when {
                // When nothing but d20.a remains after the removal, the result is element alone,
                // since combined still holds element.
                left === d20.a -> combined
                else -> {
                    val interceptor = left[xt1.b] as zP?
                    if (interceptor == null) nJ(left, element) else {
                        val leftWithoutInterceptor = left.minusKey(xt1.b)
                        // Worked case: a context holding A and interceptor I, plus a new element
                        // B, gives left = {A, I} and leftWithoutInterceptor = {A}, so the result
                        // is nJ(nJ({A}, B), I).
                        if (leftWithoutInterceptor === d20.a) nJ(combined, interceptor)
                        else {
                            // Put the interceptor outermost.
                            nJ(nJ(leftWithoutInterceptor, element), interceptor)
                        }
                    }
                }
            }
            combined
        }
        // Kinds 25 and 26 delegate, after casting the first argument to Boolean or KP and the
        // second to IP.
        25 -> CoroutineContextKt.c(p1 as Boolean, p2 as IP)
        26 -> CoroutineContextKt.b(p1 as KP, p2 as IP)
        // Kind 28 hands room updates to the active session without waiting: it returns Unit at
        // once, and applyUpdates runs later inside RoomManager.scope.
        28 -> {
            val updates = p1 as ByteArray
            val changed = p2 as List<*>
            // The session is read once into a local, so the null check and the launched block see
            // the same session even if RoomManager.roomSession changes in between.
            val activeRooms = RoomManager.roomSession
            // With no active session the updates are dropped, and no error is raised.
            if (activeRooms != null) {
                RoomManager.scope.launch { activeRooms.applyUpdates(updates, changed) }
            }
            Unit
        }
        else -> throw IllegalArgumentException("Unknown kind: $kind")
    }
}
