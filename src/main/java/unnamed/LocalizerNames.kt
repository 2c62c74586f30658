package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

// Names the localizer's callers use for its classes.

/** PlaySermonAudio localizes its messages through the app's string table. */
typealias Translations = StringResources

/** The app's string table as a composition local (SleepScreen reads it for sound labels). */
val LocalAppStrings = staticCompositionLocalOf { StringResources }
