package unnamed

/** Birth-control settings in the "women_care" preferences. */
typealias BirthControlRepo = BirthControlReminder
