package unnamed

// Names under which the app's Kotlin files call its content classes.

// A session's goal, called its audience by the sleep and story screens.
typealias Audience = Goal

// A session's scene.
typealias Backdrop = SceneTheme
