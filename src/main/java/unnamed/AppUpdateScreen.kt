/*
 * Renders the app-update screen, a one-line update summary and a slim update banner, all from the
 * shared state flow in UpdateStateHolder. AppUpdateScreen collects that state, starts a manual
 * check when it enters composition, and picks one card for the current state. The buttons on those
 * cards call back into UpdateStateHolder, and the screen changes only when the holder emits a new
 * state. UpdateOffer and StatusCard both wrap Card, so the screen's blocks share one surface
 * style. The banner also reads dismissedTag and stays hidden for any version not newer than the
 * dismissed one.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * "App updates" screen. Pure UI driven by [UpdateStateHolder.state]; every state maps to exactly one render branch
 * (`when` is exhaustive over the sealed [UpdateState]). Opening this screen launches an update check.
 */
@Composable
fun AppUpdateScreen(onBack: () -> Unit) {
    // Each emission of the flow recomposes this function and re-runs the when below, so the card
    // always matches the latest state.
    val state by UpdateStateHolder.state.collectAsState()
    // The Unit key never changes, so the check runs once each time the screen enters composition,
    // not on every recomposition. Leaving and reopening the screen starts another check.
    LaunchedEffect(Unit) { UpdateStateHolder.check(manual = true) }

    // The whole screen scrolls vertically, so long release notes cannot push the footer text out
    // of reach.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgDark)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The header row holds the back button, which calls onBack, and the title. The 40dp top
        // padding puts extra space above it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 40.dp, end = 20.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) { backIcon() }
            Text("App updates", color = textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }

        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // ---- installed version strip ----
            Card { versionInfo() }

            // ---- state-specific card ----
            when (val s = state) {
                is UpdateState.Idle, is UpdateState.Checking ->
                    StatusCard("🔄", "Checking for updates…", "One moment.", textMuted) {}

                is UpdateState.UpToDate -> {
                    // A checkedAt of zero or less means there has been no check yet. Any other
                    // value becomes elapsed whole minutes. For example, 90 minutes gives 90 / 60 =
                    // 1, shown as "Checked 1 h ago", and 3000 minutes gives 3000 / 1440 = 2, shown
                    // as "Checked 2 d ago".
                    val ago = if (s.checkedAt <= 0) "Not checked yet" else {
                        // A checkedAt in the future would give negative minutes. Clamping it to 0
                        // makes it read as "Checked just now".
                        val mins = ((System.currentTimeMillis() - s.checkedAt) / 60_000).coerceAtLeast(0L)
                        when {
                            mins < 1 -> "Checked just now"
                            mins < 60 -> "Checked $mins min ago"
                            mins < 1440 -> "Checked ${mins / 60} h ago"
                            else -> "Checked ${mins / 1440} d ago"
                        }
                    }
                    StatusCard(
                        "✅",
                        "You're up to date",
                        "You have the latest version of Wayfarer. $ago.",
                        greenText,
                    ) {}
                }

                is UpdateState.Available -> UpdateOffer(s.info) {
                    // The click only asks the holder to start downloading. The progress card
                    // appears once the holder emits a new state.
                    Button(
                        onClick = { UpdateStateHolder.download() },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(containerColor = accentFill(accent)),
                    ) { Text("Update to ${s.info.version}", color = Color.White, fontWeight = FontWeight.Bold) }
                }

                is UpdateState.Downloading -> UpdateOffer(s.info) {
                    // progress is a fraction from 0 to 1. A value of 0.456 becomes 45.6, which
                    // toInt truncates to "45%".
                    Text("Downloading… ${(s.progress * 100).toInt()}%", color = textPrimary, fontSize = 14.sp)
                    // Passing progress as a lambda lets the indicator read the current value when
                    // it draws.
                    LinearProgressIndicator(
                        progress = { s.progress },
                        modifier = Modifier.fillMaxWidth(),
                        color = accent,
                    )
                }

                is UpdateState.Installing -> UpdateOffer(s.info) {
                    Text("Installing…", color = textPrimary, fontSize = 14.sp)
                    // With no progress argument the bar is indeterminate, because installing
                    // reports no fraction.
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = accent)
                }

                is UpdateState.Downloaded -> UpdateOffer(s.info) {
                    // Downloaded is the only offer state that shows this hint and a "Not now"
                    // option.
                    Text(
                        "Downloaded — tap below to open the Android install screen.",
                        color = textMuted,
                        fontSize = 13.sp,
                        lineHeight = 18.sp,
                    )
                    Button(
                        onClick = { UpdateStateHolder.launchInstaller() },
                        colors = ButtonDefaults.buttonColors(containerColor = accentFill(accent)),
                    ) { Text("Install now", color = Color.White, fontWeight = FontWeight.Bold) }
                    // dismissAvailable lets the user decline a downloaded update without
                    // installing it.
                    TextButton(onClick = { UpdateStateHolder.dismissAvailable() }) {
                        Text("Not now", color = textMuted)
                    }
                }

                is UpdateState.ReadyToInstall -> UpdateOffer(s.info) {
                    // ReadyToInstall shows the same install button as Downloaded, but without the
                    // hint or the "Not now" option.
                    Button(
                        onClick = { UpdateStateHolder.launchInstaller() },
                        colors = ButtonDefaults.buttonColors(containerColor = accentFill(accent)),
                    ) { Text("Install now", color = Color.White, fontWeight = FontWeight.Bold) }
                }

                is UpdateState.Verified -> UpdateOffer(s.info) {
                    // Verified renders exactly like ReadyToInstall.
                    Button(
                        onClick = { UpdateStateHolder.launchInstaller() },
                        colors = ButtonDefaults.buttonColors(containerColor = accentFill(accent)),
                    ) { Text("Install now", color = Color.White, fontWeight = FontWeight.Bold) }
                }

                is UpdateState.Failed -> StatusCard("⚠️", "Update didn't complete", s.message, warning) {
                    // The exact Failed instance on screen is passed to dismissFailure, so the
                    // holder receives the failure the user acknowledged.
                    Button(
                        onClick = { UpdateStateHolder.dismissFailure(s) },
                        colors = ButtonDefaults.buttonColors(containerColor = accentFill(accent)),
                    ) { Text("OK", color = Color.White, fontWeight = FontWeight.Bold) }
                }
            }

            // This footer appears below every state card, whatever the state.
            Text(
                "Updates come only from Wayfarer's own server over a secure connection. " +
                    "Before anything is installed, the app confirms the file is exactly what was published and is signed by the same key as the app you already have. Your data stays on your phone and account through an update.",
                color = textSubtle,
                fontSize = 12.sp,
                lineHeight = 17.sp,
            )
        }
        // Leaves 100dp of scrollable empty space after the footer.
        Spacer(Modifier.height(100.dp))
    }
}

