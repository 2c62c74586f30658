/*
 * Renders the accountability-partner screen in Compose. FreedomPartnerScreen hands the loaded
 * state to PartnerGateContent, which shows the setup flow when the state has no partnerLink and
 * the linked page when it has one. Setup keeps a display name, an optional struggle key and four
 * sharing switches in saveable state, turns them into a PartnerLink through buildPartnerState, and
 * passes that link to PartnerService to create an invite or to join with a code. The linked page
 * observes the pair by its pairId, finds the partner among the pair's members, and sends messages
 * or changes settings through PartnerService calls launched in a scope tied to the composition.
 * Both pages share the privacy cards, toggle rows and struggle picker, and each sharing switch is
 * disabled while the chosen struggle key is blank.
 */
@file:JvmName("PartnerScreenKt")

package unnamed

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import java.util.Locale

// Builds the local partner settings; sharing is only kept on when a struggle is chosen.
internal fun buildPartnerState(
    canShare: Boolean,
    displayName: MutableState<String>, struggleKey: MutableState<String>,
    shareDays: MutableState<Boolean>, shareCheckIns: MutableState<Boolean>,
    tellOnSlip: MutableState<Boolean>, tellOnProtectionOff: MutableState<Boolean>,
): PartnerLink {
    // The name is trimmed first, and a blank or whitespace-only entry falls back to "Your
    // partner". The result is then cut to 40 characters, so "  Sam  " becomes "Sam".
    val name = displayName.value.trim().ifBlank { "Your partner" }.take(40)
    // Each of the four sharing flags is ANDed with canShare, so a blank struggle key sends all of
    // them as false even when a switch was left on: shareDays true with canShare false gives
    // false. The leading three strings, the two longs and the set are always passed as empty
    // strings, zeros and an empty set, whatever the form holds.
    return PartnerLink(
        "", "", "", name, struggleKey.value,
        canShare && shareDays.value, canShare && shareCheckIns.value,
        canShare && tellOnSlip.value, canShare && tellOnProtectionOff.value,
        0L, 0L, emptySet(),
    )
}

/**
 * This is the public entry point. FreedomGate receives onBack and a content lambda, and the state
 * that lambda is given is forwarded with app and onBack to PartnerGateContent.
 */
@Composable
fun FreedomPartnerScreen(app: AppState, onBack: () -> Unit) {
    FreedomGate(onBack) { state -> PartnerGateContent(app, state, onBack) }
}

/**
 * This card has no state or parameters. PartnerSetup shows it above the form, and whatIsSharedCard
 * exposes it under a public name.
 */
@Composable
private fun WhatIsShared() {
    FCard {
        PCardTitle("What is shared")
        PBullet("Only the things you choose to share.")
        PBullet("Never a craving's details, a partner's messages, your journal, your breathing sessions, your medications, or your notes.")
        PBullet("Never your email or real name.")
        PBullet("Only between you and them. Never given to anyone else, used for ads, tracked, or sold.")
    }
}

/**
 * This card has no state and is shown on both the setup page and the linked page. The closing
 * paragraph is a plain muted Text at a smaller size rather than a PBullet.
 */
@Composable
private fun WhatTheServerKeeps() {
    FCard {
        PCardTitle("What the server keeps")
        PBullet("A pair record for exactly two people and the scope you've chosen, nothing else.")
        PBullet("Nothing you sent is kept: messages are delivered or discarded, never stored.")
        Text(
            "Access is given individually, audited, and time-bound, and it lapses when you ask for it to end. It is not a standing right nor passed on, and no member of our staff can see the partnerships as a whole. See the privacy policy for who it can be given to at all.",
            color = TextMuted, fontSize = 11.sp, lineHeight = 16.sp,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * The bullet glyph sits in a fixed 14dp slot, so every bullet's text starts at the same offset.
 * The function is internal, so other files in the module can use it.
 */
@Composable
internal fun PBullet(text: String) {
    Row(Modifier.padding(vertical = 3.dp)) {
        Text("\u2022", Modifier.width(14.dp), color = PurpleText, fontSize = 14.sp)
        Text(text, color = TextSecondary, fontSize = 13.sp, lineHeight = 19.sp)
    }
}

/**
 * The text column takes weight 1f, so the switch keeps its natural width at the right edge. When
 * enabled is false the label is muted and the switch shows as off, because checked is ANDed with
 * enabled. The caller's stored value is not changed, so it shows again once enabled turns true.
 */
@Composable
private fun ToggleRow(
    label: String, detail: String, checked: Boolean, enabled: Boolean = true, onChange: (Boolean) -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                label, color = if (enabled) TextPrimary else TextMuted,
                fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
            )
            Text(detail, color = TextMuted, fontSize = 12.sp, lineHeight = 16.sp)
        }
        Spacer(Modifier.width(12.dp))
        Switch(
            checked = checked && enabled, onCheckedChange = onChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(checkedTrackColor = accentTrack(Accent)),
        )
    }
}

