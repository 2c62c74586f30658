/*
 * Exposes composable entry points that hand their arguments unchanged to weeklySermonCardLambda,
 * faithScreenLambda, FaithYourTools and fastingCardLambda. Only the sermon card call adds a value
 * of its own: SermonConfig.DEFAULT as the third argument. A helper reads a state holder's value as
 * FaithState.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Forwarders to the weekly sermon card, faith screen, faith tools and fasting card content
// functions declared elsewhere in this file.

@Composable
fun weeklySermonCardContent(
    handler: FaithHandler,
    session: Session,
    index: Int,
    reminderSettings: SermonSettings,
    enabled: Boolean,
    expanded: Boolean,
    title: String,
    state: MutableState<Any?>,
    context: Context,
    items: List<Any?>,
    scope: ColumnScope,
): Unit = weeklySermonCardLambda(
    handler,
    session,
    SermonConfig.DEFAULT,
    index,
    reminderSettings,
    enabled,
    expanded,
    title,
    state,
    context,
    items,
    scope,
)

@Composable
fun faithScreenContent(
    appState: AppState,
    action: FaithAction,
    state: MutableState<Any?>,
    scope: ColumnScope,
): Unit = faithScreenLambda(appState, action, state, scope)

/**
 * This and faithYourToolsRecompose make the identical call, so both render the same tools.
 */
@Composable
fun faithYourToolsRestart(appState: AppState, handler: FaithHandler) {
    FaithYourTools(appState, handler)
}

@Composable
fun faithYourToolsRecompose(appState: AppState, handler: FaithHandler) {
    FaithYourTools(appState, handler)
}

/**
 * Progress is not checked or clamped here.
 */
@Composable
fun fastingCardContent(progress: Double): Unit = fastingCardLambda(progress)

/**
 * The cast throws if the value is null or not a FaithState.
 */
fun readFaithState(state: MutableState<*>): FaithState = state.value as FaithState
