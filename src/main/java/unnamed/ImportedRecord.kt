package unnamed

/**
 * A journal entry: when it was written, its id, its date key, the text and the reply it got
 * (empty for entries imported from another app).
 */
data class ImportedRecord(
    @JvmField val timestamp: Long,
    @JvmField val id: String,
    @JvmField val date: String,
    @JvmField val text: String,
    @JvmField val reply: String,
)