// Chooses which struggle's numbers are shared; hidden when there are no struggles.
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun StrugglePicker(state: AppUiState, selected: String, onChange: (String) -> Unit) {
    // The picker returns before drawing anything when there are no struggles, so callers may call
    // it without checking. PartnerHome does this, while PartnerSetup only calls it when the list
    // is not empty.
    if (state.struggles.isEmpty()) return
    Text(
        "Share numbers from", Modifier.padding(top = 8.dp, bottom = 6.dp),
        color = TextMuted, fontSize = 12.sp,
    )
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for (struggle in state.struggles) {
            // Only the first character of struggleLabel's result is upper-cased, using
            // Locale.ROOT, so the result does not depend on the device language; "abc" becomes
            // "Abc".
            val label = struggleLabel(struggle).replaceFirstChar { it.uppercase(Locale.ROOT) }
            // A chip shows as selected when its id equals the selected key. Tapping it passes the
            // id to onChange, and the caller stores it.
            ChoiceChip(label, struggle.id == selected, onClick = { onChange(struggle.id) })
        }
        // An empty key means the user only supports and shares nothing.
        ChoiceChip("Nothing, I only support", selected.isBlank(), onClick = { onChange("") })
    }
}

/**
 * This is the setup page for a user with no partner link. It has two modes, held in joining:
 * creating an invite, or entering a code received from someone else. Both modes build the same
 * PartnerLink from the current form values, and both clear setupError before their service call
 * and set it again on failure.
 */
