package unnamed

/**
 * A reflection card: a scripture text or, when isParaphrase is set, a plain-words thought (its
 * reference then names what it is based on, or is blank), a short reflection on it, and a question
 * to write about.
 */
data class ReflectionPrompt(
    @JvmField val isParaphrase: Boolean,
    @JvmField val reference: String,
    @JvmField val text: String,
    @JvmField val reflection: String,
    @JvmField val prompt: String,
)
