package unnamed

// Names the site-blocking files (MultiCaseAction, ScreenReducer) use for the classes of
// FreedomState.kt.

/** The Freedom state that a settings confirmation runs on (MultiCaseAction). */
typealias BlockerState = AppUiState

/** The answer to a confirmation: refused with a message, or applied (MultiCaseAction). */
typealias ConfirmResult = ActionResult
typealias ConfirmRejected = ActionRejected
typealias ConfirmAccepted = AppliedSettings

val PendingChange.confirmableAt: Long get() = readyMs
val PendingChange.change: BlockAction get() = edit
val AddBlockedSite.host: String get() = name
val ContentFlag.enabled: Boolean get() = value
val AppSettings.delayMinutes: Int get() = waitMinutes
val AppSettings.choice: ResolverKind get() = resolver
fun ActionResult.settings(): AppSettings = settings

fun formatDuration(millis: Long): String = HostUtils.formatDuration(millis)

/** The settings as of now: a waiting change is dropped once its confirm window (expiresMs) is over. */
fun AppSettings.refreshed(now: Long): AppSettings {
    val waiting = pending
    return if (waiting != null && now > waiting.expiresMs) copy(pending = null) else this
}

fun AppSettings.forTime(now: Long): AppSettings = refreshed(now)

/** The settings with edit applied; ContentFlag's index is the one ScreenReducer reads. */
fun AppSettings.applyEdit(edit: BlockAction): AppSettings = when (edit) {
    is MasterEdit -> copy(enabled = edit.enabled)
    is ContentFlag -> when (StringFormats.toIndex(edit.flag)) {
        0 -> copy(adult = edit.value)
        1 -> copy(gambling = edit.value)
        4 -> copy(dohBlocked = edit.value)
        2 -> copy(safeSearch = edit.value)
        3 -> copy(youtubeRestricted = edit.value)
        else -> throw IllegalStateException("flag ${edit.flag}")
    }
    is AddBlockedSite -> copy(blockedSites = blockedSites + edit.name)
    is RemoveCustom -> copy(blockedSites = blockedSites - edit.name)
    is AddAllowedRequest -> copy(allowedSites = allowedSites + edit.name)
    is RemoveAllowedEdit -> copy(allowedSites = allowedSites - edit.name)
    is DelayMinutes -> copy(waitMinutes = edit.minutes)
    is Resolver -> copy(resolver = edit.choice)
    else -> throw IllegalStateException("edit $edit")
}

fun AppSettings.applyChange(edit: BlockAction): AppSettings = applyEdit(edit)