@Composable
private fun PartnerSetup(app: AppState, state: AppUiState, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // The form fields use rememberSaveable, so typed values survive configuration changes. The
    // name field starts from app.displayName.
    val displayName = rememberSaveable { mutableStateOf(app.displayName) }
    // The struggle key defaults to the first struggle's id, or to the empty key when there are
    // none. The empty key disables every sharing switch and makes the user a supporter.
    val struggle = rememberSaveable { mutableStateOf(state.struggles.firstOrNull()?.id ?: "") }
    // All four sharing switches start off, so nothing is shared until the user turns one on.
    val shareDays = rememberSaveable { mutableStateOf(false) }
    val shareCheckIns = rememberSaveable { mutableStateOf(false) }
    val tellOnSlip = rememberSaveable { mutableStateOf(false) }
    val tellOnProtectionOff = rememberSaveable { mutableStateOf(false) }
    // A pairing code handed over by a deep link is consumed once.
    val pendingCode = remember {
        // Only a pending link whose kind is "PAIR" is taken. Its code is read and the shared
        // pendingLink is set to null in the same step, so it is not reused. A link of any other
        // kind is left in place. After a configuration change pendingCode is recomputed as null,
        // but joining and code are saveable and keep the values it set.
        pendingLink?.takeIf { it.kind == "PAIR" }?.code?.also { pendingLink = null }
    }
    // When a code arrives through a deep link, the page opens directly in join mode with that code
    // already filled in.
    val joining = rememberSaveable { mutableStateOf(pendingCode != null) }
    val code = rememberSaveable { mutableStateOf(pendingCode ?: "") }
    // working and setupError use plain remember, so they reset after a configuration change.
    // working disables the buttons while a request is in flight.
    val working = remember { mutableStateOf(false) }
    val setupError = remember { mutableStateOf("") }
    // canShare is recomputed on every recomposition from the chosen struggle. Picking the
    // supporter chip disables the switches at once.
    val canShare = struggle.value.isNotBlank()

    Column(
        Modifier.fillMaxSize().background(BgDark).verticalScroll(rememberScrollState()),
    ) {
        FreedomTopBar("Accountability partner", onBack)
        Column(
            Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(
                "Two people who look out for each other. It's your choice, it's private between the two of you, " +
                    "and you decide exactly what is shared.",
                color = TextSecondary, fontSize = 14.sp, lineHeight = 20.sp,
            )
            WhatIsShared()
            FCard {
                PCardTitle("How you'll appear")
                FreedomField(
                    displayName.value, { displayName.value = it },
                    "Name your partner sees", "A first name or nickname",
                )
                // With no struggles, the picker is replaced by a supporter explanation and the
                // struggle key stays empty. buildPartnerState then sends every sharing flag as
                // false.
                if (state.struggles.isEmpty()) Text(
                    "You haven't set up Freedom, so you'll be a supporter: you can send and receive kind words, and " +
                        "nothing about you is shared. You can change that later.",
                    Modifier.padding(top = 8.dp),
                    color = TextMuted, fontSize = 12.sp, lineHeight = 17.sp,
                ) else StrugglePicker(state, struggle.value) { struggle.value = it }
            }
            // Supporters, meaning users with no struggles, do not see the sharing card at all.
            if (state.struggles.isNotEmpty()) {
                FCard {
                    PCardTitle("What to share (all off until you switch them on)")
                    // Each switch writes only its own saved flag. The flag is still kept while
                    // canShare is false, but buildPartnerState drops it when the link is built.
                    ToggleRow("Days free", "They see how many days you've been free.", shareDays.value, canShare) {
                        shareDays.value = it
                    }
                    ToggleRow("Check-ins", "They see the date of your last check-in.", shareCheckIns.value, canShare) {
                        shareCheckIns.value = it
                    }
                    ToggleRow(
                        "Tell them when I slip", "Sends a kind, short message the moment you record a slip.",
                        tellOnSlip.value, canShare,
                    ) { tellOnSlip.value = it }
                    ToggleRow(
                        "Tell them if protection is switched off",
                        "Sends a message if the protection on this phone is turned off.",
                        tellOnProtectionOff.value, canShare,
                    ) { tellOnProtectionOff.value = it }
                }
            }
            WhatTheServerKeeps()
            // The error line shows only while setupError is not blank. Every action clears it
            // before it starts.
            if (setupError.value.isNotBlank()) Text(
                setupError.value, color = Warning, fontSize = 13.sp, lineHeight = 18.sp,
            )
            if (!joining.value) {
                // The invite button is disabled while a request runs and while the name field is
                // blank, even though buildPartnerState could fall back to a default name.
                Button(
                    onClick = {
                        scope.launch {
                            // working is set before the service call and cleared after it in the
                            // same coroutine. The button therefore stays disabled and shows the
                            // waiting text for as long as the call lasts.
                            working.value = true
                            setupError.value = ""
                            // runCatching turns any exception from createInvite into the fixed
                            // error text. On success, this block changes no state apart from
                            // clearing working.
                            runCatching {
                                PartnerService.createInvite(
                                    buildPartnerState(
                                        canShare, displayName, struggle,
                                        shareDays, shareCheckIns, tellOnSlip, tellOnProtectionOff,
                                    ),
                                )
                            }.onFailure {
                                setupError.value = "Couldn't create the invite, try again in a moment."
                            }
                            working.value = false
                        }
                    },
                    modifier = Modifier.fillMaxWidth().height(54.dp),
                    enabled = !working.value && displayName.value.isNotBlank(),
                    shape = RoundedCornerShape(27.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = accentFill(Accent)),
                ) {
                    Text(
                        if (working.value) "One moment\u2026" else "Invite a partner",
                        color = PremiumText, fontWeight = FontWeight.Bold,
                    )
                }
                // Switching to join mode keeps every form value and only clears the error.
                OutlinedButton(
                    onClick = {
                        joining.value = true
                        setupError.value = ""
                    },
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    enabled = !working.value,
                    shape = RoundedCornerShape(25.dp),
                ) { Text("I have a code") }
            } else {
                FCard {
                    PCardTitle("Enter the code your partner gave you")
                    FreedomField(code.value, { code.value = it }, "Code", "PAIR-ABC2345678-\u2026")
                    // A scanned QR result replaces the typed code and clears any earlier error.
                    ScanQrButton({ scanned ->
                        code.value = scanned
                        setupError.value = ""
                    })
                    Spacer(Modifier.height(10.dp))
                    // Joining is allowed only when no request is running, the code has at least 8
                    // characters and the name is not blank. The length is checked before trimming,
                    // so "  abc   " (8 characters) passes here and is sent as "abc".
                    val canJoin = !working.value && code.value.length >= 8 && displayName.value.isNotBlank()
                    Button(
                        onClick = {
                            scope.launch {
                                working.value = true
                                setupError.value = ""
                                runCatching {
                                    // join receives the trimmed code and the same PartnerLink that
                                    // an invite would build. A failure shows a fixed message with
                                    // no detail from the exception.
                                    PartnerService.join(
                                        code.value.trim(),
                                        buildPartnerState(
                                            canShare, displayName, struggle,
                                            shareDays, shareCheckIns, tellOnSlip, tellOnProtectionOff,
                                        ),
                                    )
                                }.onFailure {
                                    setupError.value = "Couldn't complete the partnership."
                                }
                                working.value = false
                            }
                        },
                        modifier = Modifier.fillMaxWidth().height(50.dp),
                        enabled = canJoin,
                        shape = RoundedCornerShape(25.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = accentFill(Accent)),
                    ) {
                        Text(
                            if (working.value) "Joining\u2026" else "Join",
                            color = PremiumText, fontWeight = FontWeight.Bold,
                        )
                    }
                    // Back returns to invite mode without clearing the typed code, so reopening
                    // join mode shows the same code again.
                    TextButton(onClick = {
                        joining.value = false
                        setupError.value = ""
                    }) { Text("Back") }
                }
            }
            Spacer(Modifier.height(8.dp))
            PrivacyFooter()
            Spacer(Modifier.height(32.dp))
        }
    }
}

