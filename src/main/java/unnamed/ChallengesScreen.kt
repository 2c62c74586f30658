/*
 * Renders the commitment-challenge screen from an AppViewModel and an AppState snapshot.
 * ChallengesScreen reads the challenge list from appState and splits it into running and finished
 * entries. Every user action (create, withdraw, back with a card, dismiss) goes back to a model
 * method; the screen never changes the list itself. Private composables draw each piece, and local
 * state is kept to UI flags, such as which dialog is open, and the values being edited in it. A
 * plan check comes first: if it fails, only an upgrade prompt is drawn. Card backing is offered
 * per active challenge, and only once a device verdict of READY comes from a cached value or a
 * suspending check.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

/** Commitment challenges: active pledges with their progress, past ones with their outcome. */
@Composable
fun ChallengesScreen(
    model: AppViewModel,
    appState: AppState,
    onBack: () -> Unit,
) {
    // Whether the new-challenge dialog is open. remember keeps it across recompositions, but it
    // starts false again whenever the screen leaves and re-enters composition.
    var showNew by remember { mutableStateOf(false) }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle object, so a different owner makes the effect remove the old observer
    // and register a new one. A lifecycle that is already resumed delivers ON_RESUME to a newly
    // added observer right away, so the list is also refreshed on first display, not only on
    // return from the background.
    DisposableEffect(lifecycle) {
        // Refresh the challenges whenever the screen comes back to the foreground
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                model.refreshChallenges()
            }
        }
        lifecycle.addObserver(observer)
        // Removing the observer on dispose stops the lifecycle from holding the observer, and the
        // model it captures, after the screen is gone.
        onDispose { lifecycle.removeObserver(observer) }
    }

    // The top bar is drawn before the plan check, so the title and back button stay visible even
    // in the locked state.
    Column(Modifier.fillMaxSize().background(color = bgDark)) {
        // -- Top bar --
        Row(
            Modifier.fillMaxWidth()
                .padding(start = 8.dp, end = 16.dp, top = 48.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack, content = ChallengesScreenSlots.backIcon)
            Column {
                Text("🎯 COMMITMENT CHALLENGES", fontSize = 12.sp, fontWeight = FontWeight.Bold,
                    color = goldText)
                Text("Make a pledge, or back it with your card", fontSize = 20.sp, fontWeight = FontWeight.Bold,
                    color = textPrimary)
            }
        }

        // -- Locked unless the plan includes real stakes: only an upgrade prompt --
        if (!PlanAccess.isAccessibleNow(appState.user, AiQuota.REAL_STAKES)) {
            ChallengesLockedBody(onUnlock = { model.openUpgrade() })
            // Column's content lambda is inline, so this return leaves ChallengesScreen itself.
            // While locked, neither the list nor the new-challenge dialog further down is ever
            // composed.
            return
        }

        // Status 1 marks a challenge that is still running
        val active = appState.challenges.filter { it.status == 1 }
        // Everything not running ends up here. Sorting by endedAt descending puts the most
        // recently ended first, e.g. values 500, then 300, then 100.
        val past = appState.challenges.filter { it.status != 1 }.sortedByDescending { it.endedAt }

        LazyColumn(Modifier.fillMaxSize(),
            contentPadding = PaddingValues(bottom = 100.dp)
        ) {
            // The banner, the tappable new-challenge card and their spacing form one lazy item, so
            // they scroll together as a block above the lists.
            item {
                PledgeDisclosureBanner()
                Spacer(Modifier.height(14.dp))
                // Tapping this card only sets showNew. The dialog itself is composed at the bottom
                // of ChallengesScreen, outside the Column.
                GlassCard(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).let { base ->
                        base
                    }.let { Modifier.padding(horizontal = 20.dp).fillMaxWidth().clickable { showNew = true } },
                    glowColor = glassTint(),
                    glow = true,
                    content = ChallengesScreenSlots.newChallengeCard,
                )
                Spacer(Modifier.height(20.dp))
            }

            item {
                // -- Active section --
                SectionHeader("Active (${active.size})")
            }

            // Each running challenge gets its own card. The callbacks capture cf, so the model
            // receives the exact Challenge object that was shown.
            items(active) { cf ->
                ActiveChallengeCard(
                    cf = cf,
                    onWithdraw = { model.withdrawChallenge(cf) },
                    onBackWithCard = { amount -> model.backChallengeWithCard(cf, amount) },
                )
            }

            // Finished challenges follow straight after the active ones, with no header of their
            // own.
            items(past) { cf ->
                PastChallengeCard(cf, onAction = { model.dismissChallenge(cf) })
            }
        }
    }

    if (showNew) {
        // onCreate hands the three chosen values to the model and then closes the dialog.
        // Dismissing closes it without creating anything.
        NewChallengeDialog(
            onCreate = { kind, days, stake ->
                model.createChallenge(kind, days, stake)
                showNew = false
            },
            onDismiss = { showNew = false },
        )
    }
}

