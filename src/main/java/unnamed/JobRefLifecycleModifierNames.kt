// The app's classes under the names some pieces use.
package unnamed

import androidx.lifecycle.Lifecycle

/** A holder of one value shared between a caller and the job it starts. */
typealias JobRef = DisplayNameHolder

/** The event that undoes [this] state, as repeatOnLifecycle pairs them (null for INITIALIZED and DESTROYED). */
fun Lifecycle.State.pairedStop(): Lifecycle.Event? = Lifecycle.Event.downFrom(this)

/** A feature tile of the explainer list: id, icon (title), name (subtitle), summary (body); ExplainerBody shows it. */
typealias FilterState = ExplainerContent

/** The modifier helpers (clipRounded, borderWithRadius), receiver first. */
typealias ModifierShapes = ModifierHelpers

/** The fast-end reward edit: MultiModeAction kind 0 (completed, state, 0) clears the start, and a completed fast counts with points. */
typealias FastRewardAction = MultiModeAction