/**
 * This is the linked page for an existing PartnerLink. It collects the pair view for link.pairId
 * and shows one of three bodies: an ended card, a loading spinner, or the live page. The live page
 * shows either a waiting-for-partner card or the partner's progress together with the messaging
 * cards. The settings card sends each edit straight to PartnerService.updateLink and reads its
 * values back from link, not from local state.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PartnerHome(state: AppUiState, link: PartnerLink, onBack: () -> Unit) {
    val context = LocalContext.current
    val faith = LocalFaithSettings.current.isFaithOn()
    val scope = rememberCoroutineScope()
    // now is the single time reference for every duration and relative time on this page.
    val now = rememberNow()
    val myUid = PartnerService.myUid()
    // The observation is keyed on pairId, so a new pair id starts a new collection, while
    // recompositions with the same id reuse the existing one. Until the first emission, the view
    // is a default PartnerView.
    val view = remember(link.pairId) { PartnerService.observe(link.pairId) }.collectAsState(PartnerView())
    // status holds the result text of the last send, check-in, support request or end attempt. All
    // of them share this one line.
    val status = remember { mutableStateOf("") }
    val draft = rememberSaveable { mutableStateOf("") }
    val confirmEnd = remember { mutableStateOf(false) }
    val ending = remember { mutableStateOf(false) }
    // latest is the newest createdAt among the messages, or 0 when there are none. The effect
    // restarts only when that value changes, so markSeen runs once per newer message time,
    // including once with 0 before any message arrives.
    val latest = view.value.messages.maxOfOrNull { it.createdAt } ?: 0L
    LaunchedEffect(latest) { PartnerService.markSeen(latest) }
    val pair = view.value.pair
    // The partner is the first member uid that differs from myUid. With a one-member pair or a
    // missing pair, partnerUid is null, and so is partner.
    val partnerUid = pair?.memberUids?.firstOrNull { it != myUid }
    val partner = partnerUid?.let { view.value.members[it] }
    // A missing member or a blank name falls back to "Your partner". The same name is used below
    // in card titles, the support text and message labels.
    val partnerName = partner?.displayName?.takeIf { !it.isBlank() } ?: "Your partner"
    // The invite is still open while only one member is in the pair.
    val waiting = pair != null && pair.memberUids.size < 2

    Column(
        Modifier.fillMaxSize().background(BgDark).verticalScroll(rememberScrollState()),
    ) {
        FreedomTopBar("Accountability partner", onBack)
        Column(
            Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val current = view.value
            // Requiring loaded keeps a view with no pair from being shown as ended before loading
            // has finished. An unloaded view falls through to the spinner instead.
            if (current.loaded && current.pair == null) {
                FCard {
                    PCardTitle("This partnership has ended")
                    Text(
                        "Your partner ended it, or it's no longer available. Nothing of yours is still shared.",
                        color = TextSecondary, fontSize = 13.sp, lineHeight = 19.sp,
                    )
                    Spacer(Modifier.height(8.dp))
                    // Close calls clearEnded in a coroutine. This page sets no state of its own
                    // afterwards.
                    Button(
                        onClick = { scope.launch { PartnerService.clearEnded() } },
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = accentFill(Accent)),
                    ) { Text("Close") }
                }
            } else if (!view.value.loaded) {
                Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = PurpleText)
                }
            } else {
                // While the invite is open, the partner card is replaced by the invite code. The
                // encourage and support cards are hidden by their own !waiting checks.
                if (waiting) {
                    FCard {
                        PCardTitle("Waiting for your partner to join")
                        Text(
                            "Send them this code. It works once, for one person.",
                            color = TextMuted, fontSize = 12.sp,
                        )
                        // With a blank inviteCode, the waiting card shows only the explanation
                        // text, with no code, share button or QR code.
                        if (link.inviteCode.isNotBlank()) {
                            Text(
                                link.inviteCode,
                                Modifier.fillMaxWidth().padding(vertical = 12.dp),
                                color = TextPrimary, fontSize = 26.sp, fontWeight = FontWeight.Bold,
                                letterSpacing = 2.sp, textAlign = TextAlign.Center,
                            )
                            // Share sends the code as plain text through the system chooser, with
                            // no chooser title.
                            Button(
                                onClick = {
                                    val send = Intent(Intent.ACTION_SEND)
                                        .setType("text/plain")
                                        .putExtra(Intent.EXTRA_TEXT, link.inviteCode)
                                    context.startActivity(Intent.createChooser(send, null))
                                },
                                modifier = Modifier.fillMaxWidth().height(48.dp),
                                shape = RoundedCornerShape(24.dp),
                                colors = ButtonDefaults.buttonColors(containerColor = accentFill(Accent)),
                            ) { Text("Share code") }
                            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                                ShowQrButton(link.inviteCode, "Show QR code to scan")
                            }
                        }
                    }
                } else {
                    FCard {
                        Text(partnerName, color = TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
                        Spacer(Modifier.height(6.dp))
                        val streakStart = partner?.streakStart
                        val lastCheckIn = partner?.lastCheckIn
                        // Both values come from the partner's member record and each is shown on
                        // its own. When both are null, the note further down is shown instead.
                        if (streakStart != null) {
                            // days is the number of whole elapsed days, rounded down, and a start
                            // time later than now is clamped to zero. A start 36 hours ago gives
                            // 129,600,000 / 86,400,000 = 1. days only drives the "just starting"
                            // note; the headline uses durationParts on the same clamped span.
                            val days = ((now - streakStart).coerceAtLeast(0L) / 86_400_000L).toInt()
                            val (amount, unit) = durationParts((now - streakStart).coerceAtLeast(0L))
                            Text(
                                "$amount $unit", color = FreedomAccent.readable(), fontSize = 22.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            if (days == 0) Text(
                                "Just starting again. Encouragement matters most now.",
                                color = TextMuted, fontSize = 12.sp,
                            )
                        }
                        if (lastCheckIn != null) {
                            // When formatCheckIn returns null, the line is left out here. The
                            // preview below falls back to the raw string instead.
                            val formatted = formatCheckIn(lastCheckIn, deviceZone())
                            if (formatted != null) Text(
                                "Last check-in: $formatted", Modifier.padding(top = 4.dp),
                                color = TextSecondary, fontSize = 13.sp,
                            )
                        }
                        if (streakStart == null && lastCheckIn == null) Text(
                            "$partnerName hasn't chosen to share any progress. You can still encourage them.",
                            color = TextMuted, fontSize = 13.sp, lineHeight = 18.sp,
                        )
                        // The "Updated" line is hidden unless updatedAt is above 0.
                        partner?.takeIf { it.updatedAt > 0L }?.let {
                            Text(
                                "Updated " + relativeTime(it.updatedAt, now), Modifier.padding(top = 6.dp),
                                color = TextMuted, fontSize = 11.sp,
                            )
                        }
                    }
                }
                if (!waiting) {
                    FCard {
                        PCardTitle("Encourage $partnerName")
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // The faith setting read from LocalFaithSettings chooses which phrase
                            // set is offered.
                            val phrases = if (faith) Encouragements.faithPhrases else Encouragements.plainPhrases
                            for (phrase in phrases) {
                                // Chips are never shown as selected. Tapping one sends its phrase
                                // at once and writes the result into status.
                                ChoiceChip(phrase, false, onClick = {
                                    scope.launch {
                                        status.value = if (PartnerService.sendEncouragement(phrase)) "Sent."
                                        else "Couldn't send right now. Try again in a moment."
                                    }
                                })
                            }
                        }
                        Spacer(Modifier.height(10.dp))
                        OutlinedTextField(
                            draft.value, { draft.value = it }, Modifier.fillMaxWidth(),
                            label = { Text("Your own words") },
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedTextColor = TextPrimary, unfocusedTextColor = TextPrimary,
                                focusedBorderColor = Accent, unfocusedBorderColor = NeutralOverlay(0.15f),
                                focusedLabelColor = AccentLabel, unfocusedLabelColor = TextMuted,
                            ),
                        )
                        Row(
                            Modifier.fillMaxWidth().padding(top = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Send ignores a draft that is empty after trimming. It clears the
                            // draft only when the send succeeded, so text that failed to send
                            // stays for a retry.
                            PSmallAction("Send") {
                                val text = draft.value.trim()
                                if (text.isNotEmpty()) scope.launch {
                                    val sent = PartnerService.sendEncouragement(text)
                                    status.value = if (sent) "Sent." else "Couldn't send right now. Try again in a moment."
                                    if (sent) draft.value = ""
                                }
                            }
                            PSmallAction("Check in on them") {
                                scope.launch {
                                    // Check in passes the trimmed draft, which may be empty.
                                    // Unlike Send, it never clears the draft.
                                    status.value = if (PartnerService.checkIn(draft.value.trim())) "Sent."
                                    else "Couldn't send right now. Try again in a moment."
                                }
                            }
                        }
                    }
                }
                if (!waiting) {
                    FCard {
                        PCardTitle("If you need support")
                        Text(
                            "Tell $partnerName" + if (faith) " you're struggling, so they can pray for you or call."
                            else " you're struggling, so they can be there for you or call.",
                            color = TextMuted, fontSize = 12.sp, lineHeight = 17.sp,
                        )
                        Spacer(Modifier.height(8.dp))
                        Button(
                            onClick = {
                                scope.launch {
                                    // The support request carries the faith flag and the trimmed
                                    // draft, which may be empty. The draft is kept afterwards.
                                    status.value = if (PartnerService.askForSupport(faith, draft.value.trim())) "Sent."
                                    else "Couldn't send right now. Try again in a moment."
                                }
                            },
                            modifier = Modifier.fillMaxWidth().height(48.dp),
                            shape = RoundedCornerShape(24.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = FreedomAlert, contentColor = Color.White,
                            ),
                        ) { Text("I'm struggling", fontWeight = FontWeight.Bold) }
                    }
                }
                // The status text uses FreedomAccent only when it is exactly "Sent." and Warning
                // for any other text. Changing the success wording therefore means updating this
                // comparison as well as each place that sets it.
                if (status.value.isNotBlank()) {
                    Text(
                        status.value,
                        color = if (status.value == "Sent.") FreedomAccent.readable() else Warning,
                        fontSize = 13.sp,
                    )
                }
                if (view.value.messages.isNotEmpty()) {
                    FCard {
                        PCardTitle("Messages")
                        // Only the first 15 entries of the messages list are shown, in the order
                        // the view provides them.
                        for (message in view.value.messages.take(15)) {
                            // A message counts as the user's own when its fromUid equals myUid.
                            // Every other message is labelled with the partner's name.
                            val mine = message.fromUid == myUid
                            Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                                Row {
                                    Text(
                                        if (mine) "You" else partnerName,
                                        color = if (mine) PurpleText else TextPrimary,
                                        fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
                                    )
                                    Text(
                                        "  \u00b7  " + relativeTime(message.createdAt, now),
                                        color = TextMuted, fontSize = 11.sp,
                                    )
                                }
                                // Every kind other than ENCOURAGE gets its label, upper-cased with
                                // Locale.ROOT, shown above the message text.
                                if (message.kindType != MessageKind.ENCOURAGE) {
                                    Text(
                                        message.kindType.label.uppercase(Locale.ROOT),
                                        color = FreedomAlert, fontSize = 10.sp, fontWeight = FontWeight.Bold,
                                        letterSpacing = 1.sp,
                                    )
                                }
                                Text(message.text, color = TextSecondary, fontSize = 14.sp, lineHeight = 20.sp)
                            }
                        }
                    }
                }
                FCard {
                    PCardTitle("What I share")
                    // Each keystroke calls updateLink with a copy of the link holding the new
                    // name. The field's text is read from link, not from local state, so an edit
                    // appears once a link containing it is passed in again.
                    FreedomField(
                        link.displayName, { name -> PartnerService.updateLink { it.copy(displayName = name) } },
                        "Name your partner sees", "",
                    )
                    // As in setup, picking the supporter chip passes the empty key, which disables
                    // all four switches below.
                    StrugglePicker(state, link.struggleKey) { key ->
                        PartnerService.updateLink { it.copy(struggleKey = key) }
                    }
                    // Each copy below changes only its own field. Choosing the empty key therefore
                    // leaves the saved flags in the link as they were, and the switches just show
                    // as off while disabled.
                    val canShare = link.struggleKey.isNotBlank()
                    Spacer(Modifier.height(6.dp))
                    ToggleRow("Days free", "They see how many days you've been free.", link.shareDays, canShare) { on ->
                        PartnerService.updateLink { it.copy(shareDays = on) }
                    }
                    ToggleRow("Check-ins", "They see the date of your last check-in.", link.shareCheckIns, canShare) { on ->
                        PartnerService.updateLink { it.copy(shareCheckIns = on) }
                    }
                    ToggleRow(
                        "Tell them when I slip", "A kind, short message the moment you record a slip.",
                        link.tellOnSlip, canShare,
                    ) { on -> PartnerService.updateLink { it.copy(tellOnSlip = on) } }
                    ToggleRow(
                        "Tell them if protection is switched off",
                        "A message if the protection on this phone is turned off.",
                        link.tellOnProtectionOff, canShare,
                    ) { on -> PartnerService.updateLink { it.copy(tellOnProtectionOff = on) } }
                    HorizontalDivider(Modifier.padding(vertical = 8.dp), color = NeutralOverlay(0.08f))
                    Text("What your partner sees right now", color = TextMuted, fontSize = 11.sp)
                    // The preview is read by key with safe casts, so a missing key or a value of
                    // another type drops that line instead of failing. The name line is always
                    // added.
                    val preview = sharedPreview(state, link, now)
                    val lines = mutableListOf("Name: " + preview["displayName"])
                    (preview["streakStart"] as? Long)?.let {
                        // This uses the same clamped span and durationParts as the partner card,
                        // so the user's own preview reads the same way their partner's progress
                        // does.
                        val (amount, unit) = durationParts((now - it).coerceAtLeast(0L))
                        lines.add("$amount $unit")
                    }
                    (preview["lastCheckIn"] as? String)?.let {
                        // When formatCheckIn returns null, the raw check-in string is shown
                        // instead, so the line is never dropped here.
                        lines.add("Last check-in: " + (formatCheckIn(it, deviceZone()) ?: it))
                    }
                    // The message lines follow the slip and protection flags only while a struggle
                    // key is set, matching the disabled state of those switches.
                    if (link.struggleKey.isNotBlank() && link.tellOnSlip) lines.add("A message when you slip")
                    if (link.struggleKey.isNotBlank() && link.tellOnProtectionOff) {
                        lines.add("A message if protection is switched off")
                    }
                    Text(lines.joinToString("\n"), color = TextSecondary, fontSize = 13.sp, lineHeight = 19.sp)
                }
                WhatTheServerKeeps()
                // Ending the partnership opens a confirmation dialog first. The button is disabled
                // while an end request is running.
                TextButton(
                    onClick = { confirmEnd.value = true },
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    enabled = !ending.value,
                ) {
                    Text(
                        if (ending.value) "Ending\u2026" else "End this partnership",
                        color = Warning, fontWeight = FontWeight.SemiBold,
                    )
                }
                // This note appears whenever link.pending holds any entry.
                if (link.pending.isNotEmpty()) {
                    Text(
                        "A message is waiting for a connection and will be sent automatically.",
                        Modifier.fillMaxWidth(), color = TextMuted, fontSize = 11.sp,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            Spacer(Modifier.height(8.dp))
            PrivacyFooter()
            Spacer(Modifier.height(32.dp))
        }
    }
    // The dialog is placed outside the scrolling column, so it is drawn whichever body is showing.
    if (confirmEnd.value) {
        AlertDialog(
            onDismissRequest = { confirmEnd.value = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmEnd.value = false
                    ending.value = true
                    scope.launch {
                        // The dialog is closed and ending is set before the call starts. On
                        // success status is cleared, on failure an error is written, and ending is
                        // reset in both cases once the call returns.
                        status.value = if (PartnerService.endPartnership()) ""
                        else "Couldn't end the partnership. Try again in a moment."
                        ending.value = false
                    }
                }) { Text("End") }
            },
            dismissButton = { TextButton(onClick = { confirmEnd.value = false }) { Text("Cancel") } },
            title = { Text("End this partnership?") },
            text = { Text("Neither of you will see anything the other shared any more.") },
            containerColor = SolidSurface,
        )
    }
}

/**
 * The title is followed by an 8dp spacer, so it adds two children to the caller's column.
 */
