package unnamed

import androidx.compose.runtime.compositionLocalOf

/**
 * The user's journey mode (faith or wellness) for the screens below MainActivity's provider, which
 * sets it from the user's profile. Screens read it to show or hide faith content. FAITH, the mode a
 * new profile starts with, stands where nothing provides it.
 */
val LocalJourneyMode = compositionLocalOf { JourneyMode.FAITH }
