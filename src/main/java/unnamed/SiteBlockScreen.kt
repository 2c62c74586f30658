// BlockAction and ActionResult are closed sets (FreedomState.kt) that cannot be sealed while Java classes implement them, so the whens over them name every kind without an else.
@file:Suppress("NO_ELSE_IN_WHEN")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.blocker.DnsVpnService
import java.text.DateFormat
import java.util.Date

/**
 * Site blocking, as a guided screen: a DNS filter on this phone. Turning something on
 * applies at once; turning something off waits before it can be confirmed.
 */
@Composable
fun FreedomSiteBlockScreen(onBack: () -> Unit) {
    // FreedomGate decides whether the content is shown and hands it the current AppUiState, so
    // everything below reads settings from that state rather than loading them itself.
    FreedomGate(onBack) { state ->
        SiteBlockContent(state = state, onBack = onBack)
    }
}

/**
 * Builds the whole screen from one AppUiState snapshot plus the live filter flag. Every change the
 * user makes goes through updateStatusMessage or ButtonActionHandler, which write to FreedomStore
 * and report back in the local status text. The screen redraws from the new settings that follow.
 */
@Composable
private fun SiteBlockContent(
    state: AppUiState,
    onBack: () -> Unit
) {
    // The Activity context is needed to start the VPN service, ask for VPN permission, stop the
    // filter and open system settings.
    val context = LocalContext.current
    val settings = state.settings
    // The filter service publishes whether it is actually running, and collecting it here
    // recomposes the screen whenever that flag flips, independently of the stored settings.
    val runtime by DnsVpnService.runningState.collectAsState()
    // One timestamp per composition is shared by every pending-change check below, so the Turn off
    // button, the waiting card and its countdown all judge readiness against the same moment.
    val now = rememberNow()

    // The status line uses plain remember, so it is lost when the screen is recreated. The two
    // input fields below use rememberSaveable and survive a configuration change.
    val status = remember { mutableStateOf("") }
    // The MutableState objects are kept, not just their values, because ButtonActionHandler
    // receives the state itself and can clear the field after a successful add.
    val siteInputState = rememberSaveable { mutableStateOf("") }
    val allowInputState = rememberSaveable { mutableStateOf("") }
    var siteInput by siteInputState
    var allowInput by allowInputState
    // Set only when the user declines the VPN permission dialog. It then stays true for as long as
    // this composition lives.
    var conflictNotice by remember { mutableStateOf(false) }
    // Switched on in settings but without a live filter counts as stopped.
    val readiness = if (!settings.enabled) {
        // Example: enabled true, service running, vpnStopped false gives RUNNING. Enabled true
        // with the service not running, or with vpnStopped set, gives STOPPED. Enabled false gives
        // OFF whatever the service reports.
        SiteBlockReadiness.OFF
    } else if (runtime && !settings.vpnStopped) {
        SiteBlockReadiness.RUNNING
    } else {
        SiteBlockReadiness.STOPPED
    }

    // The launcher must be registered during composition, not inside the click handler. The
    // permission dialog's result then arrives here: RESULT_OK starts the filter, and any other
    // result shows the notice instead of starting anything.
    val permissionLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                DnsVpnService.start(context)
            } else {
                conflictNotice = true
            }
        }

    // The outer column scrolls as a whole, so all the cards below share one scroll position.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BgDark)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FreedomTopBar("Site blocking", onBack)

        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            SaveFailedNotice()

            if (readiness == SiteBlockReadiness.UNAVAILABLE) {
                FCard { SBTitle("Not in this version") }
                // Returning from the inner Column lambda stops composing every card after this
                // one, leaving only the top bar, the save notice and this message.
                return@Column
            }

            Text(
                text = "Make the sites that pull you under harder to reach, on this phone. " +
                    "It's a safety net for a hard moment, not a lock.",
                color = TextSecondary,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )

            FCard {
                // The title and the note under it are chosen separately from the same readiness
                // value, so each state gets a matching headline and explanation.
                SBTitle(
                    when (readiness) {
                        SiteBlockReadiness.RUNNING -> "On and protecting"
                        SiteBlockReadiness.STOPPED -> "Turned on, but not running"
                        else -> "Off"
                    }
                )
                when (readiness) {
                    // With a zero count the wording changes, so the screen never shows a bare "0
                    // attempts".
                    SiteBlockReadiness.RUNNING ->
                        Text(
                            text = if (settings.attemptsStopped > 0) {
                                "${settings.attemptsStopped} attempts stopped so far."
                            } else {
                                "Nothing has needed stopping yet."
                            },
                            color = TextMuted,
                            fontSize = 13.sp
                        )

                    SiteBlockReadiness.STOPPED -> {
                        // vpnStopped separates a filter that Android shut down from one that is
                        // simply not running. Only the first gets the explanation about another
                        // VPN or a removed permission.
                        val note = if (settings.vpnStopped) {
                            val moment = settings.stoppedAtMillis
                            // A stored time of zero or less leaves out the " on <date>" part
                            // entirely. For example, stoppedAtMillis = 0 yields "Android stopped
                            // it, for example…" with no date.
                            val whenStopped = if (moment > 0) {
                                " on " + DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                                    .format(Date(moment))
                            } else {
                                ""
                            }
                            "Android stopped it$whenStopped, for example because another VPN app took over " +
                                "or the permission was removed. Turn it back on to protect this phone again."
                        } else {
                            "The filter has stopped and hasn't been brought back yet. Turn it back on to " +
                                "protect this phone again."
                        }
                        Text(note, color = TextPrimary, fontSize = 13.sp, lineHeight = 19.sp)
                    }

                    else ->
                        Text(
                            text = "Nothing is being blocked. Choose what to block below, then turn it on.",
                            color = TextMuted,
                            fontSize = 13.sp
                        )
                }
                // This warning is shown under the status text once the permission was refused. It
                // sits inside the same card as the turn-on button it relates to.
                if (conflictNotice) {
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = "Android needs your OK for the filter to work. Nothing was turned on.",
                        color = ThemeAccentDark,
                        fontSize = 12.sp,
                        lineHeight = 17.sp
                    )
                }
                Spacer(Modifier.height(10.dp))
                // Buttons by state: OFF shows only "Turn on", RUNNING shows only "Turn off", and
                // STOPPED shows both "Turn back on" and "Turn off". A stopped filter can therefore
                // be restarted or switched off for good.
                Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (readiness == SiteBlockReadiness.OFF || readiness == SiteBlockReadiness.STOPPED) {
                        // VpnService.prepare returns null when this app already holds VPN
                        // permission. The service is then started directly, and otherwise the
                        // system consent screen is launched through the launcher registered above.
                        SBAction(
                            label = if (readiness == SiteBlockReadiness.OFF) "Turn on" else "Turn back on",
                            onClick = {
                                val intent = VpnService.prepare(context)
                                if (intent == null) {
                                    DnsVpnService.start(context)
                                } else {
                                    permissionLauncher.launch(intent)
                                }
                            }
                        )
                    }
                    if (readiness == SiteBlockReadiness.RUNNING || readiness == SiteBlockReadiness.STOPPED) {
                        // Hidden while a turn-off is already waiting.
                        if (settings.asOf(now).pendingChange?.edit != MasterEdit(false)) {
                            // Turning off is not applied here. It is sent as a MasterEdit(false)
                            // request, whose outcome (applied, waiting or rejected) comes back
                            // through the status text.
                            SBAction(
                                label = "Turn off",
                                onClick = { updateStatusMessage(context, status, MasterEdit(false)) }
                            )
                        }
                    }
                }
            }

            // Only a change that asOf(now) still reports as pending gets the card. The card
            // disappears as soon as the settings no longer carry a pendingChange.
            val pending = settings.asOf(now).pendingChange
            if (pending != null) {
                FCard {
                    SBTitle("A change is waiting")
                    // Each kind of edit gets its own sentence. Because the when has no else,
                    // adding a new SiteBlockEdit kind needs a branch here too.
                    Text(
                        text = when (val edit = pending.edit) {
                            is MasterEdit -> if (edit.enabled) "Turn site blocking on" else "Turn site blocking off"
                            is ContentFlag -> "Turn " +
                                when (edit.kind) {
                                    FreedomFeature.ADULT_SITES -> "Adult sites"
                                    FreedomFeature.GAMBLING_SITES -> "Gambling sites"
                                    FreedomFeature.SAFE_SEARCH -> "Safe search"
                                    FreedomFeature.RESTRICTED_YOUTUBE -> "Restricted YouTube"
                                    // The feature label is lowercased before it is spliced in. For
                                    // example, ContentFlag(SAFE_SEARCH, false) reads "Turn safe
                                    // search off" and RESTRICTED_YOUTUBE reads "Turn restricted
                                    // youtube on".
                                    FreedomFeature.CLOSE_LOOPHOLES -> "Close loopholes"
                                }.lowercase() + " " +
                                (if (edit.enabled) "on" else "off")
                            is AddBlockedSite -> "Block ${edit.site}"
                            is RemoveCustom -> "Stop blocking ${edit.site}"
                            is AddAllowedRequest -> "Always allow ${edit.site}"
                            is RemoveAllowedEdit -> "Stop allowing ${edit.site}"
                            is DelayMinutes -> "Change the waiting time to ${formatWaitMinutes(edit.minutes)}"
                            is Resolver -> "Use " + edit.choice.label + " to look up sites"
                        },
                        color = TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(Modifier.height(4.dp))
                    // A waiting change can only be confirmed between its ready and expiry times.
                    val ready = now >= pending.readyMs && now <= pending.expiresMs
                    // When ready, the countdown shows the time left until expiry. Before that, it
                    // shows the time left until readyMs. For example, with readyMs 10 minutes
                    // ahead, the text offers confirmation in the formatted 10 minutes.
                    Text(
                        text = if (ready) {
                            "Ready. Confirm within ${HostUtils.formatDuration(pending.expiresMs - now)} or it will be dropped."
                        } else {
                            "You asked for this on purpose, and the wait is there for the hard night. You can " +
                                "confirm in ${HostUtils.formatDuration(pending.readyMs - now)}."
                        },
                        color = TextMuted,
                        fontSize = 13.sp,
                        lineHeight = 19.sp
                    )
                    Spacer(Modifier.height(10.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                        // Confirm is clickable only inside the ready window computed above. Cancel
                        // is always clickable, so a waiting change can be dropped at any moment.
                        SBAction(
                            label = "Confirm",
                            onClick = { confirmPendingChange(context, status) },
                            enabled = ready
                        )
                        SBAction(label = "Cancel it", onClick = { cancelPendingChange(status) })
                    }
                }
            }

            // A blank status hides the line. An immediately applied edit sets the status to "",
            // which clears any earlier message.
            if (status.value.isNotBlank()) {
                Text(status.value, color = PurpleText, fontSize = 13.sp, lineHeight = 19.sp)
            }

            FCard {
                SBTitle("What to block")
                // Each switch shows the stored value, not a local one. Flipping it only sends a
                // ContentFlag request, and the switch moves once the store's settings change, or
                // stays put if the change is waiting or refused.
                SBSwitchRow(
                    title = "Adult sites",
                    description = "A built-in list of well-known sites, plus names that are clearly adult. " +
                        "The resolver below catches many more.",
                    checked = settings.adultSites,
                    onCheckedChange = {
                        updateStatusMessage(context, status, ContentFlag(FreedomFeature.ADULT_SITES, it))
                    }
                )
                SBSwitchRow(
                    title = "Gambling sites",
                    description = "Sportsbooks, casinos, poker and slots.",
                    checked = settings.gamblingSites,
                    onCheckedChange = {
                        updateStatusMessage(context, status, ContentFlag(FreedomFeature.GAMBLING_SITES, it))
                    }
                )
                SBSwitchRow(
                    title = "Safe search",
                    description = "Google, Bing and DuckDuckGo return only filtered results.",
                    checked = settings.safeSearch,
                    onCheckedChange = {
                        updateStatusMessage(context, status, ContentFlag(FreedomFeature.SAFE_SEARCH, it))
                    }
                )
                SBSwitchRow(
                    title = "Restricted YouTube",
                    description = "Uses YouTube's own restricted mode.",
                    checked = settings.restrictedYouTube,
                    onCheckedChange = {
                        updateStatusMessage(context, status, ContentFlag(FreedomFeature.RESTRICTED_YOUTUBE, it))
                    }
                )
                SBSwitchRow(
                    title = "Close loopholes",
                    description = "Blocks the private-DNS addresses a browser could use to skip the filter.",
                    checked = settings.closeLoopholes,
                    onCheckedChange = {
                        updateStatusMessage(context, status, ContentFlag(FreedomFeature.CLOSE_LOOPHOLES, it))
                    }
                )
                // The wait shown here comes from the current settings. A pending change to the
                // waiting time is not reflected until it is confirmed.
                Text(
                    text = "Turning something on happens at once. Turning something off waits " +
                        formatWaitMinutes(settings.waitMinutes) + ".",
                    color = TextMuted,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                    modifier = Modifier.padding(top = 6.dp)
                )
            }

            FCard {
                SBTitle("Your own list")
                Text(
                    text = "Add any site you want gone, such as a forum, a video site or an app's web address. " +
                        "Blocking a site blocks everything under it.",
                    color = TextMuted,
                    fontSize = 12.sp,
                    lineHeight = 17.sp
                )
                Spacer(Modifier.height(8.dp))
                FreedomField(siteInput, { siteInput = it }, "Site to block", "example.com")
                Spacer(Modifier.height(8.dp))
                // The input is read as a site name (ButtonActionHandler 1), and a rejection comes
                // back as the status text. The field is cleared once the site is on the list.
                SBAction(
                    label = "Add",
                    onClick = { ButtonActionHandler(context, siteInputState, status, 1).invoke() }
                )
                // The list is sorted into a new list on every composition, so entries always
                // appear alphabetically regardless of the order in which they were stored.
                settings.ownList.sorted().forEach { item ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(item, color = TextPrimary, fontSize = 14.sp, modifier = Modifier.weight(1f))
                        // Removing a site from the own list goes through the same request path as
                        // every other edit, so it can start a wait rather than take effect at
                        // once.
                        SBAction(
                            label = "Remove",
                            onClick = { updateStatusMessage(context, status, RemoveCustom(item)) }
                        )
                    }
                }
            }

            FCard {
                SBTitle("Blocked by mistake?")
                Text(
                    text = "Lists are never perfect. Allow a site here and it always works, even if it's on a " +
                        "list. Because that weakens the filter, it waits like turning something off.",
                    color = TextMuted,
                    fontSize = 12.sp,
                    lineHeight = 17.sp
                )
                Spacer(Modifier.height(8.dp))
                FreedomField(allowInput, { allowInput = it }, "Site to allow", "example.com")
                Spacer(Modifier.height(8.dp))
                // The same handler as the Add button, with mode 0 instead of 1. The entered text
                // is treated as a site to allow, and any rejection comes back in the status line.
                SBAction(
                    label = "Allow",
                    onClick = { ButtonActionHandler(context, allowInputState, status, 0).invoke() }
                )
                // Allowed sites are also shown sorted. Removing one is requested as
                // RemoveAllowedEdit.
                settings.allowedList.sorted().forEach { item ->
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(item, color = TextPrimary, fontSize = 14.sp, modifier = Modifier.weight(1f))
                        SBAction(
                            label = "Remove",
                            onClick = { updateStatusMessage(context, status, RemoveAllowedEdit(item)) }
                        )
                    }
                }
            }

            FCard {
                SBTitle("Who looks up sites for you")
                Text(
                    text = "Your phone asks a resolver for a site's address. Whichever you choose sees the " +
                        "names your phone looks up, and nothing else.",
                    color = TextMuted,
                    fontSize = 12.sp,
                    lineHeight = 17.sp
                )
                Spacer(Modifier.height(8.dp))
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // One chip per ResolverKind entry, in declaration order. The chip equal to the
                    // stored resolver is marked as selected, and tapping any chip, including the
                    // selected one, sends a Resolver request.
                    ResolverKind.entries.forEach { kind ->
                        ChoiceChip(kind.label, settings.resolver == kind) {
                            updateStatusMessage(context, status, Resolver(kind))
                        }
                    }
                }
                // The description follows the stored resolver, not the chip last tapped. A waiting
                // resolver change leaves the old description in place.
                Text(
                    text = settings.resolver.description,
                    color = TextSecondary,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }

            FCard {
                SBTitle("Waiting time")
                Text(
                    text = "How long you wait before turning protection down. A longer wait gives a hard moment " +
                        "time to pass. You can make it longer at any time, but shortening it waits too.",
                    color = TextMuted,
                    fontSize = 12.sp,
                    lineHeight = 17.sp
                )
                Spacer(Modifier.height(8.dp))
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each offered interval becomes a chip labelled by formatWaitMinutes. The
                    // selected chip is the one equal to the stored waitMinutes, so a stored value
                    // outside INTERVALS_MINUTES leaves no chip selected.
                    HostUtils.INTERVALS_MINUTES.forEach { minutes ->
                        ChoiceChip(formatWaitMinutes(minutes), settings.waitMinutes == minutes) {
                            updateStatusMessage(context, status, DelayMinutes(minutes))
                        }
                    }
                }
            }

            // The whole card, including its Clear button, is only composed when there is at least
            // one log entry.
            if (settings.blockLog.isNotEmpty()) {
                FCard {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            SBTitle("Recently stopped")
                        }
                        // Clearing the log calls clearBlockLog directly, outside
                        // updateStatusMessage, so it neither waits nor writes to the status line.
                        SBAction(label = "Clear", onClick = { clearBlockLog() })
                    }
                    // Entries are listed in the order stored in settings.blockLog, with no sorting
                    // here.
                    settings.blockLog.forEach { entry ->
                        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
                            Text(
                                text = entry.label,
                                color = TextPrimary,
                                fontSize = 13.sp,
                                modifier = Modifier.weight(1f)
                            )
                            // The kind label and the time are joined by a middle dot. The time
                            // uses a short time-only format, so two entries from different days
                            // that share a clock time look the same.
                            Text(
                                text = when (entry.kind) {
                                    BlockKind.CUSTOM -> "Your list"
                                    BlockKind.ADULT -> "Adult site"
                                    BlockKind.GAMBLING -> "Gambling site"
                                    BlockKind.BYPASS -> "Loophole"
                                } + " \u00b7 " + DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(entry.timeMillis)),
                                color = TextMuted,
                                fontSize = 12.sp
                            )
                        }
                    }
                    Text(
                        text = "Only on this phone, and only the last 20.",
                        color = TextMuted,
                        fontSize = 12.sp,
                        modifier = Modifier.padding(top = 6.dp)
                    )
                }
            }

            // Checked on every composition. The card only appears while the phone's Private DNS is
            // in hostname mode, according to SiteBlockLocks.
            if (SiteBlockLocks.isPrivateDnsHostnameMode(context)) {
                FCard {
                    SBTitle("Private DNS can skip this")
                    Text(
                        text = "Your phone's Private DNS is set to a specific provider, which sends lookups around the " +
                            "filter. Set it to Off or Automatic.",
                        color = TextPrimary,
                        fontSize = 13.sp,
                        lineHeight = 19.sp
                    )
                    Spacer(Modifier.height(8.dp))
                    SBAction(
                        label = "Open network settings",
                        onClick = { context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS)) }
                    )
                }
            }

            FCard {
                SBTitle("What this can and can't do")
                SBBullet(
                    "It works by name. When an app looks up a blocked site, it's told there's no such site. " +
                        "It never reads or stores what you browse, and nothing leaves your phone except the " +
                        "lookups, which go to the resolver you chose."
                )
                SBBullet(
                    "It can be bypassed. Anyone who really wants to can turn off the VPN in Android settings, " +
                        "use another VPN, turn on Private DNS for one provider, or use an app that does its own " +
                        "lookups. The wait only slows you down inside Brightway."
                )
                // A missing partner and a partner with enabled false both take the second wording,
                // because only an explicit true matches.
                SBBullet(
                    if (state.partner?.enabled == true) {
                        "If Android stops the filter, your accountability partner is told that protection went off."
                    } else {
                        "If you have an accountability partner, you can have them told when protection goes " +
                            "off. Switch it on in their settings."
                    }
                )
                SBBullet(
                    "Don't turn on Android's \"Block connections without VPN\" for this one. The filter only " +
                        "handles lookups, and that setting would cut off your internet."
                )
                SBBullet(
                    "It's only as good as its lists. A new site can slip through. Add it to your own list, and " +
                        "keep your reasons close."
                )
            }

            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Title text followed by a fixed 8 dp gap. The gap is emitted into whatever layout calls it, so it
 * stacks with that layout's own spacing.
 */
