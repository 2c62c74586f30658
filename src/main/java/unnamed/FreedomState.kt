package unnamed

/**
 * The Freedom state as AppStore keeps it and RecoveryData.toJson/parseState write and read it:
 * the struggles being broken, the day's check-ins, logged urges, the trusted contact, the screen
 * flags, the daily reminder hour (0-23, or -1 for off), the accountability partner link and the
 * site-blocking settings.
 */
data class AppUiState @JvmOverloads constructor(
    @JvmField val struggles: List<FreedomEntry> = emptyList(),
    @JvmField val activeId: String = "",
    @JvmField val checkIns: List<CheckInEntry> = emptyList(),
    @JvmField val urges: List<Urge> = emptyList(),
    @JvmField val trusted: TrustedPerson? = null,
    @JvmField val lock: Boolean = false,
    @JvmField val home: Boolean = false,
    @JvmField val reminderHour: Int = 21,
    @JvmField val inviteDismissed: Boolean = false,
    @JvmField val partnerLink: PartnerLink? = null,
    @JvmField val settings: AppSettings = AppSettings(),
    /** The partner's shares as last seen (PartnerSync.applyPartnerSnapshot); not saved. */
    @JvmField val partnerSnapshot: PartnerSnapshot? = null,
) {
    companion object {
        /**
         * The copy the Java callers make: bit i of [defaults] set keeps state's i-th value (in
         * constructor order), a clear bit takes the value passed.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyMasked(
            state: AppUiState, struggles: List<FreedomEntry>?, activeId: String?, checkIns: List<CheckInEntry>?,
            urges: List<Urge>?, trusted: TrustedPerson?, lock: Boolean, home: Boolean, reminderHour: Int,
            inviteDismissed: Boolean, partnerLink: PartnerLink?, settings: AppSettings?, defaults: Int,
        ): AppUiState = AppUiState(
            if (defaults and 1 != 0) state.struggles else struggles!!,
            if (defaults and 2 != 0) state.activeId else activeId!!,
            if (defaults and 4 != 0) state.checkIns else checkIns!!,
            if (defaults and 8 != 0) state.urges else urges!!,
            if (defaults and 16 != 0) state.trusted else trusted,
            if (defaults and 32 != 0) state.lock else lock,
            if (defaults and 64 != 0) state.home else home,
            if (defaults and 128 != 0) state.reminderHour else reminderHour,
            if (defaults and 256 != 0) state.inviteDismissed else inviteDismissed,
            if (defaults and 512 != 0) state.partnerLink else partnerLink,
            if (defaults and 1024 != 0) state.settings else settings!!,
            state.partnerSnapshot,
        )
    }
}

/**
 * One struggle: its kind (with the user's own words for OTHER), nickname and reason, when it was
 * added, the start of the current free run, the earlier runs, the milestone days already awarded,
 * the focus text and the reading plan's day and last read date.
 */
data class FreedomEntry(
    @JvmField val id: String,
    @JvmField val kind: AvoidanceTopic,
    @JvmField val custom: String,
    @JvmField val nick: String,
    @JvmField val why: String,
    @JvmField val created: Long,
    @JvmField val start: Long,
    @JvmField val runs: List<Run>,
    @JvmField val awarded: Set<Int>,
    @JvmField val focus: String,
    @JvmField val planDay: Int,
    @JvmField val planLastRead: String,
)

/** A finished free run of a struggle, from start to end in epoch milliseconds. */
data class Run(@JvmField val start: Long, @JvmField val end: Long)

/** A daily check-in of one struggle: its kind code, the date key and the struggle's id. */
data class CheckInEntry(@JvmField val kind: Int, @JvmField val date: String, @JvmField val habitId: String)

/** A logged urge: when, for which struggle, how strong (0-5), the feelings tagged and the outcome code. */
data class Urge(
    @JvmField val time: Long,
    @JvmField val habitId: String,
    @JvmField val intensity: Int,
    @JvmField val tags: Set<UrgeTag>,
    @JvmField val outcome: Int,
)

/** The feelings an urge can be tagged with; the insights name the most frequent ones. */
enum class UrgeTag { TIRED, LONELY, STRESSED, ANGRY, BORED, DOWN, ANXIOUS, CELEBRATING }

/**
 * The link with an accountability partner: the pair's id, the invite code and the shared secret
 * the messages are keyed with, the name shown for the partner, the struggle shared, what is
 * shared (days free, check-ins) and told (a slip, protection switched off), the pairing time,
 * the time messages were last seen up to, and the check-ins still waiting to be sent.
 */
data class PartnerLink(
    @JvmField val pairId: String,
    @JvmField val inviteCode: String,
    @JvmField val secret: String,
    @JvmField val displayName: String,
    @JvmField val struggleKey: String,
    @JvmField val shareDays: Boolean,
    @JvmField val shareCheckIns: Boolean,
    @JvmField val tellOnSlip: Boolean,
    @JvmField val tellOnProtectionOff: Boolean,
    @JvmField val lastSeenAt: Long,
    @JvmField val pairedAt: Long,
    @JvmField val pending: Set<PartnerPending>,
)

/** What a message to the partner says; PartnerSync.messageFor gives the text by ordinal. */
enum class PartnerPending { ENCOURAGE, STRUGGLING, NUDGE, SLIPPED, PROTECTION_OFF }

/**
 * The site-blocking settings: master switch, the categories blocked, the user's own block and
 * allow lists, the upstream resolver, the waiting time before protection can be lowered, the
 * change waiting for it, the recent blocked lookups, how many were stopped in all, and whether
 * (and since when) the VPN was stopped from outside. The defaults are parseState's for a saved
 * block object that lacks the keys.
 */
data class AppSettings(
    @JvmField val enabled: Boolean = false,
    @JvmField val adult: Boolean = true,
    @JvmField val gambling: Boolean = false,
    @JvmField val safeSearch: Boolean = true,
    @JvmField val youtubeRestricted: Boolean = false,
    @JvmField val dohBlocked: Boolean = true,
    @JvmField val blockedSites: Set<String> = emptySet(),
    @JvmField val allowedSites: Set<String> = emptySet(),
    @JvmField val resolver: ResolverKind = ResolverKind.FAMILY,
    @JvmField val waitMinutes: Int = 10,
    @JvmField val pending: PendingChange? = null,
    @JvmField val blockLog: List<BlockLogEntry> = emptyList(),
    @JvmField val attemptsStopped: Long = 0L,
    @JvmField val vpnStopped: Boolean = false,
    @JvmField val stoppedAtMillis: Long = 0L,
) {
    companion object {
        /**
         * The copy the Java callers make: bit i of [defaults] set keeps settings' i-th value (in
         * constructor order), a clear bit takes the value passed.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyMasked(
            settings: AppSettings, enabled: Boolean, adult: Boolean, gambling: Boolean, safeSearch: Boolean,
            youtubeRestricted: Boolean, dohBlocked: Boolean, blockedSites: Set<String>?, allowedSites: Set<String>?,
            resolver: ResolverKind?, waitMinutes: Int, pending: PendingChange?, blockLog: List<BlockLogEntry>?,
            attemptsStopped: Long, vpnStopped: Boolean, stoppedAtMillis: Long, defaults: Int,
        ): AppSettings = AppSettings(
            if (defaults and 1 != 0) settings.enabled else enabled,
            if (defaults and 2 != 0) settings.adult else adult,
            if (defaults and 4 != 0) settings.gambling else gambling,
            if (defaults and 8 != 0) settings.safeSearch else safeSearch,
            if (defaults and 16 != 0) settings.youtubeRestricted else youtubeRestricted,
            if (defaults and 32 != 0) settings.dohBlocked else dohBlocked,
            if (defaults and 64 != 0) settings.blockedSites else blockedSites!!,
            if (defaults and 128 != 0) settings.allowedSites else allowedSites!!,
            if (defaults and 256 != 0) settings.resolver else resolver!!,
            if (defaults and 512 != 0) settings.waitMinutes else waitMinutes,
            if (defaults and 1024 != 0) settings.pending else pending,
            if (defaults and 2048 != 0) settings.blockLog else blockLog!!,
            if (defaults and 4096 != 0) settings.attemptsStopped else attemptsStopped,
            if (defaults and 8192 != 0) settings.vpnStopped else vpnStopped,
            if (defaults and 16384 != 0) settings.stoppedAtMillis else stoppedAtMillis,
        )
    }
}

/** A blocked lookup: the name asked for, why it was blocked and when. */
data class BlockLogEntry(@JvmField val name: String, @JvmField val category: BlockCategory, @JvmField val time: Long)

/**
 * Who answers the lookups that are not blocked, strictest first: a family filter that also
 * drops adult and malware sites, a plain public resolver, or the DNS servers of the network the
 * phone is on (an empty server list; DnsVpnService reads them from the connection).
 */
enum class ResolverKind(@JvmField val label: String, @JvmField val description: String, @JvmField val servers: List<String>) {
    FAMILY(
        "Family filter",
        "Cloudflare for Families: also stops adult and malware sites that are not on the lists here.",
        listOf("1.1.1.3", "1.0.0.3", "2606:4700:4700::1113", "2606:4700:4700::1003"),
    ),
    CLOUDFLARE(
        "Cloudflare",
        "Cloudflare's public resolver: fast, and blocks only what your settings here block.",
        listOf("1.1.1.1", "1.0.0.1", "2606:4700:4700::1111", "2606:4700:4700::1001"),
    ),
    NETWORK(
        "Your network",
        "The resolver of your Wi-Fi or mobile network, as without site blocking.",
        emptyList(),
    ),
}

/** A change to the site-blocking settings; one that lowers protection waits (see PendingChange). */
interface BlockAction

/** Switches site blocking on or off. */
data class MasterEdit(@JvmField val enabled: Boolean) : BlockAction

/** Adds a site to the user's own block list. */
data class AddBlockedSite(@JvmField val name: String) : BlockAction

/** Takes a site off the user's allowed list. */
data class RemoveAllowedEdit(@JvmField val name: String) : BlockAction

/** The answer to a settings request or confirmation; settings are what the store keeps after it. */
interface ActionResult {
    val settings: AppSettings
}

/** A request that was refused, with the reason shown to the user. */
data class ActionRejected(override val settings: AppSettings, @JvmField val message: String) : ActionResult

/** A request that lowers protection and now waits: change can be confirmed from its readyMs on. */
data class PendingStart(override val settings: AppSettings, @JvmField val change: PendingChange) : ActionResult