@Composable
internal fun PCardTitle(text: String) {
    Text(text, color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
    Spacer(Modifier.height(8.dp))
}

/**
 * clip comes before background and clickable, so both the fill and the touch feedback follow the
 * rounded corners. padding comes after clickable, so the padded area can be tapped as well.
 */
@Composable
private fun PSmallAction(label: String, onClick: () -> Unit) {
    Box(
        Modifier.clip(RoundedCornerShape(10.dp))
            .background(Accent.copy(alpha = 0.14f))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 7.dp),
    ) {
        Text(label, color = PurpleText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The privacy cards under the names the screen's restart lambdas call. */
@Composable
fun whatIsSharedCard() = WhatIsShared()

/**
 * This is a public wrapper around WhatTheServerKeeps and takes no parameters.
 */
@Composable
fun serverKeepsCard() = WhatTheServerKeeps()
/** The partner screen once the Freedom state has loaded. */
@Composable
fun PartnerGateContent(app: AppState, state: AppUiState, onBack: () -> Unit): Any {
    // A null partnerLink shows setup, and any link shows the linked page. The Unit that is
    // returned carries no data.
    val partner = state.partnerLink
    if (partner == null) PartnerSetup(app, state, onBack) else PartnerHome(state, partner, onBack)
    return Unit
}

/** Partner setup, for the Java callers. */
@Composable
fun partnerSetupScreen(app: AppState, state: AppUiState, onBack: () -> Unit) = PartnerSetup(app, state, onBack)

/** A linked partner's page, for the Java callers. */
@Composable
fun partnerHomeScreen(state: AppUiState, link: PartnerLink, onBack: () -> Unit) = PartnerHome(state, link, onBack)