@Composable
private fun SBTitle(text: String) {
    Text(text, color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    Spacer(Modifier.height(8.dp))
}

@Composable
private fun SBBullet(text: String) {
    // The bullet sits in a fixed 14 dp column, so wrapped lines of the text stay aligned with the
    // first line.
    Row(Modifier.padding(vertical = 3.dp)) {
        Text("\u2022", modifier = Modifier.width(14.dp), color = PurpleText, fontSize = 14.sp)
        Text(text, color = TextSecondary, fontSize = 13.sp, lineHeight = 19.sp)
    }
}

/**
 * A small tappable label used for every action button on this screen. Disabled buttons keep their
 * place but fade and ignore taps.
 */
@Composable
private fun SBAction(
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The order of the modifiers matters: clipping before the background and the click area keeps
    // both inside the rounded corners, and padding last places the text inset from the edge of the
    // tap target.
    Box(
        Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(Accent.copy(alpha = if (enabled) 0.14f else 0.05f))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 7.dp)
    ) {
        Text(
            label,
            color = if (enabled) PurpleText else TextMuted,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * A switch row where the title and description take all the spare width. The Switch reports the
 * requested new value to onCheckedChange and does not hold any state of its own.
 */
@Composable
private fun SBSwitchRow(
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(Modifier.weight(1f)) {
            Text(title, color = TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(description, color = TextMuted, fontSize = 12.sp, lineHeight = 16.sp)
        }
        Spacer(Modifier.width(12.dp))
        // The checked track colour is derived from Accent through accentTrack. The other switch
        // colours stay at the Material defaults.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(checkedTrackColor = accentTrack(Accent))
        )
    }
}

/** Requests [edit] through the store and reports the outcome in [status]. */
fun updateStatusMessage(
    context: Context,
    status: MutableState<String>,
    edit: SiteBlockEdit
) {
    // A single timestamp is used both for the request and for the countdown text, so the reported
    // wait matches the readyMs the store computed from that same moment.
    val now = System.currentTimeMillis()
    // The store applies settings.request inside its update, and the returned result is then
    // examined by its type to decide what the user is told.
    val result = FreedomStore.update { settings -> settings.request(edit, now) }
    val applied = result is AppliedSettings
    // Outcomes: an applied edit clears the message, a pending start reports how long until it can
    // be confirmed, and a rejection shows the store's own message. Any other result shows the
    // loading message.
    status.value =
        when (result) {
            is AppliedSettings -> ""
            is PendingStart -> "Started. You can confirm this in " +
                HostUtils.formatDuration(result.change.readyMs - now) +
                ", and you'll then have 30 minutes to do it."
            is ActionRejected -> result.message
            else -> "Still loading. Try again in a moment."
        }
    // A confirmed turn-off also stops the running filter.
    if (applied && edit is MasterEdit && !edit.enabled) {
        // Only an edit applied at once reaches this point. A turn-off that merely starts a wait
        // (PendingStart) leaves the filter running here.
        SiteBlockLocks.stopFilter(context)
    }
}

/**
 * Minutes under 60 are shown as minutes. Otherwise whole hours come from integer division: 45
 * gives "45 min", 120 gives "2 h" and 90 gives "1 h".
 */
fun formatWaitMinutes(minutes: Int): String =
    when {
        minutes < 60 -> "$minutes min"
        else -> "${minutes / 60} h"
    }
