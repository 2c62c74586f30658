/*
 * Builds the pieces of a fasting card and a reusable feature navigation card for the faith screen.
 * The fasting helpers compare elapsed hours with a target to pick a label and its colour. They
 * also supply two text buttons, one wired to a `ViewModelActions` handler and one to a
 * `VerseImageDismiss` handler, plus a warning line giving the hours so far. `FeatureNavCard` draws
 * a clickable full-width row with an icon, a title and subtitle, and a pill badge, and switches
 * every colour and size between a dark and a light style with one flag.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

// The fasting card helpers and the feature navigation card of the faith screen.

@Composable
private fun fastingCardRow(elapsedHours: Double, targetHours: Int, scope: RowScope) {
    // The test includes equality, so 16.0 elapsed hours against a target of 16 counts as complete,
    // while 15.9 does not.
    val label = if (elapsedHours >= targetHours) {
        "Complete fast"
    } else {
        "End fast early"
    }

    // The colour uses the same comparison as the label, so the wording and its colour always
    // agree.
    Text(
        text = label,
        color = if (elapsedHours >= targetHours) {
            AppColors.premiumTextDark
        } else {
            Warning
        },
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
private fun fastingCardToggle(model: AppViewModel, state: MutableState<Boolean>) {
    // `remember` is keyed only on `model`, so the handler is built once per model instance and
    // keeps the `state` it captured at that time.
    TextButton(
        onClick = remember(model) { ViewModelActions(model, state as MutableState<Any?>, 6) },
        content = FaithScreenComposables.endFastLambda
    )
}

@Composable
private fun fastingCardStatus(state: MutableState<Boolean>) {
    // `remember` has no key, so the handler is created once for this call site and holds the first
    // `state` it was given.
    TextButton(
        onClick = remember { VerseImageDismiss(state, 3) },
        content = FaithScreenComposables.keepGoingLambda
    )
}

@Composable
private fun fastingEarlyWarning(elapsedHours: Double) {
    // `%.1f` rounds to one decimal, so 5.26 hours shows as "5.3". Without an explicit locale, the
    // decimal separator follows the device default.
    Text(
        text = String.format(
            "You're %.1f hours in. Ending now won't count as a completed fast.",
            elapsedHours
        ),
        color = AppColors.textMuted
    )
}

@Composable
fun FeatureNavCard(
    icon: ImageVector,
    iconTint: Color,
    title: String,
    subtitle: String,
    badge: String,
    badgeColor: Color,
    onClick: () -> Unit
) {
    val isLight = LocalIsLight.current
    // The dark card style applies only when the local flag is set and the theme is not light.
    val isDark = if (isLight) !AppColors.isLightTheme else false
    // The same shape is used for both the clip and the border, so the fill and the outline follow
    // the same corners.
    val shape = RoundedCornerShape(if (isDark) 20.dp else 14.dp)

    val borderColor = if (isDark) {
        AppColors.accentMuted().copy(alpha = 0.26f)
    } else {
        iconTint.copy(alpha = 0.2f)
    }

    // `clip` comes before `background` so the fill keeps the rounded corners. `clickable` comes
    // before `padding` so the padded edge also responds to taps.
    val cardModifier = Modifier
        .fillMaxWidth()
        .clip(shape)
        .background(AppColors.bgSurface)
        .border(1.dp, borderColor, shape)
        .clickable(onClick = onClick)
        .padding(14.dp)

    Row(
        modifier = cardModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The dark style delegates to `HarmonyIconBadge` at 40dp. The light style draws a 44dp
        // tinted square holding a 22dp icon with no content description, leaving the title as the
        // readable text.
        if (isDark) {
            HarmonyIconBadge(
                icon = icon,
                accent = iconTint,
                size = 40.dp
            )
        } else {
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .background(iconTint.copy(alpha = 0.15f), RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = iconTint
                )
            }
        }

        // `weight(1f)` gives the text column all the width left over, which pushes the badge to
        // the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = AppColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = subtitle,
                color = AppColors.textMuted,
                fontSize = 12.sp,
                lineHeight = 16.sp
            )
        }

        // In the dark style the badge ignores `badgeColor` and uses a fixed white wash and an
        // accent border. In the light style both colours come from `badgeColor`, at 15% and 40%
        // alpha.
        val badgeBackground = if (isDark) {
            Color.White.copy(alpha = 0.08f)
        } else {
            badgeColor.copy(alpha = 0.15f)
        }

        val badgeBorder = if (isDark) {
            AppColors.accentMuted().copy(alpha = 0.3f)
        } else {
            badgeColor.copy(alpha = 0.4f)
        }

        Box(
            modifier = Modifier
                .background(badgeBackground, CircleShape)
                .border(1.dp, badgeBorder, CircleShape)
                .padding(horizontal = 10.dp, vertical = 4.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The light style passes `badgeColor` through `AppColors.readable` rather than using
            // it directly for the text.
            val badgeText = if (isDark) {
                AppColors.goldDark()
            } else {
                AppColors.readable(badgeColor)
            }

            Text(
                text = badge,
                color = badgeText,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
