// Names the journal screen (JournalScreen.kt) calls: its reflection badge tint and its text field's cursor colour.
package unnamed

import androidx.compose.ui.graphics.Color

/** The tint of the "Reflection" badge on a journal entry card. */
val ReflectionTint: Color = VioletLight

/** The cursor of the new-entry field, in the accent its focused border uses. */
val CursorColor: Color = Accent
