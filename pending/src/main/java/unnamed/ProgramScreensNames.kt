// Names the program screens (ProgramScreens.kt) call, pointed at what the app has under other names.
package unnamed

/** A program's title in the user's language (as the program card shows it). */
fun formatTitle(text: String): String = StringResources.translate(text)
