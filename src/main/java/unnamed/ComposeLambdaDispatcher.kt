/*
 * Implements many small Compose and navigation lambdas as one Function1, picking the behaviour
 * from the kind fixed at construction. Each kind casts its argument to the type it expects, so an
 * argument of another type throws ClassCastException. Kinds that only have side effects return
 * Unit, while 6, 7, 28 and the fallback return a value. Kinds 9, 22 and 23 pass a new dispatcher
 * of kind 26, 25 or 24 as the popUpTo block, and that block makes the pop inclusive. Any kind not
 * listed falls through to the transition branch.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import kotlinx.coroutines.flow.update

internal class ComposeLambdaDispatcher(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val r = NavType.StringType
        when (kind) {
            0 -> { (p1 as SemanticsPropertyReceiver).heading(); return Unit }
            2 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                return Unit
            }
            3 -> {
                (p1 as SemanticsPropertyReceiver).heading()
                return Unit
            }
            4 -> {
                (p1 as SemanticsPropertyReceiver).liveRegion =
                    LiveRegionMode.Polite
                return Unit
            }
            5 -> {
                // Volume is clamped to 0..1 before it is stored, so 1.3 becomes 1.0 and -0.2
                // becomes 0.0.
                val v = (p1 as Float).coerceIn(0f, 1f)
                PlaybackManager.state.update { it.copy(volume = v) }
                PlaybackManager.applyVolume()
                return Unit
            }
            // Negates the given Int, e.g. 120 gives -120.
            6 -> return -(p1 as Int)
            7 -> return -(p1 as Int)
            8 -> { (p1 as NavOptionsBuilder).launchSingleTop = true
        return Unit }
            9 -> {
                (p1 as NavOptionsBuilder).popUpTo("walk_session", ComposeLambdaDispatcher(26))
                return Unit
            }
            // These are string arguments whose default is an empty string, so they can be left out
            // of the route.
            10, 11, 12, 14, 15, 17, 18, 19 -> { val f = p1 as NavArgumentBuilder; f.type = r; f.defaultValue = ""; return Unit }
            // The defaults "0" here and "1" below are strings too, because the type is StringType.
            13, 16 -> { val f2 = p1 as NavArgumentBuilder; f2.type = r; f2.defaultValue = "0"; return Unit }
            20 -> { val fd = p1 as NavArgumentBuilder; fd.type = r; fd.defaultValue = "1"; return Unit }
            21 -> {
                (p1 as NavOptionsBuilder).launchSingleTop = true
                return Unit
            }
            // popUpTo matches the route pattern as it was registered, placeholders included, not a
            // filled-in route.
            22 -> {
                (p1 as NavOptionsBuilder).popUpTo(
                    "walk_live?go={go}&venue={venue}&plan={plan}&prayer={prayer}",
                    ComposeLambdaDispatcher(25),
                )
                return Unit
            }
            23 -> {
                (p1 as NavOptionsBuilder).popUpTo("join?c={c}&t={t}", ComposeLambdaDispatcher(24))
                return Unit
            }
            24, 25, 26 -> { (p1 as PopUpToBuilder).inclusive = true; return Unit }
            27 -> {
                // Pop up to "onboarding", inclusive, without saving state.
                val nav = p1 as NavOptionsBuilder
                if ("onboarding".isBlank()) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
                nav.popUpTo("onboarding") { inclusive = true }
                return Unit
            }
            // For example from 9:00, to 10:00, who Team A and job Greeter gives "9:00–10:00: Team
            // A — Greeter".
            28 -> { val s = p1 as ShiftInfo; return "${s.from}–${s.to}: ${s.who} — ${s.job}" }
            else -> { val q = p1 as AnimatedContentTransitionScope<*>; return (slideInHorizontally(initialOffsetX = { it / 3 }) + fadeIn()) togetherWith
        (slideOutHorizontally(targetOffsetX = { -it / 3 }) + fadeOut()) }
        }
    }
}
