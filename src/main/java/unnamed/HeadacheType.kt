package unnamed

/** The kind of a headache diary entry (DiaryEntry2.kind), stored by name; HEADACHE is what HeadacheRepository falls back to. */
enum class HeadacheType { HEADACHE }
