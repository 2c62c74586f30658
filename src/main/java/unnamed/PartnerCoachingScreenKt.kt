/*
 * Draws the partner-coaching screen. PartnerCoachingScreen collects the view model's noticeFlow
 * state and picks one body: a spinner or offline notice while nothing is loaded, an invite-or-join
 * view when no link exists, OwnerBody for the account that owns the link, or PartnerBody for the
 * joined partner. Every body branches on the link's status strings ("PENDING", "ACCEPTED",
 * "ACTIVE", "PAUSED", "REVOKED"). Launched effects tie work to state changes: a refresh when the
 * Firebase uid changes, a 10-second slow-load timer, a tip push when the owner's cycle data
 * changes, and an invite-sending effect. Buttons only call AppViewModel methods, and the screen
 * redraws from the state that comes back.
 */
@file:JvmName("PartnerCoachingScreenKt")
package unnamed

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.delay

private val accentColor = Color(0xFFF472B6) // the screen's pink, as its header and invite button use it

@Composable
private fun OwnerBody(model: AppViewModel, link: PartnerLink2, sharePredictions: Boolean, pairKeyId: String) {
    // Any status outside the four listed, including "REVOKED" or an unknown value, shows
    // "Revoked".
    val statusLabel = when (link.status) {
        "PENDING" -> "Waiting for your partner to enter the code"
        "ACCEPTED" -> "Someone entered your code"
        "ACTIVE" -> "Sharing is active"
        "PAUSED" -> "Sharing is paused"
        else -> "Revoked"
    }
    // Only ACTIVE and PAUSED get their own colour. Every other status, PENDING and ACCEPTED
    // included, uses the muted text colour.
    val statusColor = when (link.status) {
        "ACTIVE" -> forestGreen
        "PAUSED" -> roseTint
        else -> textMuted
    }
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(bgSurface)
                .border(1.dp, NeutralOverlay(0.08f), RoundedCornerShape(14.dp))
                .padding(14.dp), Alignment.TopStart
        ) {
            Column {
                Text(
                    statusLabel,
                    color = readable(statusColor),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                // Exactly one of the three branches below runs. The last one covers every status
                // other than PENDING and ACCEPTED, and only when a partner name is present.
                if (link.status == "PENDING") {
                    Spacer(Modifier.height(6.dp))
                    // The code shown to the owner carries the locally stored pair key, if one exists
                    val pairKey = LocalContext.current.applicationContext
                        .getSharedPreferences("hs_pairkeys", 0)
                        .getString(pairKeyId, null)
                    // With a stored pair key the shown code comes from PairingHelper.join. If that
                    // returns null, the plain invite code is used instead, so a PENDING link still
                    // shows a code. Without a stored key, the plain invite code is shown.
                    val shownCode = if (pairKey != null) {
                        PairingHelper.join(link.inviteCode, pairKey) ?: link.inviteCode
                    } else {
                        link.inviteCode
                    }
                    InviteCodeRow(shownCode, label = "Share code")
                } else if (link.status == "ACCEPTED") {
                    Spacer(Modifier.height(6.dp))
                    // A blank or empty partnerName falls back to "Someone", so the sentence always
                    // has a subject.
                    val who = link.partnerName.takeIf { it.isNotBlank() } ?: "Someone"
                    Text(
                        "$who entered your code. Is this your partner? Nothing is shared until you allow it.",
                        color = textSecondary, fontSize = 13.sp, lineHeight = 18.sp
                    )
                    Spacer(Modifier.height(8.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Both answers go to the same view-model call, with true for allow and
                        // false for reject. The screen then waits for the new status to arrive
                        // through noticeFlow.
                        OutlinedButton(onClick = { model.confirmPartnerRequest(true) }) {
                            Text("Yes, allow")
                        }
                        OutlinedButton(onClick = { model.confirmPartnerRequest(false) }) {
                            Text("Not my partner")
                        }
                    }
                } else if (!link.partnerName.isBlank()) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        "Connected with ${link.partnerName}", color = textMuted, fontSize = 12.sp
                    )
                }
            }
        }
        Spacer(Modifier.height(10.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Pause and Resume are mutually exclusive and follow the current status. With PENDING
            // or ACCEPTED, neither appears.
            if (link.status == "ACTIVE") {
                OutlinedButton(onClick = { model.pausePartnerFromMe() }) {
                    Text("Pause sharing")
                }
            } else if (link.status == "PAUSED") {
                OutlinedButton(onClick = { model.resumePartnerFromMe() }) {
                    Text("Resume sharing")
                }
            }
            // The check compares against the exact string "REVOKED". PENDING, ACCEPTED and
            // unrecognised statuses therefore still offer Revoke, even though the label above
            // reads "Revoked" for unknown values.
            if (link.status != "REVOKED") {
                OutlinedButton(onClick = { model.revokePartnerFromMe() }) {
                    Text("Revoke")
                }
            }
        }
        Spacer(Modifier.height(14.dp))
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width the Switch does not use, which keeps
            // the Switch at the row's end.
            Column(Modifier.weight(1f)) {
                Text(
                    "Share my predictions",
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
                Text(
                    "Read-only: days until your period, today's fertility level, or your pregnancy week.",
                    color = textMuted, fontSize = 12.sp, lineHeight = 16.sp
                )
            }
            // The switch is controlled. Its position comes only from the sharePredictions argument
            // (appState.partnerSharePredictions), so a tap moves it only after the model updates
            // that value.
            Switch(
                checked = sharePredictions,
                onCheckedChange = { model.setPartnerSharePredictions(it) }
            )
        }
        Spacer(Modifier.height(16.dp))
        Text(
            "Only a short supportive note and a general phase label are sent, plus your predictions if you turn that on. Never your symptoms, mood, or exact dates.",
            color = textSubtle, fontSize = 11.sp, lineHeight = 16.sp
        )
    }
}