// region Locked Body

@Composable
private fun ChallengesLockedBody(onUnlock: () -> Unit) {
    // Shown in place of the whole list. The single button forwards to onUnlock, which
    // ChallengesScreen wires to openUpgrade.
    Column(
        Modifier.fillMaxSize().padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("🎯", fontSize = 56.sp)
        Spacer(Modifier.height(16.dp))
        Text("Put skin in the game", fontSize = 20.sp, fontWeight = FontWeight.Bold,
            color = textPrimary, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text("Pledge an amount against a goal, track it day by day, and see whether you kept your word.",
            fontSize = 14.sp, color = textMuted, lineHeight = 20.sp,
            textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        Button(onClick = onUnlock, modifier = Modifier.fillMaxWidth().height(50.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = accentFill(Accent)),
            content = ChallengesScreenSlots.unlockLabel)
    }
}

// endregion

// region Active Challenge Card

@Composable
private fun ActiveChallengeCard(
    cf: Challenge,
    onWithdraw: () -> Unit,
    onBackWithCard: (Long) -> Unit,
) {
    // Each card has its own pair of dialog flags, so every active challenge can open its own
    // withdraw or card-stake dialog.
    var confirmWithdraw by remember { mutableStateOf(false) }
    var offerStake by remember { mutableStateOf(false) }
    val isFaith = LocalJourneyMode.current.isFaith
    // The fraction of days done, clamped to 0..1 for the progress bar. Day 5 of 14 gives 5/14 ≈
    // 0.36, and a currentDay past the end, e.g. 16 of 14, still shows a full bar.
    val progress = (cf.currentDay.toFloat() / cf.durationDays).coerceIn(0f, 1f)
    // pledgeCents holds whole cents, and dividing by 100.0 gives dollars. So 2500 becomes 25.0,
    // which the two-decimal format prints as "$25.00".
    val pledge = cf.pledgeCents / 100.0
    GlassCard(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp).fillMaxWidth(),
        glowColor = glassTint(),
        glow = true,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Outside faith mode, the PRAYER kind shows a sunrise instead of its own emoji. The
            // new-challenge dialog makes the same swap.
            Text(if (!isFaith && cf.kind == ColorChoice.PRAYER) "🌅" else cf.kind.emoji, fontSize = 20.sp)
            Spacer(Modifier.width(8.dp))
            Text(cf.kind.label(isFaith), Modifier.weight(1f), color = textPrimary, fontSize = 15.sp,
                fontWeight = FontWeight.Bold)
            Text("\$%.2f".format(pledge), color = goldText, fontSize = 16.sp, fontWeight = FontWeight.ExtraBold)
        }
        Spacer(Modifier.height(10.dp))
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(4.dp)).height(7.dp),
            color = Accent,
            trackColor = NeutralOverlay(0.1f),
        )
        Spacer(Modifier.height(8.dp))
        Text("Day ${cf.currentDay} of ${cf.durationDays} · your pledge to yourself: \$%.2f".format(pledge),
            color = textMuted, fontSize = 12.sp)
        // A non-blank cardPaymentId is what marks a challenge as card-backed here. It decides both
        // this line and the wording of the withdraw button below.
        if (cf.cardPaymentId.isNotBlank()) {
            // Already backed with a card: show the amount on it
            Spacer(Modifier.height(8.dp))
            Text(CardStakes.describe(cf.cardStake, cf.cardCurrency), color = goldText, fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold)
        } else if (cf.durationDays - cf.currentDay >= 3) {
            // Backing with a card is only offered while at least three days remain
            Spacer(Modifier.height(8.dp))
            // With 14 days and currentDay 11, exactly 3 days remain and the option shows. At day
            // 12 only 2 remain and it is hidden.
            MoneyOption(onClick = { offerStake = true })
        }
        Spacer(Modifier.height(12.dp))
        // Opens a confirmation dialog instead of withdrawing at once; the model is only called
        // from that dialog's confirm button.
        TextButton(onClick = { confirmWithdraw = true }) {
            Text(
                if (cf.cardPaymentId.isNotBlank()) "Call it off (free in the first 24 hours)" else "Withdraw pledge",
                color = warning,
                fontSize = 12.sp,
            )
        }
    }

    if (confirmWithdraw) {
        // Confirm calls onWithdraw before clearing the flag. Cancelling or tapping outside only
        // clears the flag.
        AlertDialog(
            onDismissRequest = { confirmWithdraw = false },
            confirmButton = {
                TextButton(onClick = { onWithdraw(); confirmWithdraw = false },
                    content = ChallengesScreenSlots.withdrawConfirmLabel)
            },
            dismissButton = {
                TextButton(onClick = { confirmWithdraw = false }, content = ChallengesScreenSlots.withdrawCancelLabel)
            },
            title = ChallengesScreenSlots.withdrawTitle,
            text = ChallengesScreenSlots.withdrawText,
            containerColor = solidSurface,
        )
    }

    if (offerStake) {
        // This state is remembered inside the if block, so it exists only while the dialog is
        // shown. Closing and reopening starts again at 1000 cents, i.e. $10.
        var stake by remember { mutableLongStateOf(1000L) } // in cents
        AlertDialog(
            onDismissRequest = { offerStake = false },
            confirmButton = {
                TextButton(onClick = { onBackWithCard(stake); offerStake = false },
                    content = ChallengesScreenSlots.stakeConfirmLabel)
            },
            dismissButton = {
                TextButton(onClick = { offerStake = false }, content = ChallengesScreenSlots.stakeCancelLabel)
            },
            title = ChallengesScreenSlots.stakeTitle,
            text = {
                Column {
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        // Draws one chip per entry of CardStakes.amounts, each converted to Long
                        // and compared with the current stake to highlight the chosen one. Tapping
                        // a chip sets the stake that the confirm button sends to onBackWithCard.
                        CardStakes.amounts.forEach { option ->
                            val amount = option.toLong()
                            val selected = amount == stake
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(10.dp))
                                    .background(if (selected) accentFill(Accent) else NeutralOverlay(0.06f))
                                    .clickable { stake = amount }
                                    .padding(horizontal = 10.dp, vertical = 8.dp),
                            ) {
                                // Integer division drops the cents for the label, so 1000 shows
                                // "$10" and 2550 would show "$25".
                                Text(
                                    "\$${amount / 100}",
                                    color = if (selected) Color.Black else textPrimary,
                                    fontWeight = FontWeight.Bold,
                                )
                            }
                        }
                    }
                    Spacer(Modifier.height(10.dp))
                    Text(
                        "Your card is saved by Stripe and not charged now. Meet your challenge and nothing is ever charged. Miss it and your stake is charged once. If the app doesn't report a result, the challenge counts as missed 7 days after it ends. You can call it off free within 24 hours. Money challenges work only in the official AlvaLio app on your own phone.",
                        color = textSecondary,
                        fontSize = 12.sp,
                        lineHeight = 17.sp,
                    )
                }
            },
            containerColor = solidSurface,
        )
    }
}

