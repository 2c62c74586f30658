// Names the step-tracking notice (StepTrackingNotice.kt) uses: its colours, when it hides, what its buttons open and say.
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme colours under the notice's names for them. */
typealias SacredColors = AppColors

val AppColors.TextPrimary: Color @Composable get() = textPrimary
val AppColors.TextMuted: Color @Composable get() = textMuted

/** The notice's buttons are drawn in the gold text colour (as its label lambdas draw them). */
val AppColors.Gold: Color @Composable get() = goldText

/** Steps are counted: the phone has a step sensor and Physical activity is allowed. */
val AppState.shouldHide: Boolean get() = hasStepSensor && stepPermissionGranted

/** What a notice button opens: a route, handed to the screen's onNavigate. */
typealias AppAction = String

/** The device connections (Health Connect). */
val String.Companion.OpenConnections: String get() = "health_connect"

/** One of the walk views, by its section. */
@Suppress("FunctionName")
fun String.Companion.OpenDiscipleshipView(section: DiscipleshipSection): String = section.route

/** The walk views the notice opens, with their routes. */
enum class DiscipleshipSection(val route: String) {
    WalkTracking("walk_tracking"),
}

/** The button labels (the texts of StepTrackingNoticeComposables' label lambdas). */
object StepNoticeLabels {
    const val connectDevice = "Connect a watch"
    const val logWalk = "Log a walk"
    const val allowActivity = "Allow step counting"
}

/** This app's details page in the system settings, where Physical activity is allowed. */
fun openAppNotificationSettings(context: Context) {
    context.startActivity(
        Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
