/*
 * Defines the update screen's pieces as composable lambda values rather than functions, so they
 * can be passed straight into layout and button content slots. Each status block is a ColumnScope
 * lambda that stacks explanatory text above a full-width action. Each button caption is a separate
 * RowScope lambda, because Material 3 button content slots take that receiver type. All text and
 * fill colours come from the shared values textMuted, textPrimary, purpleText and accent, with
 * accent passed through accentFill for filled buttons.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Calendar

/** Back arrow of the update screen's top bar. */
val backIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.ArrowBack,
        contentDescription = Local.Card("Back"),
        tint = textMuted,
    )
}

/** Installed version, build number and copyright line. */
val installedVersionInfo: @Composable ColumnScope.() -> Unit = {
    Text("Installed version", color = textMuted, fontSize = 12.sp)
    Text("1.4.343", color = textPrimary, fontSize = 28.sp, fontWeight = FontWeight.Bold)
    Text("Build 361", color = textMuted, fontSize = 13.sp)
    Spacer(Modifier.height(6.dp))
    Text(
        "\u00a9 ${Calendar.getInstance().get(Calendar.YEAR)} Brightwell Labs. All rights reserved.",
        color = textMuted,
        fontSize = 11.sp,
    )
}

/**
 * No progress value is passed, so the indicator runs in indeterminate mode and shows activity
 * without a percentage. fillMaxWidth makes it span the column that hosts this block.
 */
val progressBar: @Composable ColumnScope.() -> Unit = {
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = accent)
}

/**
 * Uses a RowScope receiver so it matches the content parameter of OutlinedButton in
 * checkAgainButton. The purpleText colour differs from the white used by the filled-button labels
 * below.
 */
val checkAgainLabel: @Composable RowScope.() -> Unit = {
    Text("Check again", color = purpleText)
}

/**
 * The outlined style draws only a border, so the label's own colour carries the text contrast.
 */
val checkAgainButton: @Composable ColumnScope.() -> Unit = {
    OutlinedButton(onClick = {}, content = checkAgainLabel)
}

/** Shown while the downloaded update is being verified. */
val verifyingContent: @Composable ColumnScope.() -> Unit = {
    Text("Checking the download is genuine\u2026", color = textPrimary, fontSize = 14.sp)
    LinearProgressIndicator(modifier = Modifier.fillMaxWidth(), color = accent)
}

/**
 * White bold text is paired with the accentFill container that permissionContent sets on its
 * Button.
 */
val openSettingsLabel: @Composable RowScope.() -> Unit = {
    Text("Open the Android setting", color = Color.White, fontWeight = FontWeight.Bold)
}

/** Asks the user to allow installing updates from this app. */
val permissionContent: @Composable ColumnScope.() -> Unit = {
    Text(
        "Android needs your OK first: allow AlvaLio to install updates, then come back here and it will continue by itself.",
        color = textMuted,
        fontSize = 13.sp,
    )
    Button(
        onClick = {},
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = accentFill(accent)),
        content = openSettingsLabel,
    )
}

/**
 * Passed as the content slot of the full-width Button in readyToInstallContent.
 */
val installNowLabel: @Composable RowScope.() -> Unit = {
    Text("Install now", color = Color.White, fontWeight = FontWeight.Bold)
}

/** Shown once the update is downloaded and verified. */
val readyToInstallContent: @Composable ColumnScope.() -> Unit = {
    Text(
        "Downloaded and verified. Tap Install on the Android screen to finish. AlvaLio will restart on the new version.",
        color = textMuted,
        fontSize = 13.sp,
    )
    Button(
        onClick = {},
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = accentFill(accent)),
        content = installNowLabel,
    )
}

/**
 * Passed as the content slot of the Button in playInstallContent. It uses the same white bold
 * style as the other filled-button captions.
 */
val openPlayLabel: @Composable RowScope.() -> Unit = {
    Text("Open Google Play", color = Color.White, fontWeight = FontWeight.Bold)
}

/** Shown for copies installed from Google Play, which handles updates itself. */
val playInstallContent: @Composable ColumnScope.() -> Unit = {
    Text(
        "This copy came from Google Play, so Play delivers the update.",
        color = textMuted,
        fontSize = 13.sp,
    )
    Button(
        onClick = {},
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = accentFill(accent)),
        content = openPlayLabel,
    )
}

/**
 * Uses the same white bold, RowScope caption pattern as the filled-button labels above, so it fits
 * any Material 3 Button content slot.
 */
val tryAgainLabel: @Composable RowScope.() -> Unit = {
    Text("Try again", color = Color.White, fontWeight = FontWeight.Bold)
}