@Composable
internal fun PartnerBody(state: LoadingState) {
    val link = state.link
    // A partner whose code the owner has not yet confirmed sees only this waiting message and
    // returns early. A null link, or any other status, falls through to the tip list.
    if (link?.status == "ACCEPTED") {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(40.dp),
            Alignment.Center
        ) {
            Text(
                "Code accepted. Waiting for her to confirm it's you. Tips start once she does.",
                color = textMuted,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
        return
    }
    val tip = state.todayTip
    // The list holds a single item. The 100 dp bottom padding lets the last content scroll clear
    // of anything drawn over the bottom edge.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 100.dp),
        content = {
            item {
                partnerTipItem(tip, this)
            }
        },
    )
}

@Composable
private fun partnerTipItem(
    tip: PartnerDailyTipDoc?, scope: LazyItemScope
) {
    // A null tip shows a placeholder instead of the card. The "Recent tips" heading at the end is
    // drawn in both cases.
    if (tip == null) {
        Box(
            Modifier
                .fillMaxWidth()
                .padding(40.dp), Alignment.Center
        ) {
            Text("No tip yet today — check back soon.", color = textMuted, fontSize = 13.sp, textAlign = TextAlign.Center)
        }
    } else {
        Box(
            Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(18.dp))
                .background(Color(0xFF1E0A3C))
                .border(1.dp, Color(0xFFF472B6).copy(alpha = 0.3f), RoundedCornerShape(18.dp))
                .padding(18.dp), Alignment.TopStart
        ) {
            Column {
                Text(
                    "Today's tip 💞",
                    color = readable(Color(0xFFF472B6)),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    tip.tipText,
                    color = textPrimary,
                    fontSize = 15.sp,
                    lineHeight = 22.sp
                )
                // Prediction lines appear only when the tip says the owner shares predictions.
                // Each line below is built separately and may be absent.
                if (tip.sharePredictions) {
                    Spacer(Modifier.height(10.dp))
                    val days = tip.daysToPeriod
                    // A negative day count means no period line. For example, -1 gives null, 0
                    // gives "due about today", 1 gives "in about 1 day" with no plural, and 5
                    // gives "in about 5 days".
                    val periodLine =
                        if (days < 0) null else if (days == 0) "🌹 Her period is due about today" else "🌹 Period in about $days day${if (days == 1) "" else "s"}"
                    // A blank level is dropped. Otherwise the text is lowercased and its first
                    // character uppercased, so "HIGH" and "high" both show as "High".
                    val fertility = tip.fertileLevel.takeIf { it.isNotBlank() }
                        ?.lowercase()
                        ?.replaceFirstChar { ch -> ch.uppercase() }
                    val fertileLine = fertility?.let { "🌿 Fertility today: $it" }
                    val week = tip.pregnancyWeek
                    // Weeks of zero or below mean no pregnancy line. Only positive weeks are
                    // passed to CycleCalculator.pregnancyWeekInfo for the size comparison.
                    val pregnancyLine =
                        if (week > 0) "🤰 Week $week of pregnancy: baby is about the size of ${
                            CycleCalculator.pregnancyWeekInfo(week).sizeComparison
                        }" else null
                    // listOfNotNull drops absent lines and keeps the order period, fertility,
                    // pregnancy. If all three are null, only the spacer above is drawn.
                    listOfNotNull(periodLine, fertileLine, pregnancyLine)
                        .forEach {
                            Text(
                                it,
                                modifier = Modifier.padding(vertical = 1.dp),
                                color = textSecondary,
                                fontSize = 13.sp
                            )
                        }
                }
            }
        }
    }
    Spacer(Modifier.height(20.dp))
    Text("Recent tips", color = textMuted, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    Spacer(Modifier.height(8.dp))
}