/** One-line summary of the installed version and the update status, e.g. "1.4.343 (build 361) · Up to date". */
@Composable
fun updateRowSummary(): String {
    // Reading value from collectAsState still subscribes, so the composable that calls this
    // recomposes when the state changes. Idle, Checking and Failed fall into the else branch and
    // show only the version.
    val s = UpdateStateHolder.state.collectAsState().value
    return when (s) {
        is UpdateState.Available, is UpdateState.Verified, is UpdateState.Downloading,
        is UpdateState.Installing, is UpdateState.Downloaded, is UpdateState.ReadyToInstall ->
            "1.4.343 (build 361) · Update available"
        is UpdateState.UpToDate -> "1.4.343 (build 361) · Up to date"
        else -> "1.4.343 (build 361)"
    }
}

// ---- UI primitives ---------------------------------------------------------------

@Composable
private fun versionInfo() {
    // The version text is fixed here and in updateRowSummary, so both must be edited together.
    Text("Installed", color = textMuted, fontSize = 12.sp)
    Text(
        "1.4.343  ·  build 361",
        color = textPrimary,
        fontSize = 15.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/** Rounded, bordered card surface shared by every block on the screen. */
@Composable
private fun Card(content: @Composable ColumnScope.() -> Unit) {
    // clip comes before background so the fill follows the rounded corners. The border uses the
    // same shape. Padding comes last so the content sits inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(bgCard)
            .border(1.dp, NeutralOverlay(0.06f), RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        content = content,
    )
}

/**
 * Shows the offered version, its size and any release notes, then the caller's state-specific
 * controls. Size is bytes divided by 1,048,576 with one decimal: 15,728,640 bytes shows "15.0 MB".
 * String.format uses the default locale, so the decimal separator can be a comma.
 */
@Composable
private fun UpdateOffer(info: UpdateInfo, body: @Composable ColumnScope.() -> Unit) {
    Card {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("🎉", fontSize = 24.sp)
            Column {
                Text("Update available", color = greenText, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                Text(
                    "Version ${info.version} · ${"%.1f".format(info.sizeBytes / (1024.0 * 1024))} MB",
                    color = textMuted,
                    fontSize = 12.sp,
                )
            }
        }
        // Notes that are empty or only whitespace skip the whole "What's new" section.
        if (info.notes.isNotBlank()) {
            Spacer(Modifier.height(4.dp))
            Text("What's new", color = textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Text(info.notes, color = textMuted, fontSize = 13.sp, lineHeight = 18.sp)
        }
        Spacer(Modifier.height(6.dp))
        // The caller's controls always come last, below a 6dp gap.
        body()
    }
}

/**
 * Used for the checking, up-to-date and failure states. Only the failure state passes a non-empty
 * body, its OK button. The title colour goes through readable() before use, while the message
 * always uses textMuted.
 */
@Composable
private fun StatusCard(
    emoji: String,
    title: String,
    message: String,
    titleColor: Color,
    body: @Composable ColumnScope.() -> Unit,
) {
    Card {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(emoji, fontSize = 24.sp)
            Text(title, color = readable(titleColor), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        }
        Text(message, color = textMuted, fontSize = 13.sp, lineHeight = 18.sp)
        Spacer(Modifier.height(4.dp))
        body()
    }
}

/**
 * Slim top "Update available" banner — renders nothing unless an update is offered whose version is newer than
 * the last dismissed one. Tapping calls [onClick]; the ✕ dismisses this exact version so it doesn't re-show.
 */
@Composable
fun UpdateBanner(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The banner recomposes when either the update state or the dismissed tag changes.
    val state by UpdateStateHolder.state.collectAsState()
    val dismissedTag by UpdateStateHolder.dismissedTag.collectAsState()
    // Only Available, Verified, Downloaded and ReadyToInstall produce an offer here. Downloading
    // and Installing hide the banner, even though updateRowSummary reports them as "Update
    // available". The elvis return ends the composable early and draws nothing.
    val info: UpdateInfo = when (val s = state) {
        is UpdateState.Available -> s.info
        is UpdateState.Verified -> s.info
        is UpdateState.Downloaded -> s.info
        is UpdateState.ReadyToInstall -> s.info
        else -> null
    } ?: return
    // A candidate whose tag does not compare greater than the last dismissed tag is hidden. This
    // keeps a dismissed version from coming back while a newer one can still appear.
    if (info.tag <= dismissedTag) return
    // The whole row is the tap target for onClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(Deep(0xFF064E3B))
            .border(1.dp, green.copy(alpha = 0.4f), RoundedCornerShape(14.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text("🎉", fontSize = 20.sp)
        Spacer(Modifier.width(10.dp))
        // weight(1f) gives the text column all the leftover width, which pushes the ✕ to the far
        // end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                "Update available · ${info.version}",
                color = textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
            Text("Tap to see what's new and update", color = textMuted, fontSize = 12.sp)
        }
        // The ✕ has its own clickable, so a tap on it dismisses this version instead of triggering
        // the row's onClick. Because padding comes after clickable, the 8dp padding counts as part
        // of the touch target.
        Text(
            "✕",
            color = textMuted,
            fontSize = 16.sp,
            modifier = Modifier.clickable { UpdateStateHolder.dismissCandidate(info) }.padding(8.dp),
        )
    }
}
