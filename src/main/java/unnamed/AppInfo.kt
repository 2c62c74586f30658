// A tool the rhythms and the faith screen can open: its title, its emoji and the route it opens (RhythmReminderManager.findDefinitions).
package unnamed

class AppInfo(@JvmField val title: String, @JvmField val emoji: String, @JvmField val route: String)