@Composable
fun PartnerCoachingScreen(model: AppViewModel, appState: AppState, onBack: () -> Unit) {
    // loading.value is read throughout the composable, so each new value from noticeFlow
    // recomposes the whole screen with the latest link, owner flag and loading state.
    val loading = model.noticeFlow.collectAsState()
    var joinOpen by remember { mutableStateOf(false) }
    val link = loading.value.link
    // Keyed on the uid, so the partner data is fetched again whenever the signed-in Firebase user
    // changes, not just on first display.
    LaunchedEffect(appState.firebaseUid) { model.refreshPartner() }
    var loadTakingTooLong by remember { mutableStateOf(false) }
    // Every change of isLoading restarts this effect and clears the flag. If loading goes from
    // false to true at t=0 and is still true at t=10 s, the flag turns on. If loading ends first,
    // the key change cancels the delay and the flag stays false.
    LaunchedEffect(loading.value.isLoading) {
        loadTakingTooLong = false
        if (loading.value.isLoading) {
            delay(10_000)
            loadTakingTooLong = true
        }
    }
    // Rerun whenever the link status, cycle phase or today's symptoms change. A tip is pushed only
    // by the owner, and only while the link is ACTIVE.
    LaunchedEffect(
        link?.status,
        appState.cyclePhase,
        appState.symptomsToday
    ) {
        if (link?.status == "ACTIVE" && loading.value.isOwner) model.pushPartnerTip()
    }
    val ctx = LocalContext.current
    // The MutableState object itself is kept, so SendInviteEffect gets the same flag instance that
    // the invite button sets through the delegate below.
    val inviteRequestedState = remember { mutableStateOf(false) }
    var inviteRequested by inviteRequestedState
    // Restarts whenever the invite-request flag, link status or invite code changes. The block is
    // a SendInviteEffect instance cast to the suspend lambda type that LaunchedEffect expects.
    LaunchedEffect(inviteRequested, link?.status, link?.inviteCode, block = SendInviteEffect(link, ctx, inviteRequestedState, loading, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgDark), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 8.dp, top = 48.dp, end = 16.dp, bottom = 4.dp
                ), verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                onClick = onBack, modifier = Modifier.size(48.dp)
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            Column {
                Text(
                    "💞 PARTNER COACHING",
                    color = readable(Color(0xFFF472B6)),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    "Support, without the data",
                    color = textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        if (appState.isOffline) OfflineBanner(Modifier.padding(horizontal = 20.dp, vertical = 4.dp))
        // Branch order: no link while loading gives the offline notice or spinner; no link after
        // loading gives the invite/join view; a link gives OwnerBody or PartnerBody, depending on
        // isOwner.
        if (link == null) {
            if (loading.value.isLoading) {
                if (appState.isOffline) {
                    OfflineEmptyState(message = "You're offline. This will load once you're back online.")
                } else {
                    Column(
                        Modifier
                            .fillMaxSize()
                            .padding(32.dp), verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        CircularProgressIndicator(color = Color(0xFFF472B6))
                        // A blank uid gets the "still connecting" text instead. "Try again" clears
                        // the flag and refreshes, but the timer restarts only when isLoading
                        // changes value. If loading simply stays true, the message does not come
                        // back.
                        if (loadTakingTooLong) {
                            Spacer(Modifier.height(16.dp))
                            Text(
                                if (appState.firebaseUid.isBlank()) "Still connecting to AlvaLio…"
                                else "This is taking longer than usual.",
                                color = textMuted, fontSize = 13.sp,
                                textAlign = TextAlign.Center
                            )
                            TextButton(
                                onClick = {
                                    loadTakingTooLong = false
                                    model.refreshPartner()
                                },
                                modifier = Modifier.defaultMinSize(minHeight = 48.dp)
                            ) {
                                Text("Try again")
                            }
                        }
                    }
                }
            } else {
                // appState.user drives both the gender-specific wording and the plan check below.
                val partnered = appState.user
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        "💞", fontSize = 48.sp
                    )
                    Spacer(Modifier.height(12.dp))
                    Text(
                        if (partnered.gender == Gender.FEMALE) "Invite your partner in" else "Connect with your partner",
                        color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        "She shares a daily tip on how to support her — never her raw symptoms, mood, or dates. She can pause or revoke it anytime.",
                        color = textMuted, fontSize = 13.sp, textAlign = TextAlign.Center,
                        lineHeight = 18.sp
                    )
                    Spacer(Modifier.height(20.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Entering a code is offered to every user. It only opens the dialog drawn
                        // at the end of this composable.
                        TextButton(onClick = { joinOpen = true }) {
                            Text("Enter a code")
                        }
                        // Only FEMALE users see the invite button. It sets inviteRequested before
                        // asking the model for an invite, so the send effect sees the request once
                        // the link and code arrive.
                        if (partnered.gender == Gender.FEMALE) {
                            Button(
                                onClick = {
                                    inviteRequested = true
                                    model.createPartnerInvite()
                                },
                                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFF472B6))
                            ) {
                                Text("Invite my partner")
                            }
                        }
                    }
                    // The hint appears only when PlanAccess says partner coaching is not
                    // accessible now. The buttons above are shown either way, and the wording
                    // depends on gender.
                    if (!PlanAccess.isAccessibleNow(partnered, AiQuota.PARTNER_COACHING)) {
                        Spacer(Modifier.height(10.dp))
                        Text(
                            if (partnered.gender == Gender.FEMALE) "Entering a partner's code is free. Inviting your partner needs a paid plan." else "Entering her code is free.",
                            color = textSubtle,
                            fontSize = 12.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        } else if (loading.value.isOwner) OwnerBody(
            model,
            link,
            appState.partnerSharePredictions,
            loading.value.pairKeyId
        )
        else PartnerBody(loading.value)
    }
    // The dialog is drawn after the screen's Column. Submitting hands the code to
    // joinPartnerByCode and then closes it; dismissing just closes it.
    if (joinOpen) JoinByCodeDialog(
        "Enter her invite code",
        { code ->
            model.joinPartnerByCode(code)
            joinOpen = false
        },
        { joinOpen = false }
    )
}

@Composable
private fun PartnerLockedBody(onSeePlans: () -> Unit) {
    // A centred teaser for locked access. Its only action is the "See plans" button, which calls
    // onSeePlans and uses accentFill of the screen's accent colour.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "💞", fontSize = 56.sp
        )
        Spacer(Modifier.height(16.dp))
        Text(
            "Support her, without the details",
            color = textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(8.dp))
        Text(
            "A short daily tip on how to show up for her — she stays fully in control of what's shared.",
            color = textMuted, fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 20.sp
        )
        Spacer(Modifier.height(24.dp))
        Button(
            onClick = onSeePlans,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = accentFill(accentColor))
        ) {
            Text("See plans")
        }
    }
}