// endregion

// region Money Option

/** Offers to back a pledge with a card once this phone has passed the device check. */
@Composable
private fun MoneyOption(onClick: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Starts from the cached verdict, so a phone already known to be READY shows the card option
    // without a new check.
    var verdict by remember { mutableStateOf(cachedDeviceVerdict(context)) }
    var checking by remember { mutableStateOf(false) }
    // Keyed on Unit, so it runs once each time MoneyOption enters composition. It calls
    // verifyDevice only when the cached verdict is not READY.
    LaunchedEffect(Unit) {
        if (verdict != DeviceVerdict.READY) {
            checking = true
            verdict = verifyDevice(context)
            checking = false
        }
    }

    // READY is tested before checking, so a successful verdict always wins. Otherwise, a running
    // check replaces the BLOCKED and retry texts until it finishes.
    if (verdict == DeviceVerdict.READY) {
        Text(
            "💳 Back it with your card",
            modifier = Modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = onClick).padding(vertical = 4.dp),
            color = goldText,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
        )
    } else if (checking) {
        Text("Checking this phone for money challenges…", color = textMuted, fontSize = 12.sp)
    } else if (verdict == DeviceVerdict.BLOCKED) {
        Text("Money challenges aren't available on this account.", color = textMuted, fontSize = 12.sp,
            lineHeight = 16.sp)
    } else {
        Column {
            // Picks between two messages for the remaining verdicts. NOT_VOUCHED gets the
            // failed-check text; any verdict other than READY, BLOCKED or NOT_VOUCHED gets the
            // connection text.
            Text(
                if (verdict == DeviceVerdict.NOT_VOUCHED)
                    "💳 Money challenges need a phone AlvaLio can verify, and this one didn't pass the check. Your pledge still works without a card."
                else
                    "💳 Money challenges need a quick check of this phone, and it couldn't finish. Connect to the internet and try again.",
                color = textMuted,
                fontSize = 12.sp,
                lineHeight = 16.sp,
            )
            Text(
                "Check again",
                modifier = Modifier.clip(RoundedCornerShape(8.dp)).clickable {
                    // Runs in the composition-bound scope, so a check still running when this card
                    // leaves the screen is cancelled. Setting checking to true switches to the
                    // checking branch above, which hides this link until verifyDevice returns.
                    scope.launch {
                        checking = true
                        verdict = verifyDevice(context)
                        checking = false
                    }
                }.padding(vertical = 4.dp),
                color = goldText,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }
}

// endregion

// region New Challenge Dialog

@Composable
private fun NewChallengeDialog(
    onCreate: (ColorChoice, Int, Int) -> Unit,
    onDismiss: () -> Unit,
) {
    val isFaith = LocalJourneyMode.current.isFaith
    // These values live in the dialog's own composition, so every opening starts at STEP_GOAL, 14
    // days and a $10 stake. They are passed down to the stateless content and written back through
    // its setters.
    var kind by remember { mutableStateOf(ColorChoice.STEP_GOAL) }
    var days by remember { mutableStateOf(14) }
    var stake by remember { mutableStateOf(10) } // in dollars

    // Create passes the current kind, days and stake unchanged. The dialog does not close itself;
    // the caller's onCreate does.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onCreate(kind, days, stake) }, content = ChallengesScreenSlots.createLabel)
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = ChallengesScreenSlots.cancelLabel)
        },
        title = ChallengesScreenSlots.newChallengeTitle,
        text = {
            NewChallengeDialogContent(
                kind = kind,
                isFaith = isFaith,
                days = days,
                stake = stake,
                onSetKind = { kind = it },
                onSetDays = { days = it },
                onSetStake = { stake = it },
            )
        },
        containerColor = solidSurface,
    )
}

