// One postpartum screening as the check screen sends it (ActionDispatcher5 kind 15): the day's key, who answered, the nine PHQ-9 answers and the two GAD-2 answers.
package unnamed

class SettingsRequest(
    @JvmField val key: String,
    @JvmField val mode: ParentRole,
    @JvmField val values: List<*>,
    @JvmField val extraValues: List<*>,
)

/** The PHQ-9 answers, as the save job checks them. */
val SettingsRequest.answers: List<*> get() = values

/** The GAD-2 answers, checked with the PHQ-9 ones before saving. */
val SettingsRequest.questions: List<*> get() = extraValues
