// Names the site-blocking screen (SiteBlockScreen) uses for the blocker's state, edits, store and service.
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.alvalio.app.blocker.DnsVpnService

/** Where site blocking stands: switched off, running, switched on but not running, or not offered. */
enum class SiteBlockReadiness { OFF, RUNNING, STOPPED, UNAVAILABLE }

/** What a ContentFlag switches, in the order of its flag (1 to 5, see ContentFlag.toString). */
enum class FreedomFeature { ADULT_SITES, GAMBLING_SITES, SAFE_SEARCH, RESTRICTED_YOUTUBE, CLOSE_LOOPHOLES }

fun ContentFlag(kind: FreedomFeature, enabled: Boolean): ContentFlag = ContentFlag(kind.ordinal + 1, enabled)
val ContentFlag.kind: FreedomFeature get() = FreedomFeature.entries[StringFormats.toIndex(flag)]

/** Why a lookup was blocked, as the screen names BlockCategory's values (in the same order). */
enum class BlockKind { CUSTOM, ADULT, GAMBLING, BYPASS }

val BlockLogEntry.kind: BlockKind get() = BlockKind.entries[category.ordinal]
val BlockLogEntry.label: String get() = name
val BlockLogEntry.timeMillis: Long get() = time

val AddBlockedSite.site: String get() = name
val RemoveCustom.site: String get() = name
val AddAllowedRequest.site: String get() = name
val RemoveAllowedEdit.site: String get() = name

val AppSettings.pendingChange: PendingChange? get() = pending
fun AppSettings.asOf(now: Long): AppSettings = refreshed(now)
val AppSettings.adultSites: Boolean get() = adult
val AppSettings.gamblingSites: Boolean get() = gambling
val AppSettings.restrictedYouTube: Boolean get() = youtubeRestricted
val AppSettings.closeLoopholes: Boolean get() = dohBlocked
val AppSettings.ownList: Set<String> get() = blockedSites
val AppSettings.allowedList: Set<String> get() = allowedSites

/** The accountability partner link; enabled when the partner is told that protection went off. */
val AppUiState.partner: PartnerLink? get() = partnerLink
val PartnerLink.enabled: Boolean get() = tellOnProtectionOff

val ThemeAccentDark: Color get() = AppColors.accentDark

/** The Freedom store as the site-blocking screen asks it: the request's answer, or null while nothing is loaded. */
object FreedomStore {
    fun update(request: (AppUiState) -> Any?): ActionResult? = AppStore.dispatch(request) as ActionResult?
}

/** Checks edit against the state at now and applies it or makes it wait (ScreenReducer kind 1). */
fun AppUiState.request(edit: BlockAction, now: Long): Any? = ScreenReducer(edit, now, 1).invoke(this)

/** Site blocking switched on and the filter brought up (the consent result's action, SettingToggle kind 3). */
fun DnsVpnService.Companion.start(context: Context) {
    AppStore.dispatch(UiLambdaSwitch(3))
    SiteBlockWatchdog.startVpnService(context)
    SiteBlockWatchdog.scheduleWatchdog(context)
}

/** The blocker's controls the screen calls: the watchdog's, under the screen's name. */
typealias SiteBlockLocks = SiteBlockWatchdog

fun SiteBlockWatchdog.stopFilter(context: Context) = stopVpnService(context)

/** Confirms the waiting change (SettingsAction2 kind 3: the answer's message goes to status). */
fun confirmPendingChange(context: Context, status: MutableState<String>) {
    SettingsAction2(context, status, 3).invoke()
}

/** Drops the waiting change, so nothing is lowered, and clears the status message. */
fun cancelPendingChange(status: MutableState<String>) {
    AppStore.update { it.copy(settings = it.settings.copy(pending = null)) }
    status.value = ""
}

/** Empties the list of recently blocked lookups. */
fun clearBlockLog() {
    AppStore.update { it.copy(settings = it.settings.copy(blockLog = emptyList())) }
}

/** The screen's status request under the class name its other callers use (SettingToggle, SettingsAction2, ButtonActionHandler). */
object SiteBlockScreen {
    @JvmStatic
    fun updateStatusMessage(context: Context, status: MutableState<String>, edit: SiteBlockEdit) =
        unnamed.updateStatusMessage(context, status, edit)
}