/**
 * A stateless form body: it draws the values it is given and reports changes only through the
 * three setters, leaving storage to the caller.
 */
@Composable
internal fun NewChallengeDialogContent(
    kind: ColorChoice,
    isFaith: Boolean,
    days: Int,
    stake: Int,
    onSetKind: (ColorChoice) -> Unit,
    onSetDays: (Int) -> Unit,
    onSetStake: (Int) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Text("Goal", fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
            color = textMuted)
        Spacer(Modifier.height(6.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The goal chips share the row equally through weight(1f), so every entry of
            // ColorChoice.options gets the same width, however many there are.
            ColorChoice.options.forEach { option ->
                val selected = kind == option
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .background(if (selected) Accent.copy(alpha = 0.25f) else NeutralOverlay(0.05f))
                        .border(1.dp, if (selected) Accent else NeutralOverlay(0.08f), RoundedCornerShape(10.dp))
                        .clickable { onSetKind(option) }
                        .padding(vertical = 10.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        "${if (!isFaith && option == ColorChoice.PRAYER) "🌅" else option.emoji} ${option.label(isFaith)}",
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center,
                        color = if (selected) textPrimary else textSecondary,
                    )
                }
            }
        }

        Spacer(Modifier.height(16.dp))
        Text("Duration: $days days", fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
            color = textMuted)
        // steps = 26 adds 26 stops between 3 and 30, giving 28 positions one day apart. toInt()
        // then turns e.g. 14.0 into 14.
        Slider(value = days.toFloat(), onValueChange = { onSetDays(it.toInt()) }, valueRange = 3f..30f, steps = 26,
            colors = SliderDefaults.colors(thumbColor = Accent, activeTrackColor = Accent))

        Spacer(Modifier.height(8.dp))
        Text("Pledge: \$$stake", fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
            color = textMuted)
        // This slider has no steps, so the value moves freely and toInt() truncates it: 42.7
        // becomes 42, and the two ends give 1 and 100.
        Slider(value = stake.toFloat(), onValueChange = { onSetStake(it.toInt()) }, valueRange = 1f..100f,
            colors = SliderDefaults.colors(thumbColor = Accent, activeTrackColor = Accent))

        Spacer(Modifier.height(10.dp))
        // Restates the chosen numbers: 14 days and a stake of 10 read "Hit every day for 14 days
        // to keep your $10 pledge."
        Text("Hit every day for $days days to keep your \$$stake pledge. " +
                "It's a promise to yourself: no money moves.",
            fontSize = 12.sp, lineHeight = 17.sp, color = goldText)

        Spacer(Modifier.height(8.dp))
        Text("Tracking only — no real charge happens.",
            fontSize = 10.sp, color = textSubtle)
    }
}

