// The slot bodies that ScanInviteDialogComposables and RelayScreenComposables wrap in their singleton lambdas, and the saved-checks reader PostpartumChecksSaver calls.
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

/** Body of a no-receiver text slot; [kind] picks the slot as ScanInviteDialogComposables numbers them. */
class ComposableBody(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            8 -> ScanInviteDialogComposables.titleContent(composer, changed)
            else -> ScanInviteDialogComposables.typeCodeContent(composer, changed)
        }
    }
}

/** Body of a button-row text slot; [kind] picks the slot as ScanInviteDialogComposables numbers them. */
class ComposableBodyB(private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            9 -> ScanInviteDialogComposables.continueContent(scope, composer, changed)
            10 -> ScanInviteDialogComposables.cancelContent(scope, composer, changed)
            11 -> ScanInviteDialogComposables.scanQrContent(scope, composer, changed)
            12 -> ScanInviteDialogComposables.safetyCircleContent(scope, composer, changed)
            else -> ScanInviteDialogComposables.giftCodeContent(scope, composer, changed)
        }
    }
}

/** Body of a no-receiver slot of RelayScreenComposables; [kind] picks the slot. */
class ComposableSingletonIndex(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            1 -> RelayScreenComposables.backIcon(composer, changed)
            2 -> RelayScreenComposables.batonKeepsGoing(composer, changed)
            else -> RelayScreenComposables.leaveRelayConfirm(composer, changed)
        }
    }
}

/** Body of a scoped slot of RelayScreenComposables (a button row, or a list item for kind 3); [kind] picks the slot. */
class SingleRowLambda(private val kind: Int) : (Any, Composer, Int) -> Unit {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> RelayScreenComposables.cancel(scope as RowScope, composer, changed)
            1 -> RelayScreenComposables.joinWithCode(scope as RowScope, composer, changed)
            2 -> RelayScreenComposables.passBaton(scope as RowScope, composer, changed)
            3 -> RelayScreenComposables.recentPasses(scope as LazyItemScope, composer, changed)
            4 -> RelayScreenComposables.leaveRelay(scope as RowScope, composer, changed)
            5 -> RelayScreenComposables.leave(scope as RowScope, composer, changed)
            else -> RelayScreenComposables.stay(scope as RowScope, composer, changed)
        }
    }
}

/** Body of a button-row slot of RelayScreenComposables; [kind] picks the slot. */
class ComposableLambdaIndex(private val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            28 -> RelayScreenComposables.getFaithPlan(scope, composer, changed)
            else -> RelayScreenComposables.create(scope, composer, changed)
        }
    }
}

/** Reads the saved postpartum checks (POSTPARTUM_CHECKS) in the shape the check screen sends a new one. */
object SettingsOption {
    @JvmStatic
    fun parseSavedChecks(encoded: String?): List<SettingsRequest> =
        (PostpartumSupportContent.parseScreeningEntries(encoded) as List<ScreeningEntry>)
            .map { SettingsRequest(it.date, it.role, it.phq9Answers, it.gad2Answers) }
}
