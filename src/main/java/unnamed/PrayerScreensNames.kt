@file:JvmName("PrayerScreens")
@file:JvmMultifileClass

// The prayer guide under the name its restart lambda (ScreenComposable) calls it by.
package unnamed

import androidx.compose.runtime.Composable

/** The prayer guide's topic tiles (PrayerGuideScreen). */
@JvmName("PrayerGuideScreen")
@Composable
fun prayerGuideScreenRestart(appState: AppState, navigate: (String) -> Unit, onBack: () -> Unit) = PrayerGuideScreen(appState, navigate, onBack)
