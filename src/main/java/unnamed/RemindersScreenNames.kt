// The names MyRemindersScreen (RemindersScreen.kt) uses: its storage in ReminderScheduler and its pill colours from the theme.
package unnamed

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

suspend fun loadReminders(context: Context): Map<ReminderKind, ReminderSetting> = ReminderScheduler.loadSchedules(context)

suspend fun saveReminder(context: Context, kind: ReminderKind, setting: ReminderSetting) = ContextWorkLauncher(context, kind, setting).launch()

/** A selected pill: the theme's accent behind black text, as the app's other selected pills (PacingViews, ChallengesScreen). */
val pillSelectedBackground: Color get() = AppColors.accent
val pillSelectedText: Color get() = Color.Black

/** An unselected pill: the theme's neutral overlay, edged in muted text. */
val pillBackground: Color @Composable get() = NeutralOverlay(0.08f)
val pillBorder: Color @Composable get() = AppColors.textMuted