// endregion

// region Disclosure Banner

@Composable
private fun PledgeDisclosureBanner() {
    // A static notice that takes no input. It appears once, at the top of the list, inside the
    // first lazy item.
    Row(
        Modifier.padding(horizontal = 20.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(bgSurface)
            .border(1.dp, NeutralOverlay(0.08f), RoundedCornerShape(14.dp))
            .padding(14.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Text("ℹ️", fontSize = 16.sp)
        Spacer(Modifier.width(10.dp))
        Text(
            "A pledge is a promise to yourself: AlvaLio never charges or pays it, " +
                "and there are no prizes. Only if you choose “Put real money on it” is your " +
                "card charged, and only if you miss. Nothing is ever paid out.",
            fontSize = 11.5.sp,
            lineHeight = 16.sp,
            color = textMuted,
        )
    }
}

// endregion

// region Past Challenge Card

@Composable
private fun PastChallengeCard(
    cf: Challenge,
    onAction: () -> Unit,
) {
    val isFaith = LocalJourneyMode.current.isFaith
    // The outcome depends on what statusOrdinal returns for the stored status. 1 shows the trophy
    // with "Pledge kept" in Emerald, 2 shows the broken heart in the warning color, and any other
    // value is shown as withdrawn.
    val (icon, outcome, outcomeColor) = when (statusOrdinal(cf.status)) {
        1 -> Triple("🏆", "Pledge kept", Emerald)
        2 -> Triple("💔", "Missed a day", warning)
        else -> Triple("↩️", "Withdrawn", textMuted)
    }

    Row(
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp).fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(bgSurface)
            .border(1.dp, NeutralOverlay(0.06f), RoundedCornerShape(14.dp))
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(icon, fontSize = 20.sp)
        Spacer(Modifier.width(10.dp))
        Column(Modifier.weight(1f)) {
            Text("${cf.kind.label(isFaith)} · ${cf.durationDays}d", fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold, color = textPrimary)
            // Card-backed past challenges also list their stake through CardStakes.describe, using
            // the same non-blank cardPaymentId test as the active card.
            if (cf.cardPaymentId.isNotBlank()) {
                Text(CardStakes.describe(cf.cardStake, cf.cardCurrency), fontSize = 11.sp, color = textMuted)
            }
            // The outcome color is passed through readable before use, so the text is drawn in
            // that function's result rather than the raw color.
            Text("$outcome · reached day ${cf.currentDay}", fontSize = 11.sp,
                color = readable(outcomeColor))
        }
        // The single action hands the challenge back to the caller; ChallengesScreen wires it to
        // dismissChallenge.
        TextButton(onClick = onAction, content = ChallengesScreenSlots.pastActionLabel)
    }
}

// endregion

/** The pledge disclosure banner under the name its restart lambda calls. */
@Composable
fun pledgeDisclosureBanner() = PledgeDisclosureBanner()
/** The active challenge's card, for the Java callers. */
@Composable
fun renderActiveChallengeCard(cf: Challenge, onWithdraw: () -> Unit, onBackWithCard: (Long) -> Unit) = ActiveChallengeCard(cf, onWithdraw, onBackWithCard)
